/*
 * Drives ItemPullAnimation_version2, which uses two bins stacked at the same spot: an empty one
 * shown at rest and a full one shown while the dragged row is over it. Events here carry screen
 * coordinates; MotionEvent.obtain with no offset makes the raw position equal to the given one.
 * The tests check the swap of bins while hovering, and that release over the bin returns true and
 * leaves the long-pressed position in getCurrentViewIndex. They also check that release elsewhere
 * returns false but still ends the drag.
 */
package wh.Animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static wh.Animation.Screen.event;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemPullAnimation_version2Test
{
	private Screen screen ;
	private ImageView binEmpty ;
	private ImageView binFull ;

	@Before
	public void setUp()
	{
		screen = new Screen();
		// Both bins share position and size, so only their visibility tells them apart.
		binEmpty = screen.add(new ImageView(screen.activity), 200, 300, 50, 50);
		binFull = screen.add(new ImageView(screen.activity), 200, 300, 50, 50);
		ItemPullAnimation_version2.initialize(screen.list, binEmpty, binFull);
	}

	private boolean touch(int action, float rawX, float rawY)
	{
		return ItemPullAnimation_version2.onTouchEvent(screen.list, binEmpty, binFull, event(action, rawX, rawY), Color.RED);
	}

	@Test
	public void dragsLongPressedRowOntoBinAndGivesItsPosition()
	{
		View row = screen.longPress(2);
		// Raw coordinates are on the screen, below the Activity's action bar.
		int[] bin = new int[2] ;
		binEmpty.getLocationOnScreen(bin);
		// The centre of the 50x50 bin on the screen.
		float x = bin[0] + 25, y = bin[1] + 25 ;

		assertFalse(touch(MotionEvent.ACTION_MOVE, x, y));
		assertEquals(View.VISIBLE, binFull.getVisibility());
		assertEquals(View.INVISIBLE, binEmpty.getVisibility());
		assertEquals((int) (x - row.getWidth() / 2), row.getLeft());

		assertTrue(touch(MotionEvent.ACTION_UP, x, y));
		// The same position that was given to Screen.longPress.
		assertEquals(2, ItemPullAnimation_version2.getCurrentViewIndex());
		assertTrue(screen.list.isEnabled());
		assertEquals(1, screen.adapterChanges);
		assertEquals(View.VISIBLE, binEmpty.getVisibility());
		assertEquals(View.INVISIBLE, binFull.getVisibility());
	}

	@Test
	public void releaseAwayFromBinReturnsFalseAndStillEndsTheDrag()
	{
		screen.longPress(1);
		// (225, 325) is the bin's centre within the root, not on the screen; what is asserted
		// afterwards follows the release at (100, 100).
		touch(MotionEvent.ACTION_MOVE, 225, 325);

		assertFalse(touch(MotionEvent.ACTION_UP, 100, 100));
		assertTrue(screen.list.isEnabled());
		assertEquals(1, screen.adapterChanges);
		assertEquals(View.INVISIBLE, binFull.getVisibility());
	}

	@Test
	public void touchWithoutLongPressReturnsFalseAndChangesNothing()
	{
		assertFalse(touch(MotionEvent.ACTION_MOVE, 225, 325));
		assertFalse(touch(MotionEvent.ACTION_UP, 225, 325));
		assertEquals(View.INVISIBLE, binFull.getVisibility());
		assertEquals(0, screen.adapterChanges);
	}
}
