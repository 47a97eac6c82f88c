/*
 * Checks the scale part of ThreeDimensionRotateAnimationBringToFront and
 * ThreeDimensionRotateAnimationPushBack by sampling their transformation matrices at set times
 * after the start. run hosts a 100x100 view in a 400x600 parent, starts the animation and draws
 * once. It then asserts the shared one-second accelerate-decelerate timing without fill-after, and
 * flattens the scale and the two offsets for each time.
 */
package wh.Animation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Under Robolectric the Camera's Y rotation leaves the matrix as it is, so only the scale about
 * the parent's centre shows: parent 400x600, centre (200, 300).
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeDimensionRotateAnimationTest
{
	/**
	 * Starts the animation on a view in a 400x600 parent, draws the parent once as a frame would,
	 * and gives the scale and the offset at each time.
	 */
	private static float[] run(Animation animation, long... times)
	{
		Screen screen = new Screen();
		FrameLayout parent = screen.add(new FrameLayout(screen.activity), 0, 0, 400, 600);
		View view = new View(screen.activity);
		parent.addView(view, 100, 100);
		Screen.idle(Duration.ZERO);
		view.startAnimation(animation);
		// Drawing runs the first frame, which gives the animation its start time and the sizes it
		// is initialized with before the samples below read getStartTime.
		parent.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));

		assertEquals(1000, animation.getDuration());
		assertTrue(animation.getInterpolator() instanceof AccelerateDecelerateInterpolator);
		assertFalse(animation.getFillAfter());
		float[] out = new float[times.length * 3];
		for (int i = 0; i < times.length; i++)
		{
			Transformation t = new Transformation();
			animation.getTransformation(animation.getStartTime() + times[i], t);
			float[] values = new float[9];
			t.getMatrix().getValues(values);
			// Matrix values 0, 2 and 5 are the x scale and the x and y translation.
			out[i * 3] = values[0];
			out[i * 3 + 1] = values[2];
			out[i * 3 + 2] = values[5];
		}
		return out ;
	}

	@Test
	public void bringToFrontGrowsAboutParentsCentreInOneSecond()
	{
		// Scaling by s about (200, 300) translates by (200, 300) times (1 - s): s = 0 gives (200,
		// 300), the eased midpoint s = 0.5 gives (100, 150), and s = 1 gives (0, 0).
		assertArrayEquals(new float[] {0, 200, 300, 0.5f, 100, 150, 1, 0, 0},
				run(new ThreeDimensionRotateAnimationBringToFront(), 0, 500, 1000), 1e-3f);
	}

	@Test
	public void pushBackShrinksAboutParentsCentreInOneSecond()
	{
		// The same points in reverse order, going from full size down to nothing.
		assertArrayEquals(new float[] {1, 0, 0, 0.5f, 100, 150, 0, 200, 300},
				run(new ThreeDimensionRotateAnimationPushBack(), 0, 500, 1000), 1e-3f);
	}
}
