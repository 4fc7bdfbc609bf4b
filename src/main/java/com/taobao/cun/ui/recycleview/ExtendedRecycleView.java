/*
 * Extends RecyclerView with long-press drag, swipe and visible-range callbacks. One
 * ItemTouchHelper is built around the inner callback class and attached only while drag or swipe
 * is enabled; that callback reads the enable flags and direction masks at event time and forwards
 * each gesture step to the registered drag or swipe listeners. An adapter data observer and a
 * scroll listener both recompute the visible range through the layout-manager tracker and report
 * it to the single visibility listener. Touch mode and directions can come from XML attributes
 * read after construction.
 */
package com.taobao.cun.ui.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.internal.widget.TintTypedArray;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;

import com.taobao.cun.ui.R;
import com.taobao.cun.ui.recycleview.assit.LayoutManagerVisibleItemAssit;

import java.util.ArrayList;
import java.util.List;

/**
 * Extended RecycleView:
 * 1. Add touch or swipe item listener,
 * 2. Add Visibility listener;
 *
 */
public class ExtendedRecycleView extends RecyclerView {

    // Operation State
    private boolean touchable = false;
    // 1--> bit 0
    private boolean draggableEnable = false;
    // 2--> bit 1
    private boolean swipeableEnable = false;
    // Direction flags passed to makeMovementFlags
    private int dragDirectionFlags = 0;
    private int swipeDirectionFlags = 0;

    // Adapter
    private Adapter adapter;

    // Visibility Listener
    private final LayoutManagerVisibleItemAssit visibleItemAssit = new LayoutManagerVisibleItemAssit();
    /**
     * Only one visibility listener is held; a new one replaces the old, and null turns reporting
     * off.
     */
    private OnItemVisibilityListener visibilityListener;

    // Drag/Swipe Listener
    private final List<OnItemDragListener> dragListeners = new ArrayList<>();
    private final List<OnItemSwipeListener> swipeListeners = new ArrayList<>();

    // ItemTouchHelper
    private final BaseItemTouchHelper touchHelperCallback = new BaseItemTouchHelper();
    /**
     * Built once and never replaced; setTouchable only attaches it to this view or detaches it.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelperCallback);

    // ScrollListener
    private final BaseCommonListener scrollListener = new BaseCommonListener();
    /**
     * Registered on whichever adapter is current, so every data change forces a visibility report.
     */
    private final ExtendedAdapterDataObserver dataObserver = new ExtendedAdapterDataObserver();


    /**
     * The other two constructors end here with defStyle 0 and possibly null attrs, so attribute
     * reading and tracker setup happen exactly once for every construction path.
     */
    public ExtendedRecycleView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // A layout manager set from XML during super() is passed on to the tracker here.
        visibleItemAssit.setLayoutManager(getLayoutManager());
        initAttributes(context, attrs, defStyle, 0);
    }

    public ExtendedRecycleView(Context context){
        this(context, null);
    }

    public ExtendedRecycleView(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    /**
     * Bit 0 of the touch mode enables drag and bit 1 enables swipe. For example a value of 5 is
     * masked to 1, so drag only; 3 enables both.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

        final TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.cun_uikit_ExRecycleView, defStyle, defStyleRes);

        // Touchable Setting
        int touchMode = a.getInt(R.styleable.cun_uikit_ExRecycleView_cun_uikit_touchableMode,
                0) & 3;
        touchable = (touchMode != 0);
        // Attaching here first means the later setters see touchable already matching, so they do
        // not attach the helper a second time. With mode 3, touchable is true, and the drag and
        // swipe setters each recompute true and skip setTouchable.
        setTouchable(touchable);
        // Drag touchMode
        setDraggableEnable((touchMode & 1) == 1);
        setSwipeableEnabled((touchMode & 2) == 2);
        // Drag/swipe directions
        dragDirectionFlags = a.getInt(R.styleable.cun_uikit_ExRecycleView_cun_uikit_draggableDirection,
                0);
        // The masks are only read later by getMovementFlags, so reading them after the enable
        // setters has no effect on the outcome.
        swipeDirectionFlags = a.getInt(R.styleable.cun_uikit_ExRecycleView_cun_uikit_swipeableDirection,
                0);

        a.recycle();
    }

    public boolean isDraggableEnable() {
        return draggableEnable;
    }

    /**
     * The helper stays attached while either drag or swipe is on. Turning drag off while swipe is
     * on leaves it attached, and turning off the last one detaches it.
     */
    public void setDraggableEnable(boolean enable) {
        if(enable != this.draggableEnable){
            this.draggableEnable = enable;
            boolean touchable = this.draggableEnable || this.swipeableEnable;
            if(touchable != this.touchable){
                setTouchable(touchable);
                this.touchable = touchable;
            }
        }
    }

    /**
     * Takes effect on the next gesture, because getMovementFlags reads the field each time it is
     * asked.
     */
    public void setDragDirectionFlags(int dragDirectionFlags) {
        this.dragDirectionFlags = dragDirectionFlags;
    }

    public boolean isSwipeableEnabled() {
        return swipeableEnable;
    }

    /**
     * Mirrors setDraggableEnable: the helper is attached or detached only when the combined
     * drag-or-swipe state flips.
     */
    public void setSwipeableEnabled(boolean enabled) {
        if(this.swipeableEnable != enabled){
            this.swipeableEnable = enabled;
            boolean touchable = this.draggableEnable || this.swipeableEnable;
            if(touchable != this.touchable){
                setTouchable(touchable);
                this.touchable = touchable;
            }
        }
    }

    public void setSwipeDirectionFlags(int swipeDirectionFlags) {
        this.swipeDirectionFlags = swipeDirectionFlags;
    }

    /**
     * Passing null to attachToRecyclerView detaches the helper from the view, so no touch gestures
     * are intercepted while both modes are off.
     */
    private void setTouchable(boolean touchable) {
        if(touchable){
            itemTouchHelper.attachToRecyclerView(this);
        } else {
            itemTouchHelper.attachToRecyclerView(null);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // RecyclerView's constructor can call this override before field initializers run, when
        // visibleItemAssit is still null; the constructor then passes the layout manager to the
        // tracker itself.
        if(visibleItemAssit != null) {
            visibleItemAssit.setLayoutManager(layout);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is moved off the previous adapter onto the new one. Setting the same
        // adapter again unregisters and re-registers it, so it stays registered once; null leaves
        // no adapter observed.
        super.setAdapter(adapter);
        if(this.adapter != null){
            this.adapter.unregisterAdapterDataObserver(dataObserver);
        }
        this.adapter = adapter;
        if(this.adapter != null){
            this.adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Clearing the listener removes the scroll listener, while the data observer stays registered
     * and is stopped by the null check in notifyItemVisibility. A non-null listener also calls
     * reset on the tracker before it is stored.
     */
    public void setOnItemVisibilityListener(OnItemVisibilityListener listener){
        if(listener == null) {
            removeOnScrollListener(scrollListener);
        } else {
            this.addOnScrollListener(scrollListener);
            visibleItemAssit.reset();
        }
        this.visibilityListener = listener;
    }

    /**
     * Scroll events pass false, so the listener hears only when updateVisiblePositions returns
     * true. Data changes pass true and always report, even if the visible positions are unchanged.
     */
    private void notifyItemVisibility(boolean forceNotify){
        if(visibilityListener != null) {
            boolean visibleChanged = visibleItemAssit.updateVisiblePositions();
            if(forceNotify || visibleChanged){
                // Argument order is first visible, first completely visible, last completely
                // visible, last visible, matching the interface parameters.
                visibilityListener.onVisibilityChanged(
                        visibleItemAssit.firstVisiblePosition,
                        visibleItemAssit.firstCompletelyVisiblePosition,
                        visibleItemAssit.lastCompletelyVisiblePosition,
                        visibleItemAssit.lastVisiblePosition
                );
            }
        }
    }

    /**
     * Duplicate registrations, judged by equals, and null are ignored; listeners are called in the
     * order they were added.
     */
    public void addOnItemDragListener(OnItemDragListener listener){
        if(dragListeners.contains(listener)){
            return;
        }
        if(listener != null) {
            dragListeners.add(listener);
        }
    }

    public void removeOnItemDragListener(OnItemDragListener listener){
        if(listener != null) {
            dragListeners.remove(listener);
        }
    }

    /**
     * Each dispatcher loops over the list directly, so all registered listeners receive the same
     * holder and positions.
     */
    private void dispatchDragStart(RecyclerView.ViewHolder holder, int adapterPotion){
        for(OnItemDragListener listener : dragListeners){
            listener.onItemDragStart(holder, adapterPotion);
        }
    }

    private void dispatchDragMove(RecyclerView.ViewHolder srcHolder, int srcPosition, ViewHolder targetHolder, int targetPotion){
        for(OnItemDragListener listener : dragListeners){
            listener.onItemMoved(srcHolder, srcPosition, targetHolder, targetPotion);
        }
    }

    private void dispatchDragEnd(RecyclerView.ViewHolder holder, int adapterPotion){
        for(OnItemDragListener listener : dragListeners){
            listener.onItemDragEnd(holder, adapterPotion);
        }
    }

    /**
     * Same rules as the drag list: duplicates and null are not added.
     */
    public void addOnItemSwipeListener(OnItemSwipeListener listener){
        if(swipeListeners.contains(listener)){
            return;
        }
        if(listener != null) {
            swipeListeners.add(listener);
        }
    }

    public void removeOnItemDragListener(OnItemSwipeListener listener){
        if(listener != null) {
            swipeListeners.remove(listener);
        }
    }

    /**
     * The position is read once before the loop so every listener gets the same value;
     * getAdapterPosition can return RecyclerView.NO_POSITION while adapter updates are pending.
     */
    private void dispatchSwipeStart(RecyclerView.ViewHolder holder){
        int adapterPosition = holder.getAdapterPosition();
        for(OnItemSwipeListener listener : swipeListeners){
            listener.onItemSwipeStart(holder, adapterPosition);
        }
    }

    private void dispatchSwipeDraw(Canvas c, RecyclerView.ViewHolder holder, float dX, float dY, boolean isCurrentlyActive){
        int adapterPosition = holder.getAdapterPosition();
        for(OnItemSwipeListener listener : swipeListeners){
            listener.onItemSwipeDraw(c, holder, adapterPosition, dX, dY, isCurrentlyActive);
        }
    }

    private void dispatchSwiped(RecyclerView.ViewHolder holder, int direction){
        int adapterPosition = holder.getAdapterPosition();
        for(OnItemSwipeListener listener : swipeListeners){
            listener.onItemSwiped(holder, direction, adapterPosition);
        }
    }

    private void dispatchSwipeEnd(RecyclerView.ViewHolder holder){
        int adapterPosition = holder.getAdapterPosition();
        for(OnItemSwipeListener listener : swipeListeners){
            listener.onItemSwipeEnd(holder, adapterPosition);
        }
    }

    /**
     * Fired from scroll callbacks and adapter data changes, with the tracker's four positions.
     */
    public interface OnItemVisibilityListener {
        void onVisibilityChanged(int visibleItemPosition, int completeVisibility, int completeItemEndVisibility, int visibleItemEndPosition);
    }

    /**
     * Driven by ItemTouchHelper through the inner callback: start on selection, move on each
     * accepted swap, end when the view is cleared.
     */
    public interface OnItemDragListener {

        void onItemDragStart(RecyclerView.ViewHolder itemHolder, int adapterPotion);

        void onItemMoved(RecyclerView.ViewHolder srcHolder, int srcPosition, RecyclerView.ViewHolder targetHolder, int targetPosition);

        void onItemDragEnd(RecyclerView.ViewHolder itemHolder, int adapterPotion);
    }

    /**
     * Start on selection, draw on each over-draw frame of a swipe, swiped once the threshold is
     * passed, end when the view is cleared.
     */
    public interface OnItemSwipeListener {
        void onItemSwipeStart(RecyclerView.ViewHolder itemHolder, int adapterPotion);

        void onItemSwipeDraw(Canvas c, RecyclerView.ViewHolder itemHolder, int adapterPotion, float dX, float dY, boolean isCurrentlyActive);

        void onItemSwiped(RecyclerView.ViewHolder itemHolder, int direction, int adapterPotion);

        void onItemSwipeEnd(RecyclerView.ViewHolder itemHolder, int adapterPotion);
    }

    /**
     * Each override calls super first and then forces a visibility report, since inserts, removals
     * and moves can shift positions without any scroll.
     */
    class ExtendedAdapterDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            notifyItemVisibility(true);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            notifyItemVisibility(true);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            notifyItemVisibility(true);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            notifyItemVisibility(true);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            notifyItemVisibility(true);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            notifyItemVisibility(true);
        }
    }

    /**
     * Passes false, so scroll-driven reports fire only when the visible range actually changes.
     */
    class BaseCommonListener extends OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            notifyItemVisibility(false);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            notifyItemVisibility(false);
        }

    }

    class BaseItemTouchHelper extends ItemTouchHelper.Callback {

        @Override
        public boolean isLongPressDragEnabled() {
            // Dragging starts on long press only while drag is enabled; the value is read on each
            // gesture, so toggling it needs no re-attach.
            return draggableEnable;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return swipeableEnable;
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Every holder gets the same masks. With both masks zero no direction is allowed, so
            // nothing moves even while the helper is attached.
            final int movementFlags = makeMovementFlags(dragDirectionFlags, swipeDirectionFlags);
            return movementFlags;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // ItemTouchHelper passes a null holder for the idle state, and only the drag and swipe
            // branches touch the holder. The tag records which gesture began, because clearView
            // gets no action state.
            if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                viewHolder.itemView.setTag(R.id.cun_uikit_exrecycleview_viewholder_tag_touchstate,
                        ItemTouchHelper.ACTION_STATE_DRAG);
                int adapterPosition = viewHolder.getAdapterPosition();
                dispatchDragStart(viewHolder, adapterPosition);
            } else if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                viewHolder.itemView.setTag(R.id.cun_uikit_exrecycleview_viewholder_tag_touchstate,
                        ItemTouchHelper.ACTION_STATE_SWIPE);
                dispatchSwipeStart(viewHolder);
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Views that were never tagged, such as those cleared without a drag or swipe start,
            // fire no end event.
            Object stateTag = viewHolder.itemView.getTag(R.id.cun_uikit_exrecycleview_viewholder_tag_touchstate);
            if(stateTag != null && stateTag instanceof Integer) {
                int state = (Integer) stateTag;
                if(state == ItemTouchHelper.ACTION_STATE_DRAG) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    dispatchDragEnd(viewHolder, adapterPosition);
                } else if(state == ItemTouchHelper.ACTION_STATE_SWIPE){
                    dispatchSwipeEnd(viewHolder);
                }
                // Clearing the tag keeps a recycled holder from firing a stale end event in a
                // later clearView.
                viewHolder.itemView.setTag(R.id.cun_uikit_exrecycleview_viewholder_tag_touchstate, null);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
            int srcPosition = srcViewHolder.getAdapterPosition();
            int targetPosition = targetViewHolder.getAdapterPosition();
            // Nothing here changes the adapter data; listeners receive both positions. Returning
            // true tells ItemTouchHelper the move was accepted.
            dispatchDragMove(srcViewHolder, srcPosition, targetViewHolder, targetPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            dispatchSwiped(viewHolder, direction);
        }

        @Override
        public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
            // A dragged view must cover 10% of a neighbour's size before onMove is tried; for a
            // 200 px tall row that is 20 px.
            return 0.1F;
        }

        @Override
        public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
            // An item counts as swiped only after moving 70% of its size; for a 1000 px wide row
            // that is 700 px, released earlier it springs back.
            return 0.7F;
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Over-draw runs after the item views are drawn, so swipe listeners can paint on top
            // of the moving item; drag frames are not forwarded.
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                dispatchSwipeDraw(c, viewHolder, dX, dY, isCurrentlyActive);
            }
        }
    }

}
