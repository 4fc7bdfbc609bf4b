/*
 * Shows a horizontal bubble of text items over an Activity, placed against an anchor row inside a
 * LoadMoreListView. The constructor builds the bubble once, inside a transparent full-screen
 * FrameLayout. show adds that container to the window's decor view and hooks scroll and size
 * listeners onto the list; dismiss removes the container and unhooks them. updatePosition is
 * called from show, from the scroll listener and from BubbleLayout on a size change; it recomputes
 * the bubble's left and top from the global visible rects of the anchor and the list. Clicking an
 * item dismisses the popup, then reports that item's id to the ItemClickCallback.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.icbu.openatm.activity.ui.LoadMoreListView;

import pnf.this_.object.does.not.Exist;

/**
 * 用于显示消息的浮动菜单
 */
public class FloatingMenuPopup {

    /**
     * Receives the view id of the clicked item, which is the matching entry of the itemIds array.
     */
    public static interface ItemClickCallback {
        public void onClick(int itemId);
    }

    private Activity mActivity;

    /**
     * The full-screen transparent frame; its only child, at index 0, is the bubble that
     * updatePosition moves.
     */
    private FrameLayout mContainer;

    private View mAnchorView;
    LoadMoreListView mListView;
    /**
     * The adapter position of the anchor row, checked by ScrollVisibilityListener2 to decide
     * whether the bubble may show.
     */
    int mAnchorIndex;
    private int mArrowX;
    private int mArrowY;

    /**
     * Cleared by the scroll listener when the anchor row scrolls out of range; while false,
     * updatePosition keeps the bubble invisible.
     */
    boolean mVisibleFlag = true;
    /**
     * Guards show and dismiss, so the container is added to the decor view at most once and
     * removed only while shown.
     */
    private boolean mShowing = false;
    private int[] mItemIds;
    /**
     * String resource ids, parallel to mItemIds; there must be at least as many entries as in
     * mItemIds.
     */
    private int[] mItemTexts;
    /**
     * Holds the value from DialogUtils.getScreenHeight and is used only in the vertical correction
     * inside updatePosition.
     */
    private int mStatusBarHeight;

    ItemClickCallback mCallback;

    private AbsListView.OnScrollListener mScrollListener = new ScrollVisibilityListener2(this);
    private View.OnClickListener mItemClickListener = new PopupClickListener2(this);

    public FloatingMenuPopup(Activity activity, int[] itemIds, int[] itemTexts, ItemClickCallback callback) {
        mActivity = activity;
        mItemIds = itemIds;
        mItemTexts = itemTexts;
        mCallback = callback;
        // The value read here is what updatePosition later subtracts the container height from.
        mStatusBarHeight = DialogUtils.getScreenHeight(activity);
        buildContent();
    }

    private void buildContent() {
        Exist.b(Exist.a() ? 1 : 0);
        LinearLayout layout = new BubbleLayout(this, mActivity);

        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        int vPadding = DialogUtils.dpToPx(6, mActivity.getResources());
        int hPadding = DialogUtils.dpToPx(12, mActivity.getResources());

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // This one params object is shared by every item, so each item gets the same weight and
        // centring.
        lp.weight = 0.1f;
        lp.gravity = Gravity.CENTER;

        // Items and dividers alternate. With three ids the children are item, divider, item,
        // divider, item, since no divider follows the last item.
        for (int i = 0; i < mItemIds.length; ++i) {
            TextView item = new TextView(mActivity);
            // setText with an int loads a string resource, so each entry of mItemTexts must be a
            // resource id.
            item.setText(mItemTexts[i]);
            item.setId(mItemIds[i]);
            item.setPadding(hPadding, vPadding, hPadding, vPadding);
            item.setGravity(Gravity.CENTER);

            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            item.setOnClickListener(mItemClickListener);

            layout.addView(item, lp);
            if (i < mItemIds.length - 1) {
                layout.addView(createDivider());
            }
        }

        // Touches on the bubble that land outside its bounds dismiss the popup; touches inside are
        // left to the items.
        layout.setOnTouchListener(new OutsideTouchListener(this));


        FrameLayout container = new FrameLayout(mActivity);
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The bubble starts at the frame's top-left; updatePosition then places it with an
        // explicit layout call.
        flp.gravity = Gravity.LEFT | Gravity.TOP;
        container.addView(layout, flp);
        container.setBackgroundColor(Color.TRANSPARENT);
        // The frame fills the window, so a touch anywhere outside the bubble reaches this listener
        // and closes the popup.
        container.setOnTouchListener(new DismissTouchListener(this));

        mContainer = container;
    }

    private View createDivider() {
        Exist.b(Exist.a() ? 1 : 0);
        final View view = new View(mActivity);
        // A one-pixel-wide white line that stretches to the bubble's height.
        view.setLayoutParams(new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    /**
     * Calling show again while it is showing only rebinds the anchor, list and index, and moves
     * the bubble.
     */
    public void show(int index, View anchorView, LoadMoreListView listView) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!mShowing) {
            // The container is added on top of the whole window content, full width and height, so
            // global screen rects map onto it.
            ViewGroup parent = (ViewGroup) mActivity.getWindow().getDecorView();
            ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            parent.addView(mContainer, vlp);
            mShowing = true;
        }
        mAnchorView = anchorView;
        mListView = listView;
        // Replaces any size listener the list already had; dismiss later sets it back to null
        // rather than restoring the old one.
        mListView.setOnSizeChangedListener(new SizeChangeListener(this));

        mAnchorIndex = index;
        // Also replaces the list's existing scroll listener; dismiss clears it to null.
        mListView.setOnScrollListener(mScrollListener);
        updatePosition();
    }

    final void updatePosition() {
        Exist.b(Exist.a() ? 1 : 0);
        // Before the first show, the anchor and list are null. BubbleLayout can call this early,
        // so it returns without doing anything.
        if (mAnchorView == null || mListView == null || mContainer == null) {
            return;
        }
        Rect anchorRect = new Rect();
        mAnchorView.getGlobalVisibleRect(anchorRect);

        Rect listRect = new Rect();
        mListView.getGlobalVisibleRect(listRect);

        // A 10dp gap kept between the bubble and the list's top and bottom edges when choosing
        // above or below.
        int marginSize = DialogUtils.dpToPx(10, mActivity.getResources());

        final View menuView = mContainer.getChildAt(0);
        // These sizes are zero until the bubble has been measured; BubbleLayout calls this again
        // once they change.
        final int menuViewWidth = menuView.getWidth();
        final int menuViewHeight = menuView.getHeight();

        // 默认宝泡与锚点居中
        mArrowX = (anchorRect.left + anchorRect.right - menuViewWidth) >> 1;

        // 如果泡泡不在ListView内部，对齐到ListView
        if (mArrowX < listRect.left) {
            // mArrowX starts centred on the anchor. For example, an anchor spanning 100 to 300
            // with a 120-wide bubble gives (400 − 120) / 2 = 140. It is then pulled back inside
            // the list's left edge here, or its right edge below.
            mArrowX = listRect.left;
        } else if (mArrowX + menuViewWidth > listRect.right) {
            mArrowX = listRect.right - menuViewWidth;
        }

        // 默认对齐到锚点的上方
        mArrowY = anchorRect.top - menuViewHeight;

        // 如果对齐到上方会超出ListView的上方，对齐到锚点下方
        if (mArrowY < listRect.top + marginSize) {
            // Above the anchor would come within 10dp of the list top, so try just below the
            // anchor instead.
            mArrowY = anchorRect.bottom;
            // 如果对齐到下方也超出ListView的下方，居中对齐到ListView上
            if (mArrowY + menuViewHeight > listRect.bottom - marginSize) {
                // Neither side fits, so centre the bubble vertically on the list. For a list from
                // 200 to 800 with a 60-tall bubble, that gives (1000 − 60) / 2 = 470.
                mArrowY = (listRect.top + listRect.bottom - menuViewHeight) >> 1;

                // 重设泡泡背景
                menuView.setBackgroundResource(R.drawable.atm_message_up_menu);
            } else {
                // 重设泡泡背景
                menuView.setBackgroundResource(R.drawable.atm_message_down_menu);
            }

        } else {
            // 重设泡泡背景
            menuView.setBackgroundResource(R.drawable.atm_message_up_menu);
        }

        // Skipped until the container has a height. Otherwise it moves the top up by the
        // getScreenHeight value minus the container height: with 1920 and 1860, the top moves up
        // by 60.
        if (mContainer != null && mContainer.getHeight() != 0) {
            mArrowY = mArrowY - (mStatusBarHeight - mContainer.getHeight());
        }
        // The bubble is hidden when its top is at or above the list top, when its bottom is at or
        // below the list bottom, or when the scroll listener has cleared the visibility flag.
        menuView.setVisibility(mArrowY <= listRect.top || mArrowY + menuViewHeight >= listRect.bottom ||
                !mVisibleFlag ? View.INVISIBLE : View.VISIBLE);
        if (menuView.getVisibility() == View.VISIBLE) {
            // The bubble is laid out directly at the computed rect instead of being placed through
            // the frame's layout params.
            menuView.layout(mArrowX, mArrowY, mArrowX + menuViewWidth, mArrowY + menuViewHeight);
        }
    }

    public void dismiss() {
        Exist.b(Exist.a() ? 1 : 0);
        // Repeated calls do nothing after the first one, because mShowing is already false.
        if (mShowing) {
            mShowing = false;
            ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(mContainer);
            // This unhooks the list, so later scrolls and resizes no longer reach this popup.
            mListView.setOnScrollListener(null);
            mListView.setOnSizeChangedListener(null);
        }
    }

}
