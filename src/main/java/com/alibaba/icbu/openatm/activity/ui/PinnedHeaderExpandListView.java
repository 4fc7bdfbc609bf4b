package com.alibaba.icbu.openatm.activity.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.alibaba.icbu.openatm.Logger;

/**
 * 带分组头的列表
 */
public class PinnedHeaderExpandListView extends LoadMoreExpandListView {

    /***************************************************
     * View can be ExpandableListView, avoid casting multiple times, remember to
     * use this object.
     ***************************************************/
    private PinnedHeaderExpandableListViewAdapter adapter;

    /***************************************************
     * dumy view on the top of the ExpandableListView, visibility is managed by
     * the scroll position of the listview. position it at the top left corner
     * of this view.
     ***************************************************/
    private View dumyGroupView;
    private int dumyGroupWidth;
    private int dumyGroupHeight;
    private OnClickListener dumyGroupClickListener;

    private boolean dumyGroupVisible = false;
    
    private float downX;
    private float downY;
    
    private boolean forceHideDumyGroupItem = false;

    /**
	 * 标记dumy第一个view的显示场景。reset
	 */
    private int lastDumyGroupState = -1;
    /***************************************************
     * constructors for ExpandableListView class
     ***************************************************/
    public PinnedHeaderExpandListView(final Context context, final AttributeSet as) {
        super(context, as);
        // The list listens to its own scrolls to move the pinned header. Another
        // setOnScrollListener call would replace this and stop header updates.
        setOnScrollListener(this);
    }
    
    public void setOnDumyGroupViewClickLisenter(OnClickListener listener){
    	dumyGroupClickListener = listener;
    }

    public void setForceHideDumyGroupItem(boolean forceHide){
        forceHideDumyGroupItem = forceHide;
    }

    /**
     * set dumy group view.
     * 
     * @param v
     *            dumy group view
     */
    public void setDumyGroupView(final View v) {
        dumyGroupView = v;

        if (dumyGroupView != null) {
            dumyGroupView.setVisibility(View.GONE);
            setFadingEdgeLength(0);
        }

        requestLayout();
    }

    /**
     * set dumy group view used adapter. NOTE:: must using
     * PinnedHeaderExpandableListViewAdapter
     */
    @Override
    public void setAdapter(final ExpandableListAdapter adapter) {
        super.setAdapter(adapter);

        // An adapter that doesn't implement PinnedHeaderExpandableListViewAdapter throws
        // ClassCastException here, after super.setAdapter has already taken it.
        this.adapter = (PinnedHeaderExpandableListViewAdapter) adapter;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (dumyGroupView != null) {
            // let the dumy views to determine their width and height.
            measureChild(dumyGroupView, widthMeasureSpec, heightMeasureSpec);
            dumyGroupWidth = dumyGroupView.getMeasuredWidth();
            dumyGroupHeight = dumyGroupView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);

        // The flat first-visible position is unpacked into group and child. Child is -1 when a
        // group row is at the top.
        final long pos = getExpandableListPosition(getFirstVisiblePosition());
        final int groupPos = ExpandableListView.getPackedPositionGroup(pos);
        final int childPos = ExpandableListView.getPackedPositionChild(pos);

        // valid group position
        if (groupPos >= 0 && adapter != null) {
            int state = getDumyGroupViewState(groupPos, childPos);
            // The header is moved back to the origin only when the state changes, not on every
            // layout pass. configureDumyGroupView then sets the final top.
            if(dumyGroupView != null && state != lastDumyGroupState){
	            lastDumyGroupState = state;
	            dumyGroupView.layout(0, 0, dumyGroupWidth, dumyGroupHeight);
            }
            // do the dumy work !
            configureDumyGroupView(groupPos, childPos);
        }
    }

    /**
     * do all the work, ** important *.
     * 
     * @param groupPosition
     *            first visible item group position.
     * @param childPosition
     *            first visible item child position.
     */
    public void configureDumyGroupView(final int groupPosition, final int childPosition) {
        if (dumyGroupView != null && adapter != null && groupPosition >= 0) {
            // first get current mode
            int mode = getDumyGroupViewState(groupPosition, childPosition);

            // Modes come from getDumyGroupViewState: 0 hides the header, 1 pins it at the top, 2
            // pushes it up as the group's last child scrolls off.
            switch (mode) {
            case 0:
                // gone, not in any case see the dumy header view.
                dumyGroupVisible = false;
                break;

            case 1:
                // first visible's group view layout.
                // update the visible info, update paint alpha to 255(fully
                // opaque).
                adapter.configureView(dumyGroupView, groupPosition, childPosition, 255);

                // simply to onLayout.layout
                dumyGroupView.layout(0, 0, dumyGroupWidth, dumyGroupHeight);
                dumyGroupView.requestLayout();
                dumyGroupView.invalidate();

                dumyGroupVisible = true;
                break;

            case 2:
                // normal scroll up layout
                // use a fancy trick, bottom of the static first visible view
                final View firstView = getChildAt(0);

                // With no child rows, dumyGroupVisible keeps its previous value.
                if (firstView != null) {
                    int paintAlpha = 255;

                    // The header follows the bottom of the first row once that bottom is above the
                    // header height. For example, height 60 and bottom 45 give newTop -15 and
                    // alpha 45*255/60 = 191. The height > 0 check avoids dividing by zero before
                    // the header has been laid out.
                    int newTop = firstView.getBottom();

                    final int height = dumyGroupView.getHeight();
                    if (newTop < height && height > 0) {
                        // to avoid flicker when bottom = 0.
                        newTop -= height;
                        paintAlpha = ((newTop + height) * 255) / height;
                    } else {
                        newTop = 0;
                    }

                    adapter.configureView(dumyGroupView, groupPosition, childPosition, paintAlpha);

                    // check the top pos.
                    if (dumyGroupView.getTop() != newTop) {
                        dumyGroupView.layout(0, newTop, dumyGroupWidth, newTop + dumyGroupHeight);
                    }

                    dumyGroupVisible = true;
                }
                break;

                // default, not a choice
            }
            
            // Force-hide only clears the flag; the adapter has already configured the header view.
            if(forceHideDumyGroupItem){
                dumyGroupVisible = false;
            }
        }
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);

        // Drawn after the rows so it paints over them. When not visible it is set to GONE on every
        // draw.
        if (dumyGroupVisible) {
            // if visible, draw it.
            drawChild(canvas, dumyGroupView, getDrawingTime());
        } else if (dumyGroupView != null) {
            dumyGroupView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A DOWN inside the header bounds is consumed so the list doesn't see it. An UP inside the
        // bounds within 20 raw pixels of the DOWN on both axes counts as a tap: the top group is
        // collapsed and selected, then the listener runs.
        if(dumyGroupVisible){
            switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                if(downX > dumyGroupWidth || downY > dumyGroupHeight){
                    break;
                }

                return true;
            case MotionEvent.ACTION_UP:
                final float upX = event.getX();
                final float upY = event.getY();

                final float dx = Math.abs(upX-this.downX);
                final float dy = Math.abs(upY-this.downY);
                if(upX <= dumyGroupWidth && upY <= dumyGroupHeight){
                    if(dx <= 20 && dy <= 20){
                    	final long pos = getExpandableListPosition(getFirstVisiblePosition());
                        final int groupPos = ExpandableListView.getPackedPositionGroup(pos);
                        this.collapseGroup(groupPos);
                        this.setSelectedGroup(groupPos);
                        if(dumyGroupClickListener != null){
                            dumyGroupClickListener.onClick(dumyGroupView);
                        }
                        return true;
                    }
                }
                break;
            }
        }

        // Events with no pointers are reported unhandled without reaching the list.
        if(event.getPointerCount()<1){
        	return false;
        }
        boolean ret = true;
        // An ArrayIndexOutOfBoundsException from the list's touch handling is logged and
        // swallowed, and the event is then reported as handled.
        try{
        	ret = super.onTouchEvent(event);
        }catch(ArrayIndexOutOfBoundsException e){
        	Logger.error("setting", "ArrayIndexOutOfBoundsException");
        }
        return ret;
    }

    /**
     * determine the mode of the dumy view. 0 the first visible pos is not an
     * expand group, or the group not has loaded any children. 1 the first
     * visible pos is an expand group or a child of it. 2 the first visible pos
     * is the bottom most child of the expand group.
     * 
     * @param firstVisibleGroupPos
     *            first item group pos
     * @param firstVisibleChildPos
     *            first item child pos
     * @return mode of the dumy view.
     */
    public int getDumyGroupViewState(final int firstVisibleGroupPos, final int firstVisibleChildPos) {
        // Returns 0 for a group with no children, even when expanded. Returns 2 when the top row
        // is the group's last child, so a one-child group gives 2 at child 0. Returns 1 when a
        // child row, or an expanded group's header, is at the top.
        int state = 0;

        if (adapter != null) {
            final int lastChildPos = adapter.getChildrenCount(firstVisibleGroupPos) - 1;
            if (lastChildPos >= 0) {
                // means has loaded children
                if (firstVisibleChildPos == lastChildPos) {
                    // this means the bottom most item of the expand group
                    // reached the top.
                    state = 2;
                } else if(firstVisibleChildPos != -1 || isGroupExpanded(firstVisibleGroupPos)){
                    // has expand group visible at the top.
                    state = 1;
                	
                }
            }
        }

        return state;
    }

    /**************************** OnScrollListener ****************************/

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
    	// An all-zero call (no items) is skipped, so no positions are looked up.
    	if(firstVisibleItem == 0 && visibleItemCount==0 && totalItemCount == 0){
    		return;
    	}
        // do the job.
        final long pos = getExpandableListPosition(firstVisibleItem);
        final int groupPos = ExpandableListView.getPackedPositionGroup(pos);
        final int childPos = ExpandableListView.getPackedPositionChild(pos);
        configureDumyGroupView(groupPos, childPos);
        // At flat position 0 the header stays hidden, even if configureDumyGroupView just showed
        // it.
        if(firstVisibleItem == 0){
        	dumyGroupVisible = false;
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    /**
     * Interface definition for a callback to configure dumy view of expand
     * group. configureView is called by PinnedHeaderExpandableListView's
     * configureDumyGroupView()
     */
    public interface PinnedHeaderExpandableListViewAdapter {

        /**
         * To be called by PinnedHeaderExpandableListView's
         * configureDumyGroupView().
         * By design, you should:
         * a). update the dumy group view info to current group.
         * b). reset the layout params from request view.layout().
         * c). Set the alpha from 0(fully transparent) to 255(fully
         * opaque).
         * 
         * @param view
         *            dumy group view
         * @param groupPosition
         *            set to view the info of current group
         * @param childPosition
         *            child of the group, can be -1(this dumy view represent the
         *            group view) or the bottom of the group(mode 2,
         *            bottom most item scrolls up to top of the screen)
         * @param alphaParam
         *            alpha value of paint
         */
        void configureView(View view, int groupPosition, int childPosition, int alphaParam);

        /**
         * determine if there is an expand group be hidden by the dumy header
         * view. The dumy header view will follow the drag of upcoming header
         * view.
         * 
         * @param groupPosition
         * @return children count of the specified group position
         */
        int getChildrenCount(int groupPosition);
    }
}
