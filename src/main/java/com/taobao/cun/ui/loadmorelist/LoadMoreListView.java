/*
 * Extends ListView with pull-to-refresh at the top and pull-to-load-more at the bottom, using a
 * header row and a footer row whose visible height follows the finger. onTouchEvent turns vertical
 * drags into height changes through pullHeader and pullFooter. On release it decides whether to
 * start a refresh or a load, and releaseHeader or releaseFooter then animates the height through
 * one shared Scroller that computeScroll applies frame by frame. The refreshing and loading flags
 * stay set until the caller reports completion through onRefreshComplete or onLoadCompelete.
 * Scroll callbacks are intercepted so the item count is recorded before they are forwarded to the
 * caller's listener.
 */
package com.taobao.cun.ui.loadmorelist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.util.Logger;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Values for setStyle; only STYLE_CUNTAOCRM changes anything, by swapping in the Crm header
	 * and footer.
	 */
	public static final int STYLE_CUNTAO = 1;
	public static final int STYLE_CUNTAOCRM = 2;
	
	private BaseLoadMoreListViewHeader header;
	private BaseLoadMoreListViewFooter footer;
	
	/**
	 * A pull counts as ready at these heights, and the header or footer settles at them while a
	 * refresh or load runs.
	 */
	private int headerHeight;
	private int footerHeight;
	// 0: header is animating back, 1: footer is animating back
	private int scrollTarget;
	
    private Scroller scroller;
    
    /**
     * Raw Y of the previous touch event; -1 means no baseline, so the next event takes its own
     * position as the baseline.
     */
    private float lastY = -1;
    /**
     * Total absolute finger travel in the current gesture; the header only follows once this
     * passes 4 px, so jitter on a tap is not read as a pull.
     */
    private float moveDistance = 0;
    
    private boolean refreshing = false;
    private boolean pullRefreshEnable = false;
    
    private boolean loading = false;
    private boolean pullLoadEnable = false;
    /**
     * Item count from the last onScroll, which includes the header and footer rows, so position
     * totalItemCount - 1 is the footer row.
     */
    private int totalItemCount;
    /**
     * Set by showNullData; while true, onRefreshComplete leaves the footer open with its
     * end-of-data text. A refresh that reaches a listener clears it.
     */
    private boolean noMoreData = false;
    
    private boolean enabled = true;
    
    /**
     * Main-looper handler used by startRefresh to delay opening the header.
     */
    private Handler handler;
    /**
     * Holds the caller's listener from setOnScrollListener, while the list itself stays registered
     * with the superclass.
     */
    private OnScrollListener outerScrollListener;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ISizeChangedListener sizeChangedListener;
    
    private static final String TAG = "LoadMoreListView";

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        init(context);
    }

    private void init(Context context) {
    	handler = new Handler(Looper.getMainLooper());
        scroller = new Scroller(context, new DecelerateInterpolator());
        // setOnScrollListener is overridden to only store the caller's listener, so this super
        // call is what makes onScroll reach this class and keep totalItemCount current.
        super.setOnScrollListener(this);

        header = new LoadMoreListViewHeader(context);
        footer = new LoadMoreListViewFooter(context);
        // Header and footer are added as non-selectable rows; their inner views start at height 0.
        this.addHeaderView(header, null, false);
        this.addFooterView(footer, null, false);
        
        // Read once here; setStyle reads them again after swapping in the Crm views.
        headerHeight = header.getHeaderHeight();
        footerHeight = footer.getFooterHeight();
        Logger.logVerbose(TAG, "mHeaderHeight = " + headerHeight + ",mFooterHeight = " + footerHeight);
    }
    
    public void setPullRefreshEnable(boolean pullRefreshEnable) {
        this.pullRefreshEnable = pullRefreshEnable;
    }
    
    public void setPullLoadEnable(boolean pullLoadEnable) {
        this.pullLoadEnable = pullLoadEnable;
    }
    
    private void notifyXScroll() {
    	// Only a listener implementing OnXScrollListener gets this extra callback, which fires
    	// whenever a pull or an animation changes the header or footer height.
    	if(outerScrollListener instanceof OnXScrollListener) {
    		((OnXScrollListener)outerScrollListener).onXScroll(this);
    	}
    }
    
    /**
     * Changes the header height by delta pixels from its current height, and updateHeight clamps
     * negative results to 0. While pull refresh is on and no refresh runs, state 1 is set once the
     * height reaches headerHeight (for example 70 px against 65 px); otherwise state 0 is set.
     */
    private void pullHeader(float delta) {
        int height = (int) delta + header.getVisiableHeight();
    	header.updateHeight(height,0);

        if (pullRefreshEnable && !refreshing) {
            if (header.getVisiableHeight() >= headerHeight) {
            	// ready
            	header.setState(1);
            } else {
            	// normal
            	header.setState(0);
            }
        }
        // Keeps the list pinned at the top so the growing header stays on screen.
        setSelection(0);
    }

    /**
     * Animates the header to 0, or to headerHeight while refreshing so the refreshing indicator
     * stays visible. It returns early when the header is already closed, or when refreshing at or
     * below headerHeight.
     */
    private void releaseHeader() {
        int totalHeight = header.getVisiableHeight();
        if (totalHeight == 0 || (refreshing && totalHeight <= headerHeight)) {
            return;
        }
        
        int finalHeight = 0;
        // Example: refreshing with 120 px showing and headerHeight 65 gives a scroll from 120 by
        // -55 over 400 ms.
        if (refreshing && totalHeight >= headerHeight) {
        	finalHeight = headerHeight;
        }
        
        // Tells computeScroll that the scroller now drives the header; the abort stops any earlier
        // header or footer animation, because both share this Scroller.
        scrollTarget = 0;
        scroller.abortAnimation();
        // The scroller's Y value stands for the header height, not a scroll position.
        scroller.startScroll(0, totalHeight, 0, finalHeight - totalHeight, 400);
        invalidate();
    }
    
    /**
     * Mirror of pullHeader for the footer; the caller passes a positive delta for an upward drag,
     * and state 1 is set once the height reaches footerHeight while not loading.
     */
    private void pullFooter(float delta) {
        int height = footer.getVisiableHeight() + (int)delta;
        footer.updateHeight(height);

        if (pullLoadEnable && !loading) {
            if (footer.getVisiableHeight() >= footerHeight) {
                // ready
                footer.setState(1);
            } else {
                // normal
                footer.setState(0);
            }
        }
        
        // Keeps the last row, the footer, in view as it grows.
        setSelection(totalItemCount - 1);
    }
    
    /**
     * Mirror of releaseHeader: collapses the footer to 0, or settles it at footerHeight while
     * loading.
     */
    private void releaseFooter() {
        int totalHeight = footer.getVisiableHeight();
        if (totalHeight == 0 || (loading && totalHeight <= footerHeight)) {
            return;
        }
        
        int finalHeight = 0;
        if (loading && totalHeight >= footerHeight) {
        	finalHeight = footerHeight;
        }
        
        scrollTarget = 1;
        scroller.abortAnimation();
        scroller.startScroll(0, totalHeight, 0, finalHeight - totalHeight, 400);
        invalidate();
    }
    
    
    
    /**
     * Starts a refresh from code and is ignored while one runs. If the list is scrolled away from
     * the top, it jumps to the top and waits 200 ms before opening the header; otherwise it opens
     * the header at once.
     */
    public void startRefresh() {
    	if (refreshing)
    		return;
    	
    	refreshing = true;
    	
        if (getFirstVisiblePosition() != 0) {
            setSelection(0);
            handler.postDelayed(new Runnable() {
        		@Override
        		public void run() {
                    // refreshing
                    header.setState(2);
                    if (refreshListener != null) {
                        noMoreData = false;
                        refreshListener.onRefresh();
                    }
                    // Opens the header straight to headerHeight, without animation.
                    header.updateHeight(headerHeight, 0);
                    invalidate();
        		}
        	}, 200);
        } else {
            // refreshing
            header.setState(2);
            if (refreshListener != null) {
                noMoreData = false;
                refreshListener.onRefresh();
            }
            header.updateHeight(headerHeight, 0);
            invalidate();
        }
    }
    
    public boolean isRefreshing() {
        return refreshing;
    }
    
    /**
     * Acts only while a refresh runs. Clearing refreshing before releaseHeader makes the header
     * animate to 0, and it gets state 3. The footer is then collapsed unless showNullData marked
     * the data as exhausted.
     */
    public void onRefreshComplete() {
        if (refreshing) {
            refreshing = false;
            // done
    	    header.setState(3);
            releaseHeader();
            
            if (noMoreData) {
                return;
            }
            
            footer.updateHeight(0);
        }
    }
    
    public void onLoadCompelete() {
        // Clearing loading first makes releaseFooter collapse the footer to 0.
        if (loading) {
            loading = false;
            releaseFooter();
        }
    }
    
    /**
     * Turns bottom loading off and pins the footer open at footerHeight in state 3. A non-null,
     * non-empty hint replaces the state-3 text. Bottom pulls stay off until
     * setPullLoadEnable(true) is called again.
     */
    public void showNullData(String nullDataHint) {
        loading = false;
        pullLoadEnable = false;
        noMoreData = true;
        // everything loaded
        footer.setState(3);
        footer.updateHeight(footerHeight);
        
        if(nullDataHint != null && nullDataHint.length() != 0) {
        	footer.setHintMessage(nullDataHint);
        }
    }

    /**
     * Tracks drag distance from raw screen Y, so header and footer height changes do not shift the
     * reference point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Covers the first event after a reset of the baseline (for example after a pointer
        // change): it becomes the baseline, so its delta is 0.
        if (lastY == -1) {
        	lastY = event.getRawY();
        	moveDistance = 0;
        }
        
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        	lastY = event.getRawY();
        	moveDistance = 0;
            break;
        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_POINTER_UP:
        	// Another finger changes the tracked pointer, so the next event takes a new baseline.
        	lastY = -1;
            break;
        case MotionEvent.ACTION_MOVE:
            // A positive deltaY means the finger moved down.
            final float deltaY = event.getRawY() - lastY;
            lastY = event.getRawY();
        	
        	moveDistance += Math.abs(deltaY);
        	
        	// Header branch: the list is at the top, the header is already open or the finger
        	// moves down, travel exceeds 4 px, and pull refresh is on.
        	if (getFirstVisiblePosition() == 0 
        			&& (header.getVisiableHeight() > 0 || deltaY > 0)
        			&& moveDistance > 4 && pullRefreshEnable) {
        		// Dividing by 1.8 adds drag resistance; for example, 90 px of finger travel adds
        		// 50 px of header.
        		pullHeader(deltaY / 1.8f);
        		
            	notifyXScroll();
            	// ListView gets a CANCEL so it drops its own scroll and press tracking while the
            	// header takes the drag.
            	event.setAction(MotionEvent.ACTION_CANCEL);
            	superTouchEvent(event);
            	return true;
            } else  if (getLastVisiblePosition() == totalItemCount - 1
                        && (footer.getVisiableHeight() > 0 
                        		|| deltaY < 0)
                        && pullLoadEnable) {
                // Footer branch: the last row is visible, the footer is open or the finger moves
                // up, and pull load is on; there is no travel threshold. The sign is flipped so an
                // upward drag grows the footer.
                pullFooter(-deltaY / 1.8f);
                
            	notifyXScroll();
            	event.setAction(MotionEvent.ACTION_CANCEL);
            	superTouchEvent(event);
            	return true;
            }
            break;
        // Any other action, such as UP or CANCEL, ends the gesture and decides on release.
        default:
        	lastY = -1;
        	moveDistance = 0;
            if (getFirstVisiblePosition() == 0 && header.getVisiableHeight() > 0 && pullRefreshEnable) {
            	// A refresh starts only when the height is strictly above headerHeight, so a
            	// header at exactly 65 with threshold 65 shows ready but does not refresh.
            	if (!refreshing && header.getVisiableHeight() > headerHeight) {
            	    refreshing = true;
            	    // refreshing
            	    header.setState(2);
            		if (refreshListener != null) {
            			noMoreData = false;
            			refreshListener.onRefresh();
            		}
            	}
            	
                // Runs whether or not a refresh started: the header settles at headerHeight while
                // refreshing, or collapses otherwise.
                releaseHeader();
            } else if (getLastVisiblePosition() == totalItemCount - 1 && footer.getVisiableHeight() > 0 && pullLoadEnable) {
                // The footer follows the same rule: loading starts only above footerHeight, and
                // releaseFooter runs either way.
                if (!loading 
                		&& footer.getVisiableHeight() > footerHeight) {
            	    loading = true;
                    // loading
                    footer.setState(2);
                	if (loadMoreListener != null) {
                		loadMoreListener.onLoadMore();
                	}
                }
                
                releaseFooter();
            }
            break;
        }
        
        // Events the header and footer do not consume reach ListView through the guarded wrapper.
        return superTouchEvent(event);
    }
    
	/**
	 * Calls ListView's handler and turns an ArrayIndexOutOfBoundsException into a false result;
	 * the trace is printed only when CunAppContext.isNonProductionStage returns true.
	 */
	private boolean superTouchEvent(MotionEvent e) {
		boolean result = false;
        try {
        	result = super.onTouchEvent(e);
        } catch (ArrayIndexOutOfBoundsException exception) {
            if(CunAppContext.isNonProductionStage()) {
              exception.printStackTrace();
            }
        }
		return result;
	}
	
    /**
     * Runs during drawing. While the scroller is active, its current Y becomes the header or
     * footer height, chosen by scrollTarget, and another frame is requested. Footer heights are
     * applied only while pullLoadEnable is true.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
        	int offset = scroller.getCurrY();
        	
        	if (scrollTarget == 0) {
            	header.updateHeight(offset,0);
            } else {
            	if (pullLoadEnable) { 
            		footer.updateHeight(offset);
            	}
            }
        	
            postInvalidate();
            
        	notifyXScroll();
        } else {
        	// After the scroller finishes with a final Y above 0, such as a header settled at
        	// headerHeight, that height is applied again on each call; a final Y of 0 is not
        	// reapplied here.
        	if (scroller.isFinished() && scroller.getCurrY() > 0) {
                int offset = scroller.getCurrY();
                
            	if (scrollTarget == 0) {
                	header.updateHeight(offset,0);
                } else {
                	if (pullLoadEnable) { 
                		footer.updateHeight(offset);
                	}
                }
            	
                postInvalidate();

            	notifyXScroll();
        	}
        }
        
        super.computeScroll();
    }

    /**
     * Stores the caller's listener instead of replacing this class's registration with the
     * superclass.
     */
    @Override
    public void setOnScrollListener(OnScrollListener l) {
        this.outerScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (outerScrollListener != null) {
        	outerScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recorded before forwarding, so touch handling sees the current count.
        this.totalItemCount = totalItemCount;
        if (outerScrollListener != null) {
            outerScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
    
    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
    	this.loadMoreListener = loadMoreListener;
    }
    
    /**
     * This overload only handles BaseAdapter arguments; other ListAdapter types go straight to
     * ListView.setAdapter.
     */
    public void setAdapter(BaseAdapter adapter) {
    	adapter.notifyDataSetChanged();
        super.setAdapter(adapter);
    }
    
    public interface OnRefreshListener {
        public void onRefresh();
    }
    
    public interface OnLoadMoreListener {
        public void onLoadMore();
    }
    
    /**
     * Pass this to setOnScrollListener to also get onXScroll whenever the header or footer height
     * changes.
     */
    public interface OnXScrollListener extends OnScrollListener {
    	public void onXScroll(View view);
    }
    
    /**
     * Only STYLE_CUNTAOCRM does anything. Each new view is added before the old one is removed,
     * and the heights are read again, because the Crm header reports a different height. An
     * exception is logged and leaves the swap partial; for example, a failure while building the
     * footer keeps the new header with the old footer.
     */
    public void setStyle(int style) {
    	if(style == STYLE_CUNTAOCRM) {

    		try {
	            BaseLoadMoreListViewHeader newHeader = new LoadMoreListViewHeaderCrm(getContext());
	            this.addHeaderView(newHeader, null, false);
	            this.removeHeaderView(header);
	            header = newHeader;
	            
	        	headerHeight = header.getHeaderHeight();
	        	
	        	
	            BaseLoadMoreListViewFooter newFooter = new LoadMoreListViewFooterCrm(getContext());
	            this.addFooterView(newFooter, null, false);
	        	this.removeFooterView(footer);
	            footer = newFooter;
	            footerHeight = footer.getFooterHeight();
    		} catch(Exception e){
    			Logger.logException(e);
    		}
    		
    	}
    }
    
    public void setOnSizeChangedListener(ISizeChangedListener sizeChangedListener) {
        this.sizeChangedListener = sizeChangedListener;
    }

	/**
	 * Forwards each size change to the optional listener after the superclass handles it.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangedListener != null) {
        	sizeChangedListener.onSizeChanged3(w, h, oldw, oldh);
        }
	}
	
	public interface ISizeChangedListener {
    	public void onSizeChanged3(int w, int h, int oldw, int oldh);
    }
}
