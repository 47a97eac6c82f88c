/*
 * Lets the user drag a long-pressed list row onto a bin, showing an empty or full bin image
 * depending on whether the finger is over it. The long-click listener set in initialize stores the
 * row and its position in static fields and disables the list. While a row is held, each
 * onTouchEvent call tests the finger against the bin in screen coordinates, moves the row under
 * the finger, and on ACTION_UP or ACTION_CANCEL re-enables the list and clears the row.
 * getCurrentViewIndex then gives the position that a true result refers to.
 */
package wh.Animation;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

public class ItemPullAnimation_version2
{
	private static View mView ;
	/**
	 * Adapter position of the last long-pressed row. It is not reset on release, so it still names
	 * the dropped row after onTouchEvent returns true.
	 */
	private static int mIndex ;
	
	public static void initialize(final ListView listView , ImageView bin_empty , ImageView bin_full)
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
				mIndex = position ;
				return false;
			}
		});
		
		bin_empty.setVisibility(ImageView.VISIBLE);
		bin_full.setVisibility(ImageView.INVISIBLE);
	}
	
	public static boolean onTouchEvent(ListView listView , ImageView bin_empty ,ImageView bin_full , MotionEvent event , int selectedColor)
	{
		boolean deletedItem = false ;		
		if(mView != null)
		{
			
			//check if the item is on the position of the bin, both in screen coordinates
			int[] bin = new int[2] ;
			bin_empty.getLocationOnScreen(bin);
			// Only bin_empty's screen bounds are used, for both images, and the edges are
			// exclusive. For example, a bin at (400,700) sized 80x80 is hit only when rawX is in
			// (400,480) and rawY is in (700,780).
			if(event.getRawX()>bin[0]
   					&& event.getRawX()<bin[0] + bin_empty.getWidth()
   					&& event.getRawY()>bin[1]
   					&& event.getRawY()<bin[1] + bin_empty.getHeight())
			{
				bin_empty.setVisibility(ImageView.INVISIBLE);	
				bin_full.setVisibility(ImageView.VISIBLE);
			}
			else
			{
				bin_empty.setVisibility(ImageView.VISIBLE);
				bin_full.setVisibility(ImageView.INVISIBLE);
			}
	               
	        if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
	        {		        	
		        listView.setClickable(true);
		        listView.setLongClickable(true);
		        listView.setEnabled(true);
		        
		        BaseAdapter adapter = (BaseAdapter) listView.getAdapter() ;
		        // The cast requires a BaseAdapter; any other adapter type throws
		        // ClassCastException here.
		        adapter.notifyDataSetChanged();
		        			        
		        bin_empty.setVisibility(ImageView.VISIBLE);
	        	bin_full.setVisibility(ImageView.INVISIBLE);
		        
	        	// Reuses the bin position read at the start of this call. Only an up event inside
	        	// the bin counts as a drop.
	        	if(event.getAction() == MotionEvent.ACTION_UP
						&& event.getRawX()>bin[0]
						&& event.getRawX()<bin[0] + bin_empty.getWidth()
						&& event.getRawY()>bin[1]
						&& event.getRawY()<bin[1] + bin_empty.getHeight())         		
	        	{
	        		deletedItem = true ;
	        	}
	        	mView = null ;
	        }
	        else
	        {
				// Centres the row on the finger in list-relative coordinates, as the row's own
				// layout is relative to the list.
				mView.layout((int)(event.getX() - mView.getWidth() / 2), (int)(event.getY() - mView.getHeight() / 2), (int)(event.getX() + mView.getWidth() / 2), (int)(event.getY() + mView.getHeight() / 2));
	        }	
		}
		return deletedItem ;
	}
	
	/**
	 * Returns 0 before any long click. After that it returns the last long-pressed position, even
	 * once the drag has ended.
	 */
	public static int getCurrentViewIndex()
	{
		return mIndex ;
	}
}
