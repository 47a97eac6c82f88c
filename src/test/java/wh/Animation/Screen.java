/*
 * Builds a set-up Activity whose root FrameLayout places each added view by its margins, with a
 * five-row ListView at (10, 20), 300x400, whose adapter changes are counted. Every add idles the
 * main looper so that layout has run before tests read positions. longPress and event supply the
 * touch input that the animation tests feed in.
 */
package wh.Animation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DataSetObserver;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import java.time.Duration;
import org.robolectric.Robolectric;

/**
 * An Activity whose layout places views at fixed spots, as a caller's layout would, with a
 * five-row ListView at (10, 20) and a finger's long-press on it.
 */
class Screen
{
	final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	final FrameLayout root = new FrameLayout(activity);
	final ListView list = new ListView(activity);
	/**
	 * Raised by the adapter's observer on each onChanged, so tests can see that a data-set change
	 * notice was sent.
	 */
	int adapterChanges ;

	Screen()
	{
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
				new String[] {"a", "b", "c", "d", "e"});
		adapter.registerDataSetObserver(new DataSetObserver()
		{
			@Override
			public void onChanged()
			{
				adapterChanges++ ;
			}
		});
		list.setAdapter(adapter);
		add(list, 10, 20, 300, 400);
		activity.setContentView(root);
	}

	<T extends View> T add(T view, int left, int top, int width, int height)
	{
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
		params.leftMargin = left ;
		params.topMargin = top ;
		root.addView(view, params);
		// Lets the pending layout pass run, so positions read right after this are set.
		idle(Duration.ZERO);
		return view ;
	}

	/** Presses the row at position and holds it until the list takes it as a long-press. */
	View longPress(int position)
	{
		idle(Duration.ZERO);
		// With the list unscrolled, child index equals adapter position.
		View row = list.getChildAt(position);
		// Row edges are relative to the list, which is also the frame dispatchTouchEvent on the
		// list uses, so the press lands 5 pixels inside the row.
		list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, row.getLeft() + 5, row.getTop() + 5));
		// The list waits the tap timeout before scheduling its long-press check, and that check
		// waits the long-press timeout, so both idles are needed in this order.
		idle(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
		idle(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
		return row ;
	}

	static void idle(Duration duration)
	{
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	static MotionEvent event(int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, with no meta state; the same x and y also serve
		// as the raw position.
		return MotionEvent.obtain(now, now, action, x, y, 0);
	}
}
