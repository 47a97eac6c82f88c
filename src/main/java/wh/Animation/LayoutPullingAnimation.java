/*
 * Pulls a layout out of a histogram icon with a touch drag, and collapses it again with a tap. A
 * down event inside the expanded icon either starts a drag, when the layout is hidden, or
 * collapses a shown layout with a shrinking animation. While dragging, the layout spans from the
 * finger to the icon's centre. On release, a pull far enough up and to the left snaps it open with
 * a growing animation; a shorter pull hides it with a shrinking one. The static layoutShow flag
 * carries this state between calls, and initalize must run first to set up matching visibilities.
 */
package wh.Animation;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class LayoutPullingAnimation
{	
	/**
	 * Pixel distances the release point must lie left of, or above, the icon for the pull to open
	 * the layout.
	 */
	private final static int HORIZONTAL = 150 ;
	private final static int VERTICAL = 300 ;
	/**
	 * Full animation time in milliseconds; partial pulls scale it by the fraction pulled.
	 */
	private final static int ANIMATIONLENGTH = 1000 ;
	/**
	 * Becomes true only after a successful pull. During a drag it stays false, and the layout's
	 * visibility marks the drag.
	 */
	private static boolean layoutShow = false ;
	
	public static void initalize(ViewGroup budgetLayout , ImageView histogram_expanded , ImageView histogram_compressed)
	{
		budgetLayout.setVisibility(ViewGroup.INVISIBLE);
		histogram_expanded.setVisibility(ImageView.VISIBLE);
		histogram_compressed.setVisibility(ImageView.INVISIBLE);
		layoutShow = false ;
	}
	
	public static void pullOut ( ViewGroup budgetLayout , ImageView histogram_expanded , ImageView histogram_compressed , MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_DOWN &&
				event.getX()>histogram_expanded.getLeft() && event.getX()<histogram_expanded.getRight() && event.getY()>histogram_expanded.getTop() && event.getY()<histogram_expanded.getBottom())
		{			
			
			if(!layoutShow)
			{
        		// For example, an icon at (600,800)-(700,900) has its centre at (650,850), so a
        		// touch at (640,820) gives a 10x30 layout.
        		budgetLayout.layout((int)event.getX(), (int)event.getY(), histogram_expanded.getRight() - histogram_expanded.getWidth() / 2, histogram_expanded.getBottom() - histogram_expanded.getHeight() / 2 );
        		budgetLayout.setVisibility(ViewGroup.VISIBLE);
        		histogram_expanded.setVisibility(ImageView.INVISIBLE);
        		histogram_compressed.setVisibility(ImageView.VISIBLE);
			}
			else
			{  
        		budgetLayout.setVisibility(ViewGroup.INVISIBLE);
        		// Shrinks from full size to nothing about the layout's bottom-right corner, over
        		// 1000 ms.
        		ScaleAnimation animation = new ScaleAnimation(1.0f,0.0f,1.0f,0.0f,Animation.RELATIVE_TO_SELF , 1.0f , Animation.RELATIVE_TO_SELF , 1.0f);
            	animation.setDuration(ANIMATIONLENGTH);
           		budgetLayout.startAnimation(animation);
        		histogram_expanded.setVisibility(ImageView.VISIBLE);
        		histogram_compressed.setVisibility(ImageView.INVISIBLE);
        		layoutShow = false ;
			}			
		}
		else if(!layoutShow && budgetLayout.getVisibility()==ViewGroup.VISIBLE && event.getAction() == MotionEvent.ACTION_MOVE)
		{
			budgetLayout.layout((int)event.getX(), (int)event.getY(), histogram_expanded.getRight() - histogram_expanded.getWidth() / 2, histogram_expanded.getBottom() - histogram_expanded.getHeight() / 2);
		}
		else if((!layoutShow && budgetLayout.getVisibility() == ViewGroup.VISIBLE && event.getAction() == MotionEvent.ACTION_UP) )
        {       
			// Opens when the release is more than 150 px left of the icon and anywhere above it,
			// or anywhere left of it and more than 300 px above it. With the icon's left at 600
			// and top at 800, a release at (400,700) opens (200 and 100), and so does one at
			// (550,450) (50 and 350).
			if((histogram_expanded.getLeft()-event.getX())>HORIZONTAL && (histogram_expanded.getTop() - event.getY())>0
					|| ((histogram_expanded.getLeft()-event.getX())>0 && (histogram_expanded.getTop()-event.getY())>VERTICAL))
			{							
				// Fixed open bounds, from half the icon's size to its centre; for the icon above
				// this is (50,50)-(650,850).
				budgetLayout.layout(histogram_expanded.getWidth() / 2, histogram_expanded.getHeight() / 2, histogram_expanded.getRight() - histogram_expanded.getWidth() / 2, histogram_expanded.getBottom() - histogram_expanded.getHeight() / 2);
				
	    		// These bounds are read after the relayout, so the growth starts from the part
	    		// already pulled. A release at (400,700) gives start scales of 1-350/600≈0.42 and
	    		// 1-650/800≈0.19, and a duration of about 583 ms, pivoting on the bottom-right
	    		// corner.
	    		ScaleAnimation animation = new ScaleAnimation(1.0f - (event.getX() - budgetLayout.getLeft()) / budgetLayout.getWidth(),1.0f,1.0f - (event.getY() - budgetLayout.getTop()) / budgetLayout.getHeight(),1.0f,Animation.RELATIVE_TO_SELF , 1.0f , Animation.RELATIVE_TO_SELF , 1.0f);
	        	animation.setDuration((int)(((event.getX() - budgetLayout.getLeft()) / budgetLayout.getWidth())*ANIMATIONLENGTH));
	       		budgetLayout.startAnimation(animation);
	       		
	       		histogram_expanded.setVisibility(ImageView.INVISIBLE);
	       		histogram_compressed.setVisibility(ImageView.VISIBLE);
				
        		layoutShow = true;
			}
			else
			{
	       		budgetLayout.setVisibility(ViewGroup.INVISIBLE);
	       		// The layout's left edge is still the last move position, so the start scale is
	       		// the share of the width between the release point and the right edge. It is 1.0,
	       		// with the full 1000 ms, when the release point matches the last move.
	       		ScaleAnimation animation = new ScaleAnimation((budgetLayout.getRight() - event.getX()) / budgetLayout.getWidth(),0.0f,(budgetLayout.getBottom()-event.getY()) / budgetLayout.getHeight(),0.0f,Animation.RELATIVE_TO_SELF , 1.0f , Animation.RELATIVE_TO_SELF , 1.0f);
	           	animation.setDuration((int)(((budgetLayout.getRight() - event.getX()) / budgetLayout.getWidth())*ANIMATIONLENGTH));
	       		budgetLayout.startAnimation(animation);
	       		
	       		histogram_expanded.setVisibility(ImageView.VISIBLE);
	       		histogram_compressed.setVisibility(ImageView.INVISIBLE);

	       		layoutShow = false;
			}
       	}  
	}	
}
