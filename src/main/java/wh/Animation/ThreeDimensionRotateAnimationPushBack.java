/*
 * Animation that swings its view away from face-on to edge-on while shrinking it to nothing, the
 * reverse of the bring-to-front effect. It rotates about the vertical axis from 0 to 90 degrees
 * and scales from 1 to 0, around the middle of the parent, over one second with an
 * accelerate-decelerate curve. The framework calls initialize with the sizes before any
 * applyTransformation call uses the stored centre.
 */
package wh.Animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ThreeDimensionRotateAnimationPushBack extends Animation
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
		// Angle goes 0 at t=0, 45 at t=0.5, 90 at t=1.
		camera.rotateY(interpolatedTime*90) ;
		// Shifts right and away by 150*sin(t*90*0.017): 0 at t=0, about 150 at t=1, where the
		// argument is 1.53.
		camera.translate((float)(150.0 * Math.sin(interpolatedTime*90* 0.017)), 0f, (float)(150.0 * Math.sin(interpolatedTime*90* 0.017)));
		camera.getMatrix(matrix);
		// Scale falls from 1 to 0 as t goes from 0 to 1.
		matrix.postScale(1.0f - interpolatedTime, 1.0f - interpolatedTime);
		// Moving the pivot to the origin first and back last makes rotation and scale act about
		// the centre.
		matrix.preTranslate(-mCenterX , - mCenterY);
		matrix.postTranslate(mCenterX, mCenterY );
		camera.restore();
	}

}
