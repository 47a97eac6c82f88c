/*
 * Lets the user drag a long-pressed list row onto a bin image and reports whether it was dropped
 * there. The long-click listener set in initialize stores the pressed row in the static mView and
 * disables the list. While mView is set, each onTouchEvent call does three things: it places the
 * bin near the row on the first call, moves the row under the finger, and colours the bin when the
 * finger is over it. On ACTION_UP or ACTION_CANCEL it re-enables the list, hides the bin and
 * clears mView. Until a long click has happened, onTouchEvent does nothing and returns false.
 */
package wh.Animation;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

public class ItemPullAnimation
{
	/**
	 * The row being dragged, shared by the listener and onTouchEvent. It is non-null only between
	 * a long click and the next up or cancel event.
	 */
	private static View mView ;
	
	public static void initialize(final ListView listView , ImageView bin)
	{
		mView = null ;
		
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id)
			{
				listView.setClickable(false);
		        listView.setLongClickable(false);
		        listView.setEnabled(false);
		        
				mView = view ;
				// Returning false tells the list this listener did not consume the long click.
				return false;
			}
		});
		
		bin.setBackgroundColor(Color.TRANSPARENT);
		// Gives the bin zero size until the first drag event places it beside the row.
		bin.layout(0, 0, 0, 0);
	}
	
	public static boolean onTouchEvent(ListView listView , ImageView bin , MotionEvent event , int selectedColor)
	{
		boolean deletedItem = false ;
		if(mView != null)
		{
	        if(bin.getVisibility() == ImageView.INVISIBLE)
	    	{
   	        	// The row's right and bottom are relative to the list, so adding the list's left
   	        	// and top gives the bin's parent coordinates. For example, with the list at left
   	        	// 0, top 100 and a row ending at 480,300, the bin is the 50-pixel square
   	        	// (430,350)-(480,400).
   	        	bin.layout(listView.getLeft() + mView.getRight() - 50, listView.getTop() + mView.getBottom() - 50, listView.getLeft() + mView.getRight(), listView.getTop() + mView.getBottom());
	    		bin.setVisibility(ImageView.VISIBLE);
	    	}
	        else
	        {
	        	// The bin is highlighted while the finger is over it.
	        	// Event coordinates are relative to the list, so adding the list's left and
	        	// top moves them into the bin's parent coordinates.
	        	if(event.getX() + listView.getLeft() >bin.getLeft() 
		   				&& event.getX() + listView.getLeft() <bin.getRight() 
		   				&& event.getY() + listView.getTop() >bin.getTop() 
		   				&& event.getY() + listView.getTop() <bin.getBottom())
		        {
		   			bin.setBackgroundColor(selectedColor);
		        }
		        else
		        {
		        	bin.setBackgroundColor(Color.TRANSPARENT);
		        }  
	        }

	        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
	        {		        	
		        listView.setClickable(true);
		        listView.setLongClickable(true);
		        listView.setEnabled(true);
		        
		        // The cast requires a BaseAdapter; any other adapter type throws
		        // ClassCastException here. The notify call makes the list refresh its rows after
		        // the dragged row was moved by hand.
		        BaseAdapter adapter = (BaseAdapter) listView.getAdapter() ;
		        adapter.notifyDataSetChanged();
		        			        
	        	bin.setBackgroundColor(Color.TRANSPARENT);
	        	bin.setVisibility(ImageView.INVISIBLE);
		        
	        	// The bin keeps its bounds after being hidden, so the same hit test still works. A
	        	// cancel never counts as a drop.
	        	if(event.getAction() == MotionEvent.ACTION_UP
	        			&& event.getX() + listView.getLeft() >bin.getLeft() 
  					&& event.getX() + listView.getLeft() <bin.getRight() 
  					&& event.getY() + listView.getTop() >bin.getTop() 
  					&& event.getY() + listView.getTop() <bin.getBottom())           		
	        	{
	        		deletedItem = true ;
	        	}
	        	mView = null ;
	        }
	        else
	        {
				// Centres the row on the finger in list coordinates. For example, a 400x100 row
				// with the finger at (200,150) is laid out at (0,100)-(400,200).
				mView.layout((int)(event.getX() - mView.getWidth() / 2), (int)(event.getY() - mView.getHeight() / 2), (int)(event.getX() + mView.getWidth() / 2), (int)(event.getY() + mView.getHeight() / 2));
	        }
		}
		return deletedItem ;
	}
}
