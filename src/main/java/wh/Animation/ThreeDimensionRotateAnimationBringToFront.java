/*
 * Animation that swings its view in from edge-on to face-on while growing it from nothing. It
 * rotates about the vertical axis from -90 to 0 degrees and scales from 0 to 1, around the middle
 * of the parent, over one second with an accelerate-decelerate curve. The framework calls
 * initialize with the sizes before any applyTransformation call uses the stored centre.
 */
package wh.Animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ThreeDimensionRotateAnimationBringToFront extends Animation
{
	int mCenterX ;
	int mCenterY ;
	int mParentWidth ;
	int mParentHeight ;
	
	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight)
	{
		super.initialize(width, height, parentWidth, parentHeight);
		// The pivot is the parent's middle, not the view's own.
		mCenterX = parentWidth / 2 ;
		mCenterY = parentHeight / 2 ;
		mParentWidth = parentWidth ;
		mParentHeight = parentHeight ;
		
		// Set at initialization, so any duration, fill or interpolator set on the instance earlier
		// is replaced.
		setDuration(1000);
		setFillAfter(false);
		setInterpolator(new AccelerateDecelerateInterpolator() );
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t)
	{
		final Matrix matrix = t.getMatrix();
		Camera camera = new Camera();
		camera.save();
		// Angle goes -90 at t=0, -45 at t=0.5, 0 at t=1.
		camera.rotateY((1.0f - interpolatedTime)*-90) ;
		// Shifts left and away by -150*cos(t*90*0.017): -150 at t=0, about -6 at t=1, where the
		// argument is 1.53.
		camera.translate((float)(-150.0 * Math.cos(interpolatedTime*90* 0.017)), 0f, (float)(-150.0 * Math.cos(interpolatedTime*90* 0.017)));
		camera.getMatrix(matrix);
		matrix.postScale(interpolatedTime, interpolatedTime);
		// Moving the pivot to the origin first and back last makes rotation and scale act about
		// the centre.
		matrix.preTranslate(-mCenterX , - mCenterY);
		matrix.postTranslate(mCenterX, mCenterY );
		camera.restore();
	}
}
