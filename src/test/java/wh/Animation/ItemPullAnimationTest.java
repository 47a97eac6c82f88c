/*
 * Drives ItemPullAnimation through a Robolectric Screen. A row of the five-row list is
 * long-pressed, then MOVE and UP events, given in the list's own coordinates, are fed to
 * onTouchEvent along with the list, the bin and a highlight colour. The tests check that the first
 * move shows and places the bin, and that moving over the bin colours it and drags the row.
 * Release returns true over the bin and false away from it, and either way it re-enables the list
 * and notifies the adapter once. Without a long-press the events change nothing.
 */
package wh.Animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wh.Animation.Screen.event;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemPullAnimationTest
{
	private Screen screen ;
	private ImageView bin ;

	@Before
	public void setUp()
	{
		screen = new Screen();
		bin = new ImageView(screen.activity);
		// The bin starts hidden, 20x20 at the root's corner, so the later asserts show that the
		// animation moves and resizes it.
		bin.setVisibility(View.INVISIBLE);
		screen.add(bin, 0, 0, 20, 20);
		ItemPullAnimation.initialize(screen.list, bin);
	}

	private boolean touch(int action, float x, float y)
	{
		return ItemPullAnimation.onTouchEvent(screen.list, bin, event(action, x, y), Color.RED);
	}

	private int binColor()
	{
		return ((ColorDrawable) bin.getBackground()).getColor();
	}

	@Test
	public void dragsLongPressedRowOntoBinAndReportsDeletion()
	{
		View row = screen.longPress(1);
		int right = row.getRight(), bottom = row.getBottom();

		assertFalse(touch(MotionEvent.ACTION_MOVE, 100, 100));
		assertEquals(View.VISIBLE, bin.getVisibility());
		// The bin becomes 50x50 with its bottom-right corner on the row's bottom-right corner; the
		// 10 and 20 add the list's offset in the root to the row's list-relative edges.
		assertEquals(10 + right - 50, bin.getLeft());
		assertEquals(20 + bottom - 50, bin.getTop());
		assertEquals(50, bin.getWidth());
		assertEquals(50, bin.getHeight());

		// The centre of the 50x50 bin, in the same list coordinates that the events use.
		float x = right - 25, y = bottom - 25 ;
		assertFalse(touch(MotionEvent.ACTION_MOVE, x, y));
		assertEquals(Color.RED, binColor());
		// The dragged row is centred on the finger; half the width is an integer division before
		// the float subtraction, and the cast then truncates.
		assertEquals((int) (x - row.getWidth() / 2), row.getLeft());
		assertEquals((int) (y - row.getHeight() / 2), row.getTop());

		assertTrue(touch(MotionEvent.ACTION_UP, x, y));
		assertTrue(screen.list.isEnabled());
		assertTrue(screen.list.isLongClickable());
		// One data-set change notice, counted by Screen's adapter observer.
		assertEquals(1, screen.adapterChanges);
		assertEquals(View.INVISIBLE, bin.getVisibility());
	}

	@Test
	public void releaseAwayFromBinReturnsFalseAndStillEndsTheDrag()
	{
		screen.longPress(2);
		touch(MotionEvent.ACTION_MOVE, 100, 100);

		// Released at (5, 5), away from the bin, so the result is false, yet the list is still
		// re-enabled and the adapter still notified.
		assertFalse(touch(MotionEvent.ACTION_UP, 5, 5));
		assertTrue(screen.list.isEnabled());
		assertEquals(1, screen.adapterChanges);
		assertEquals(View.INVISIBLE, bin.getVisibility());
	}

	@Test
	public void touchWithoutLongPressReturnsFalseAndChangesNothing()
	{
		// No row was long-pressed first, so neither event starts a drag.
		assertFalse(touch(MotionEvent.ACTION_MOVE, 100, 100));
		assertFalse(touch(MotionEvent.ACTION_UP, 100, 100));
		assertEquals(View.INVISIBLE, bin.getVisibility());
		assertEquals(0, screen.adapterChanges);
	}
}
