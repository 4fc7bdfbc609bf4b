/*
 * Shows adapter items one per page in a horizontal strip of three reusable page containers, moved
 * by swiping or by setDisplayPage and setSelection. windowPosition says which container is on
 * screen and currentDataIndex which adapter item it shows; at rest the scroll offset is pageWidth
 * times windowPosition. Touches pass through dispatchTouchEvent into a GestureDetector: onScroll
 * drags the strip, and onFling or the release-time snap starts a Scroller animation. When that
 * animation ends, computeScroll calls flingFinshUpdate, which steps the indexes and, away from the
 * ends, moves the far container to the other side and rebinds it. The page count is read from the
 * adapter, so one must be set before paging calls.
 */
package android.taobao.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.taobao.util.TaoLog;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayList;

public class CycleScrollLayout extends LinearLayout implements GestureDetector.OnGestureListener, View.OnClickListener {
	/**
	 * Progress callbacks; nFromSize and total carry pageCount, and the fling callbacks get the
	 * starting index and the target or reached index.
	 */
	public static interface onStateListener {
		void onFlingFinish(int fromIndex, int currentIndex, int nFromSize);
		void onFlingStart(int fromIndex, int currentIndex, int nFromSize);
		
		void onScrollStart(int index, int total);
		void onScrollFinish(int index, int total);
	}
	
	private int pageWidth;  //页宽度
	
	private int screenWidth;
	
	/**
	 * -1 when no horizontal drag is under way or the last move was steep, 21 when the finger moves
	 * left toward the next item, 22 toward the previous one; onFling acts only when its direction
	 * matches this.
	 */
	private int scrollDirection = -1;
	
	private int pageCount = 0;
	/**
	 * Which of the three page containers, 0 to 2, is on screen.
	 */
	private int windowPosition = 0;
	protected int currentDataIndex = 0;
	private int flingFromIndex;
	/**
	 * 2 for a move to the next item, 3 for the previous one; flingFinshUpdate reads it when the
	 * animation ends.
	 */
	private int flingDirection;
	/**
	 * Set from the start of a page animation until computeScroll sees it end; while set, new
	 * flings are refused and touches are swallowed.
	 */
	private boolean flinging = false;
	/**
	 * Set by a horizontal drag so that computeScroll sends one onScrollFinish once the scroller is
	 * idle.
	 */
	private boolean scrolling = false;
    /**
     * Marks a two-item jump from setDisplayPage, so flingFinshUpdate sets the final index instead
     * of stepping by one.
     */
    private boolean wrapping = false;
	
	private float density;
	
	//fling threshold without 'dip'
	private int flingThreshold = 50;
	
	/**
	 * A move whose |dy/dx| exceeds the tangent of this angle counts as vertical; π/3 gives a ratio
	 * of about 1.73.
	 */
	private double scrollAngle = Math.PI / 3;
	
	/**
	 * Scroller duration in milliseconds for a one-item move; two-item jumps use twice this.
	 */
	private int flingDuration = 250; 

	/**
	 * Content views taken out of emptied containers; updateView hands them back to the adapter as
	 * convertView.
	 */
	protected ArrayList<View> recycledView;

	protected ListAdapter mAdapter;
	protected AdapterDataSetObserver mDataSetObserver;
	private Scroller scroller ;
	
	private GestureDetector gestureDetector;
	
	/**
	 * Set when the first move of a gesture is steep, so the rest of that gesture goes to the
	 * children; firstScroll makes this decision once per gesture, and both reset on up, cancel or
	 * outside.
	 */
	private boolean scrollLocked = false;
	private boolean firstScroll = true;
	
	private boolean touchScrollEnabled = true;
	
	/**
	 * Hint added as a fourth child after the three containers while the last item is shown.
	 */
	private View tipView ;
	
   	private LayoutParams tipLayoutParams;
	private AdapterView.OnItemClickListener onItemClickListener;
	private onStateListener stateListener;

	public CycleScrollLayout(Context context, AttributeSet attr) {
		super(context, attr);
		init(context);
	}

	public CycleScrollLayout(Context context) {
		super(context);
		init(context);
	}
	public void enableTouchScroll(boolean enable) {
		touchScrollEnabled = enable;
	}

	public void setDisplayPage(int index) {
		setDisplayPage(index, false);
	}
	
	/**
	 * Without animation, clamps index and jumps: the first item goes in slot 0, the last in slot
	 * 2, any other in slot 1. With animation, only a neighbouring index or, with three or more
	 * items, a jump between items 0 and 2 is acted on; other indexes are ignored.
	 */
	public void setDisplayPage(int index, boolean isAnimating) {
		if (pageCount >= 3) {
			if (!isAnimating) {
				if (index <= 0) {
					currentDataIndex = 0;
					windowPosition = 0;
					
				} else if (index >= getPageNUM()-1) {
					currentDataIndex = getPageNUM()-1;
					windowPosition = 2;
				} else {
					currentDataIndex = index;
					windowPosition = 1;
				}
				// windowPosition already suits the index here, so rearrangePages only rebinds the
				// containers around it.
				rearrangePages();
				scroller.setFinalX(pageWidth * windowPosition);
				invalidate();

			} else {
				// Two-item jump forward; it relies on item 0 sitting in slot 0, where
				// rearrangePages binds slot 2 to item 2, and crosses both slots in twice the fling
				// time.
				if (currentDataIndex == 0 && index == 2) {
					flinging = true;
					flingFromIndex = currentDataIndex;
					flingDirection = 2;
					flingStart(currentDataIndex, currentDataIndex+2, pageCount);
					TaoLog.Logd("CycleScrollLayout", "flingStart:"+flingFromIndex+"to"+(currentDataIndex+2));
					int dx = pageWidth * (windowPosition+2);
					scroller.startScroll(getScrollX(), 0, dx-getScrollX(), 0, flingDuration*2);
					postInvalidate();
					wrapping = true;
				} else if (currentDataIndex == 2 && index == 0) {
					flinging = true;
					flingFromIndex = currentDataIndex;
					flingDirection = 3;					
					TaoLog.Logd("CycleScrollLayout", "flingStart:"+flingFromIndex+"to"+(currentDataIndex-2));
					flingStart(currentDataIndex, currentDataIndex-2, pageCount);
					updateView((RelativeLayout) getChildAt(0), currentDataIndex-2);
					int dx = pageWidth * (0);
					scroller.startScroll(getScrollX(), 0, dx-getScrollX(), 0, flingDuration*2);				
					postInvalidate();
					wrapping = true;
				} else if (currentDataIndex-1 == index) {
					flingToPrevious();
				} else if (currentDataIndex+1 == index) {
					flingToNext();
				}
			}
		} else {
			// With one or two items no container is rotated here; item 0 sits in slot 1 unless it
			// is also the last item, which goes in slot 2.
			if (!isAnimating) {				
				if (index <= 0) {
					currentDataIndex = 0;
					windowPosition = currentDataIndex == getPageNUM()-1 ? 2 : 1;
				} else if (index >= getPageNUM()-1) {
					currentDataIndex = getPageNUM()-1;
					windowPosition = 2;
				} else {
					currentDataIndex = index;
					windowPosition = 1;
				}
				
				scroller.setFinalX(pageWidth * windowPosition);
				invalidate();
			} else {
				if (currentDataIndex-1 == index) {
					flingToPrevious();
				} else if (currentDataIndex+1 == index) {
					flingToNext();
				}
			}
		}
	}
	
	/**
	 * Sets flingDuration, the one-item animation time in milliseconds.
	 */
	public void setFlingVelocity(int velocity) {
		flingDuration = velocity;
	}
	
	/** sets scroll angle limit in radian */
	public void setScrollAngle(double limit) {
		scrollAngle = limit;
	}
	
	public void setFlingThreshold(int threshold) {
		flingThreshold = threshold;
	}
	
	/**
	 * Builds the three page containers, each as wide as the screen and laid side by side, plus the
	 * hint view; item content is bound later by rearrangePages.
	 */
	protected void init(Context context) {
		gestureDetector = new GestureDetector(this);
		
		scroller = new Scroller(context, new DecelerateInterpolator(1));
				
		recycledView = new ArrayList<View>();
		
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		
		density = dm.density;
		
		screenWidth = dm.widthPixels;
		
		LinearLayout.LayoutParams flp = new LinearLayout.LayoutParams(
				screenWidth, LayoutParams.FILL_PARENT);
		
		this.setOrientation(HORIZONTAL);
		View page0 = createPage(0);
		View page1 = createPage(1);
		View page2 = createPage(2);
		
		addView(page0, flp);
		addView(page1, flp);
		addView(page2, flp);

		tipView = onTipCreate();
		// A click on any container reports the item on screen, not that container's slot.
		page0.setOnClickListener(this);
		page1.setOnClickListener(this);
		page2.setOnClickListener(this);
	}
	
	/**
	 * Override point for the containers; the index is unused here, and the result must be a
	 * RelativeLayout because rearrangePages and updateView cast children to it.
	 */
	public View createPage(int index) {
		return new RelativeLayout(getContext());
	}
	
	/**
	 * Default hint: a 100 dp column, 20 dp from the last page, one character per line so the text
	 * runs vertically; also fills tipLayoutParams, used whenever the hint is added.
	 */
	protected View onTipCreate() {
		tipLayoutParams= new LayoutParams((int)(100*density), LayoutParams.FILL_PARENT);
		tipLayoutParams.leftMargin = (int)(20*density);
		
		TextView text = new TextView(getContext());
		text.setTextSize(16);
		text.setGravity(Gravity.CENTER_VERTICAL);
		text.getPaint().setFakeBoldText(true);
		text.setText("松\n开\n手\n立\n即\n加\n载\n下\n一\n页\n  .\n  .\n  .");
		return text;
	}
	
	/**
	 * Returning false means a down event never makes dispatchTouchEvent cancel the children.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/**
	 * Gets the distance since the previous event, positive x when the finger moves left. A steep
	 * first move locks the gesture for the children; otherwise the strip follows the finger, and
	 * returning true makes dispatchTouchEvent send the children a cancel.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		boolean ret = false;
		
		if (!touchScrollEnabled)
			return false;
		if (!scrollLocked) {
			// Float division: a purely vertical move gives infinity and so counts as steep.
			float delta = distanceY/distanceX;
			TaoLog.Logd("Taobao","Math.abs(delta)="+Math.abs(delta));
			TaoLog.Logd("Taobao","Math.tan(SCROLL_ANGLE_THRESHOLD)="+Math.tan(scrollAngle));
			if (Math.abs(delta) > Math.tan(scrollAngle)) {
				// > SCROLL_ANGLE_THRESHOLD
				scrollDirection = -1;
				if (firstScroll) {
					TaoLog.Logd("Taobao",">SCROLL_ANGELE");
					scrollLocked = true;
					firstScroll = false;
				}					
			} else {
				if (firstScroll) {
					scrollLocked = false;
					firstScroll = false;
				}
				TaoLog.Logd("Taobao", "dispatchTouchEvent onScroll");
				if (pageCount == 0) {
					ret = false;
					scrollDirection = -1;
		
				} else if (distanceX < 0) {
					ret = true;
					scrollDirection = 22;
					
					scrolling = true;
					scrollStart(currentDataIndex, pageCount, scrollDirection);
					TaoLog.Logd("CycleScrollLayout", "scrollStart");
					// Dragging before the first item moves only a third as far; a -31.7 px step
					// casts to -31 and then divides to -10.
					if (currentDataIndex == 0 && getScrollX()<=windowPosition*pageWidth) {
						scrollTo(getScrollX()+(int)distanceX/3, 0);
						postInvalidate();
					} else {
						scrollTo(getScrollX()+(int)distanceX, 0);
						postInvalidate();
					}
				} else if (distanceX > 0) {
					ret = true;
					
					scrolling = true;
					scrollDirection = 21;
		
					scrollStart(currentDataIndex, pageCount, scrollDirection);
					TaoLog.Logd("CycleScrollLayout", "scrollStart");
					// Same resistance when dragging past the last item.
					if (currentDataIndex == pageCount-1 && getScrollX()>=windowPosition*pageWidth) {
						scrollTo(getScrollX()+(int) distanceX/3, 0);
						postInvalidate();
					} else {
						scrollTo(getScrollX()+(int) distanceX, 0);
						postInvalidate();						
					}
				}
			}
		}
		
		return ret;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	/**
	 * Animates from the current offset to the slot on the left; the indexes change only when
	 * computeScroll finishes and calls flingFinshUpdate(3).
	 */
	private void flingToPrevious() {
		flinging = true;
		flingFromIndex = currentDataIndex ;
		flingDirection = 3;
		TaoLog.Logd("CycleScrollLayout", "flingStart:"+flingFromIndex+"to"+(currentDataIndex-1));
		flingStart(currentDataIndex, currentDataIndex-1, pageCount);
		int dx = pageWidth * (windowPosition-1);
		scroller.startScroll(getScrollX(), 0, dx-getScrollX(), 0, flingDuration);
		postInvalidate();
	}
	
	/**
	 * Mirror of flingToPrevious toward the slot on the right, committed by flingFinshUpdate(2).
	 */
	private void flingToNext() {
		flinging = true;
		flingFromIndex = currentDataIndex ;
		flingDirection = 2;
		flingStart(currentDataIndex, currentDataIndex+1, pageCount);
		TaoLog.Logd("CycleScrollLayout", "flingStart:"+flingFromIndex+"to"+(currentDataIndex+1));
		int dx = pageWidth * (windowPosition+1);
		scroller.startScroll(getScrollX(), 0, dx-getScrollX(), 0, flingDuration);
		postInvalidate();
	}
	
	/**
	 * Starts a one-item move when the gesture is unlocked, travels at least the threshold, is
	 * shallow enough, no animation runs, and velocity, displacement and drag direction agree.
	 * Returning true makes dispatchTouchEvent cancel the children and skip the release-time snap.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (!touchScrollEnabled)
			return false;
		if (scrollLocked) {
			return false;
		}
		// Tested before the slope so that, with a positive threshold, the slope's divisor is not
		// zero.
		if ((Math.abs((e2.getX())-(e1.getX())) < (flingThreshold * density))) {
			return false;
		}
		if (Math.abs((e2.getY()-e1.getY())/(e2.getX()-e1.getX())) > Math.tan(scrollAngle)) {
			return false;
		}
	
		TaoLog.Logd("Taobao","dispatchTouchEvent onScroll");

		if (flinging) {
			return false;
		}
		
		
		boolean ret = false;
		
		if (velocityX < 0 && (e2.getX()-e1.getX()) < 0 && (scrollDirection == 21) && (currentDataIndex < (getPageNUM()-1))) {			
			{				
				// Slot 2 has no container to its right, so no forward fling starts from there.
				if (windowPosition < 2) {
			    	flingToNext();
			    	ret = true;
				}
			}
		}
		// fling previous page
		else if (velocityX > 0 && (e2.getX()-e1.getX()) > 0 && (scrollDirection == 22) && currentDataIndex > 0 && windowPosition > 0) {
			flingToPrevious();
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * Called while drawing: as long as the scroller runs, its x is applied and another frame
	 * requested; once it stops, pending scroll and fling notifications fire once each.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			postInvalidate();
		} else {
			if (scrolling) {
				scrolling = false;
				TaoLog.Logd("CycleScrollLayout", "scrollFinish");
                scrollFinsh(currentDataIndex,pageCount,scrollDirection);
			}
			if (flinging) {
				flinging = false;
				// Indexes and containers are updated first, so onFlingFinish sees the reached
				// index.
				flingFinshUpdate(flingDirection);
				TaoLog.Logd("CycleScrollLayout", "flingFinish:"+flingFromIndex+"to"+currentDataIndex);
                flingFinish(flingFromIndex,currentDataIndex,pageCount);
			}
		}
	}

	/**
	 * While a steep gesture is locked, touches are never intercepted.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (scrollLocked)
			return false;
		else
			return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!touchScrollEnabled)
			return super.dispatchTouchEvent(ev);
		boolean ret = gestureDetector.onTouchEvent(ev);
		// Moves of a locked steep gesture go straight to the children, skipping the snap logic
		// below.
		if (scrollLocked && ev.getAction() == MotionEvent.ACTION_MOVE) {
			return super.dispatchTouchEvent(ev);
		}
		// End of gesture: the next one decides its steepness afresh.
		if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL ||
		    ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
			TaoLog.Logd("Taobao", "dispatchTouchEvent android ev.getAction()==" + ev.getAction());
			scrollLocked = false;
			firstScroll = true;				
		}		
		if (ret) {
			TaoLog.Logd("Taobao", "dispatchTouchEvent and ret = true");
			// the gesture was consumed here, so children get a cancel instead
			MotionEvent cev = MotionEvent.obtain(ev);
			cev.setAction(MotionEvent.ACTION_CANCEL);
			return super.dispatchTouchEvent(cev);
		} else if (flinging){		
				TaoLog.Logd("Taobao", "dispatchTouchEvent and bFlinging = true");
				return true;
		} else if (ev.getAction() == MotionEvent.ACTION_UP
				|| ev.getAction() == MotionEvent.ACTION_CANCEL) {
			TaoLog.Logd("Taobao", String.format("dispatchTouchvent1()::bFlinging=%s", flinging));
			// Release without a fling, more than half a page left of rest: go to the previous
			// item. With pageWidth 720 in slot 1, rest is 720; releasing at scrollX 300 gives -420
			// < -360, so the strip animates to 0.
			if (getScrollX()-pageWidth*windowPosition < -pageWidth/2 && windowPosition != 0 && currentDataIndex != 0) {

				// From slot 2 the previous slot starts at one page width, from slot 1 at zero.
				if (windowPosition == 2) {
					scroller.startScroll(getScrollX(), 0, pageWidth-getScrollX(), 0);
					postInvalidate();
				} else {
					scroller.startScroll(getScrollX(), 0, 0-getScrollX(), 0);
					postInvalidate();
				}
	            flinging = true;
	            flingFromIndex = currentDataIndex;
	            flingDirection = 3;
				TaoLog.Logd("CycleScrollLayout", "flingStart:"+flingFromIndex+"to"+(currentDataIndex-1));
	            flingStart(currentDataIndex,currentDataIndex-1,pageCount);	            
			} else if (getScrollX()-pageWidth*windowPosition > (pageWidth/2) && windowPosition != 2 && currentDataIndex != pageCount-1) {

				if (windowPosition == 0) {
					scroller.startScroll(getScrollX(), 0, pageWidth-getScrollX(), 0);
					postInvalidate();
				} else {
					scroller.startScroll(getScrollX(), 0, pageWidth*2-getScrollX(), 0);
					postInvalidate();
				}
	            flinging = true;
	            flingFromIndex = currentDataIndex;
	            flingDirection = 2;
				TaoLog.Logd("CycleScrollLayout", "flingStart:"+flingFromIndex+"to"+(currentDataIndex+1));
	            flingStart(currentDataIndex,currentDataIndex+1,pageCount);	            
			} else {
				// Otherwise the strip springs back to the current slot's offset.
				if (windowPosition == 0) {
					scroller.startScroll(getScrollX(), 0, 0-getScrollX(), 0);
					postInvalidate();
				} else if (windowPosition == 2) {
					scroller.startScroll(getScrollX(), 0, pageWidth*2-getScrollX(), 0);
					postInvalidate();
				} else {
					scroller.startScroll(getScrollX(), 0, pageWidth-getScrollX(), 0);
					postInvalidate();
				}
                TaoLog.Logd("CycleScrollLayout", "scrollStart");
			}
		}
		
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Commits a finished move: steps both indexes by one, or sets them for a two-item jump, adds
	 * the hint on the last item, and away from the ends rotates the far container so the shown
	 * item returns to slot 1.
	 */
	protected void flingFinshUpdate(int direction) {
		// A two-page jump from setDisplayPage sets index and slot directly, then rebuilds the
		// pages around them.
		if (wrapping) {
			if (direction == 2) {
				currentDataIndex = 2;
				windowPosition = 2;
				if ((currentDataIndex == (pageCount - 1)) && ( getChildCount() < 4)) {
					addView(tipView, tipLayoutParams);
				}
				
			} else {
				currentDataIndex = 0;
				windowPosition = 0;
				if ((currentDataIndex == (pageCount - 1)) && ( getChildCount() < 4)) {
					addView(tipView, tipLayoutParams);
				}
			}
			wrapping = false;
			rearrangePages();
		} else if (direction == 2) {
			currentDataIndex++;
			windowPosition++;
			windowPosition = windowPosition <= 2 ? windowPosition : 2;
			currentDataIndex = currentDataIndex < pageCount ? currentDataIndex : pageCount-1;
			if ((currentDataIndex == (pageCount - 1)) && ( getChildCount() < 4)) {
				addView(tipView, tipLayoutParams);
			}
			// No rotation when the new item is item 1, reached from slot 0 with items 0 to 2
			// already bound, or the last item, which stays in slot 2. With 10 items, going 3 to 4
			// moves container 0 to the end, sets slot 1 and rebinds that container to item 5.
			if (currentDataIndex != 1 && currentDataIndex < pageCount - 1)
			{
				// The hint must leave first so the moved container lands among the first three
				// children.
				if (getChildCount() == 4) {
					removeView(tipView);
				}
				
				RelativeLayout ffl1 = (RelativeLayout) getChildAt(0);
				removeView(ffl1);
				addView(ffl1);
				windowPosition--;
				// The shown content now sits one slot further left, so the target offset follows
				// it.
				scroller.setFinalX(pageWidth);
				
				updateView(ffl1, currentDataIndex+1 < pageCount ? currentDataIndex+1 : 0);

			}
		} else if (direction == 3) {
			currentDataIndex--;
			windowPosition--;
			windowPosition = windowPosition >= 0 ? windowPosition : 0;
			currentDataIndex = currentDataIndex >= 0 ? currentDataIndex : 0;
			// Mirror rule: no rotation for the second-to-last item, reached from slot 2, or for
			// item 0, which stays in slot 0.
			if (currentDataIndex != pageCount-2 && currentDataIndex != 0) {
			
				if (getChildCount() == 4) {
					removeView(tipView);
				}
				
				RelativeLayout ffl1 = (RelativeLayout) getChildAt(2);
				removeView(ffl1);
				addView(ffl1,0);
				windowPosition++;
				scroller.setFinalX(pageWidth);
				updateView(ffl1, currentDataIndex-1 >= 0 ? currentDataIndex-1: pageCount-1);
			}
		}
	}


	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);		
		// rearrangePages falls back to screenWidth while this is still 0 before the first layout.
		pageWidth = right-left;
	}
	
	/**
	 * An empty container gets a view from the adapter, reusing a recycled one as convertView when
	 * there is one. A filled container passes its child as convertView and ignores the returned
	 * view, so the adapter must update that view in place.
	 */
	protected void updateView(RelativeLayout view, int index) {
		if ( view.getChildAt(0) == null) {			
			View contentView;
			if (recycledView.size() > 0) {
				contentView = mAdapter.getView(index, recycledView.get(0), view);
				recycledView.remove(0);
			} else {
				contentView = mAdapter.getView(index, null, view);
			}
			
			// A null from the adapter leaves the container empty.
			if (contentView != null) {
			    
				view.addView(contentView);
			}
		} else {
			mAdapter.getView(index, view.getChildAt(0), view);
		}
	}

    /** Returns the index of the Adapter's selection. */
    public int getSelection() {
        return currentDataIndex;
    }
    
    /**
     * Clamps into 0..count-1, so 12 with 10 items gives 9, then rebinds without animation.
     * windowPosition is left to rearrangePages: item 5 of 10 seen from slot 1 just rebinds slots 0
     * to 2 as items 4 to 6.
     */
    public void setSelection(int index) {
        {
            if (index <= 0) {
                currentDataIndex = 0;
            }
            else if (index >= getPageNUM()) {
                currentDataIndex = getPageNUM()-1;
            }
            else {
            	currentDataIndex = index;
            }
        }
        updatePageCount();
    }
    
    /**
     * Fits windowPosition to currentDataIndex, rotating one container if needed, then rebinds all
     * three around the shown slot and empties those outside 0..pageCount-1.
     */
    private void rearrangePages() {
        if (pageWidth <= 0)
			pageWidth = screenWidth;
        if (pageCount>2) {
            // A middle item found in slot 2 or 0 is brought to slot 1 by one rotation; the first
            // item is put in slot 0 and the last in slot 2.
            if (windowPosition == 2 && (currentDataIndex<(pageCount-1) && (currentDataIndex>0))) {
            	if (getChildCount() == 4) {
                	removeView(tipView);
                }                        
                RelativeLayout ffl1 = (RelativeLayout) getChildAt(0);
                removeView(ffl1);
                addView(ffl1);
                windowPosition--;		
                scroller.setFinalX(pageWidth);
            } else if (windowPosition==0 && 
            		(currentDataIndex != 0 && (currentDataIndex < pageCount-1))) {
            	if (getChildCount() == 4) {
                	removeView(tipView);
                }       		
            	RelativeLayout ffl1 = (RelativeLayout) getChildAt(2);
                removeView(ffl1);
                addView(ffl1,0);
                windowPosition++;
                scroller.setFinalX(pageWidth);
            } else if (windowPosition!=0 && 
            		(currentDataIndex == 0)) {
            	if (getChildCount() == 4) {
                	removeView(tipView);
                }
            	RelativeLayout ffl1 = (RelativeLayout) getChildAt(0);
                removeView(ffl1);
                addView(ffl1);
            	windowPosition = 0;
            	scroller.setFinalX(0);
            } else if (windowPosition!=2 && (currentDataIndex == pageCount-1)) {
            	if (getChildCount() == 4) {
                	removeView(tipView);
                }
            	RelativeLayout ffl1 = (RelativeLayout) getChildAt(2);
                removeView(ffl1);
                addView(ffl1,0);
                windowPosition = 2;
            	scroller.setFinalX(pageWidth*2);
            	// The last item gets the hint appended after the three containers.
            	addView(tipView, tipLayoutParams);
            }
        } else {
        	// With one or two items the rightmost container moves to the front on each call and
        	// all three are rebound; with two items showing item 0, slot 0 is emptied, slot 1
        	// shows item 0, slot 2 item 1.
        	if (getChildCount() == 4) {
            	removeView(tipView);
            }
        	RelativeLayout ffl1 = (RelativeLayout) getChildAt(2);
            removeView(ffl1);
            addView(ffl1,0);
            if (currentDataIndex == pageCount-1) {
            	windowPosition = 2;
            	scroller.setFinalX(pageWidth*2);
            } else {
            	windowPosition = 1;
            	scroller.setFinalX(pageWidth);
            }
            addView(tipView, tipLayoutParams);
        }
        
        
        // Binds by distance from the shown slot: slot 0 with item 7 binds items 7, 8, 9 left to
        // right, and a container with no item is emptied and its content recycled.
        if (windowPosition == 0) {
        	updateView((RelativeLayout) getChildAt(0), currentDataIndex);
        	if (currentDataIndex+1<=pageCount-1)
        		updateView((RelativeLayout) getChildAt(1), currentDataIndex+1);
        	else
        		removeContentView((RelativeLayout) getChildAt(1));
        	if (currentDataIndex+2<=pageCount-1)
        		updateView((RelativeLayout) getChildAt(2), currentDataIndex+2);
        	else
        		removeContentView((RelativeLayout) getChildAt(2));
        } else if (windowPosition == 2) {
        	updateView((RelativeLayout) getChildAt(2), currentDataIndex);
        	if (currentDataIndex-1>=0)
        		updateView((RelativeLayout) getChildAt(1), currentDataIndex-1);
        	else
                removeContentView((ViewGroup) getChildAt(1));
        	if (currentDataIndex-2>=0)
        		updateView((RelativeLayout) getChildAt(0), currentDataIndex-2);
        	else
                removeContentView((RelativeLayout) getChildAt(0));
        } else {//windowPosition == 1
        	if (currentDataIndex+1<=pageCount-1)
        		updateView((RelativeLayout) getChildAt(2), currentDataIndex+1);
        	else
        		removeContentView((ViewGroup) getChildAt(2));
        	if (currentDataIndex-1>=0)
        		updateView((RelativeLayout) getChildAt(0), currentDataIndex-1);
        	else
        		removeContentView((ViewGroup)getChildAt(0));
        	updateView((RelativeLayout) getChildAt(1), currentDataIndex);
        }
	}
	
	/**
	 * Re-reads the adapter count; a changed count clamps the index, so item 8 becomes 4 when the
	 * count drops to 5. An empty adapter recycles all content and resets state.
	 */
	private void updatePageCount() {
        if (getPageNUM() > 0)
        {
            if (pageCount == getPageNUM())
            {
                rearrangePages();
            }
            else {
            	pageCount = getPageNUM();
            	if (currentDataIndex>pageCount-1)
            		currentDataIndex = pageCount-1;
            	rearrangePages();
            }
        } else {
            removeContentView(null);
            clearState();
        }
        
	}
	
	/**
	 * Rebuilds the pages on every adapter change; invalidation is ignored.
	 */
	public class AdapterDataSetObserver extends DataSetObserver {

		@Override
		public void onChanged() {
			updatePageCount();
		}

		@Override
		public void onInvalidated() {

		}

	}

	/**
	 * Moves the single observer from the old adapter to the new one, which must be non-null. Pages
	 * are filled only on the adapter's next change notification or a setSelection call.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
		    mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}

		mAdapter = adapter;
		
		if (mDataSetObserver == null) {
	        mDataSetObserver = new AdapterDataSetObserver();
		} 
		mAdapter.registerDataSetObserver(mDataSetObserver);
	}

	public Adapter getAdapter() {
		return mAdapter;
	}
	
	protected void flingFinish(int fromIndex, int currentIndex, int nFromSize) {
		if (stateListener != null) {
			stateListener.onFlingFinish(fromIndex, currentIndex, nFromSize);
		}
	}
	
	protected void flingStart(int fromIndex, int currentIndex, int nFromSize) {
		if (stateListener != null) {
			stateListener.onFlingStart(fromIndex, currentIndex, nFromSize);
		}
	}

	/**
	 * direction is accepted but not passed on to the listener.
	 */
	protected void scrollStart(int currentIndex, int pageCount, int direction){
		if (stateListener != null) {
			stateListener.onScrollStart(currentIndex, pageCount);
		}
	}
	protected  void scrollFinsh(int currentIndex, int pageCount, int direction){
		if (stateListener != null) {
			stateListener.onScrollFinish(currentIndex, pageCount); 
		}
	}
	
	public void setStateListener(onStateListener listener) {
        stateListener = listener;
    }

	@Override
	public void onClick(View v) {
		// Skipped when the adapter now has no item at the current index; the container's view id
		// becomes the row id.
		if ((currentDataIndex) < this.mAdapter.getCount()) {
			performItemClick(v, currentDataIndex, v.getId());
		}
	}
	
	/**
	 * The listener gets no AdapterView, and the container's content view as the clicked view.
	 */
	protected boolean performItemClick(View view, int position, long id) {
	    boolean handled = false;

	    if (onItemClickListener != null) {
	    	playSoundEffect(SoundEffectConstants.CLICK);
	    	onItemClickListener.onItemClick(null, ((ViewGroup)view).getChildAt(0), position, id);
	    	handled = true;
	    }

	    return handled;
	}
	
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

	/**
	 * Reads the adapter directly, so an adapter must be set; pageCount is the cached copy kept by
	 * updatePageCount.
	 */
	public int getPageNUM() {
		return mAdapter.getCount();
	}
	
	/**
	 * Returns to the empty state: no pages, slot 0, offset 0, hint removed; container content is
	 * left as is.
	 */
	public void clearState() {
		pageCount = 0;		
		currentDataIndex = 0;
		scroller.setFinalX(0);
		windowPosition = 0;
		if (getChildCount() == 4) {
			removeView(tipView);
		}
	}
	
    /**
     * With a container, recycles its content view and empties it; with null, does the same for all
     * three containers, skipping empty ones.
     */
    protected void removeContentView(ViewGroup view) {
    	 if (view != null)
         {
             
             recycledView.add(view.getChildAt(0));
             view.removeAllViews();
         }
         else
         {
             
             
             if (((ViewGroup)getChildAt(0)).getChildAt(0) != null)
                 recycledView.add(((ViewGroup)getChildAt(0)).getChildAt(0));
             
             if (((ViewGroup)getChildAt(1)).getChildAt(0) != null)
                 recycledView.add(((ViewGroup)getChildAt(1)).getChildAt(0));
             
             if (((ViewGroup)getChildAt(2)).getChildAt(0) != null)
                 recycledView.add(((ViewGroup)getChildAt(2)).getChildAt(0));
             
             ((ViewGroup)getChildAt(0)).removeAllViews();
             
             ((ViewGroup)getChildAt(1)).removeAllViews();
             
             ((ViewGroup)getChildAt(2)).removeAllViews();
         }
    }

	/**
	 * One-based number of the item on screen, or -1 when there are no pages.
	 */
	public int getCurrentPage() {
		if (pageCount <= 0) {
			return -1;
		} else {
			return currentDataIndex + 1;
		}
	}
	
	/**
	 * Acts only on a TextView hint such as the default one; null or empty text hides it, any other
	 * text shows it.
	 */
	public void setDefaultTipText(String tip) {
		if (tipView instanceof TextView) {
			if (tip == null || tip.length() == 0) {
				tipView.setVisibility(View.GONE);
			} else {
				((TextView)tipView).setText(tip);
				tipView.setVisibility(View.VISIBLE);
			}
		}
	}
}
