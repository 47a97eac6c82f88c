/*
 * Feeds LayoutPullingAnimation.pullOut sequences of DOWN, MOVE and UP events on a panel and an
 * icon pair placed in a Screen, then reads back the panel's bounds, visibility and animation
 * duration, and which icon shows. A press inside the icons shows the panel stretched from the
 * finger to (450, 450) and hides the expanded icon; moves drag its top-left corner. Release either
 * opens the panel fully with the compressed icon shown, or collapses it. The recorded cases:
 * release at (200, 350) opens over 375 ms, release at (250, 50) opens over 500 ms, release at
 * (350, 350) after a move collapses over 500 ms, and a press on the icon while open collapses over
 * 1000 ms.
 */
package wh.Animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static wh.Animation.Screen.event;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The icons stand at (400, 400) to (500, 500), so an open panel spans (50, 50) to (450, 450). */
@RunWith(RobolectricTestRunner.class)
public class LayoutPullingAnimationTest
{
	private FrameLayout panel ;
	private ImageView expanded ;
	private ImageView compressed ;

	@Before
	public void setUp()
	{
		Screen screen = new Screen();
		// The panel starts 10x10 at the corner; the asserts on left and top show that pullOut sets
		// its bounds.
		panel = screen.add(new FrameLayout(screen.activity), 0, 0, 10, 10);
		expanded = screen.add(new ImageView(screen.activity), 400, 400, 100, 100);
		// Same place and size as the expanded icon, so both cover (400, 400) to (500, 500).
		compressed = screen.add(new ImageView(screen.activity), 400, 400, 100, 100);
		// initalize is also called mid-test to reset an open panel.
		LayoutPullingAnimation.initalize(panel, expanded, compressed);
	}

	private void pull(int action, float x, float y)
	{
		LayoutPullingAnimation.pullOut(panel, expanded, compressed, event(action, x, y));
	}

	private void pullTo(float x, float y)
	{
		// (420, 430) lies inside the icons, so every pull begins on them.
		pull(MotionEvent.ACTION_DOWN, 420, 430);
		pull(MotionEvent.ACTION_MOVE, x, y);
		pull(MotionEvent.ACTION_UP, x, y);
	}

	private void assertOpen(long duration)
	{
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(50, panel.getLeft());
		assertEquals(450, panel.getBottom());
		// getAnimation holds the last animation started on the panel, so its duration tells which
		// case ran.
		assertEquals(duration, panel.getAnimation().getDuration());
		assertEquals(View.INVISIBLE, expanded.getVisibility());
		assertEquals(View.VISIBLE, compressed.getVisibility());
	}

	private void assertClosed(long duration)
	{
		assertEquals(View.INVISIBLE, panel.getVisibility());
		assertEquals(duration, panel.getAnimation().getDuration());
		assertEquals(View.VISIBLE, expanded.getVisibility());
		assertEquals(View.INVISIBLE, compressed.getVisibility());
	}

	@Test
	public void pullsPanelOutOfIconAndOpensItFarLeftAndAbove()
	{
		pull(MotionEvent.ACTION_DOWN, 420, 430);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(420, panel.getLeft());
		assertEquals(430, panel.getTop());
		assertEquals(450, panel.getRight());
		assertEquals(450, panel.getBottom());
		assertEquals(View.INVISIBLE, expanded.getVisibility());

		pull(MotionEvent.ACTION_MOVE, 200, 350);
		assertEquals(200, panel.getLeft());
		assertEquals(350, panel.getTop());

		pull(MotionEvent.ACTION_UP, 200, 350);
		assertOpen(375);
	}

	@Test
	public void opensLeftAndFarAboveWithTheCommentsDuration()
	{
		pullTo(250, 50);
		assertOpen(500);
	}

	@Test
	public void shortReleaseCollapses()
	{
		pull(MotionEvent.ACTION_DOWN, 420, 430);
		pull(MotionEvent.ACTION_MOVE, 250, 250);
		pull(MotionEvent.ACTION_UP, 350, 350);
		assertClosed(500);
	}

	@Test
	public void pressOnIconWhileOpenCollapses()
	{
		pullTo(200, 350);
		// (450, 450) is inside the icons and is also where the open panel's bottom-right corner
		// sits.
		pull(MotionEvent.ACTION_DOWN, 450, 450);
		assertClosed(1000);
	}

	@Test
	public void dragAwayFromIconLeavesAnOpenPanel()
	{
		pullTo(200, 350);
		// A move and release with no press first leave the panel open, still with a 375 ms
		// animation.
		pull(MotionEvent.ACTION_MOVE, 300, 300);
		pull(MotionEvent.ACTION_UP, 300, 300);
		assertOpen(375);
	}

	@Test
	public void pressOutsideIconDoesNothing()
	{
		pull(MotionEvent.ACTION_DOWN, 100, 100);
		assertEquals(View.INVISIBLE, panel.getVisibility());
		assertEquals(View.VISIBLE, expanded.getVisibility());
		// No animation was ever started on the panel, so getAnimation is null.
		assertNull(panel.getAnimation());
	}

	@Test
	public void initalizeClosesAnOpenPanelSoTheNextPressPulls()
	{
		pullTo(200, 350);
		// After reinitialising, the next press inside the icons pulls out again from the finger
		// instead of collapsing the panel.
		LayoutPullingAnimation.initalize(panel, expanded, compressed);
		pull(MotionEvent.ACTION_DOWN, 420, 430);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(420, panel.getLeft());
	}
}
