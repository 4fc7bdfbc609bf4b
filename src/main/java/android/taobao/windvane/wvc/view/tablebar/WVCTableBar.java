/*
 * Builds a horizontally scrolling tab bar from a table-bar node. The constructor parses the
 * active-state attributes, then creates one view per item through its view manager and places each
 * view in a FrameLayout at a left margin equal to the summed widths of the items before it, kept
 * in position[]. An optional IndicatorView uses the same offsets. A click restores the normal
 * style of previously highlighted TextViews from the ViewStyleHolder saved in their tags, applies
 * the active style to the clicked item and fires an "onchange" event with its index. The bar also
 * listens to the render engine's scroll view and moves its top margin for the "fixed" and "sticky"
 * position styles until destroy unregisters it.
 */
package android.taobao.windvane.wvc.view.tablebar;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.event.WVMotionEvent;
import android.taobao.windvane.wvc.parse.DisplayMetricsHolder;
import android.taobao.windvane.wvc.parse.PixelUtil;
import android.taobao.windvane.wvc.parse.node.WVCRootNode;
import android.taobao.windvane.wvc.parse.node.WVCTableBarNode;
import android.taobao.windvane.wvc.view.IWVCView;
import android.taobao.windvane.wvc.view.color.WVColorTool;
import android.taobao.windvane.wvc.view.scroll.WVCOnFlingChangeListener;
import android.taobao.windvane.wvc.view.scroll.WVCOnScrollChangedListener;
import android.taobao.windvane.wvc.viewmanager.WVCInstanceManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewGroupManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

public class WVCTableBar extends HorizontalScrollView
        implements IWVCView, WVCOnFlingChangeListener, WVCOnScrollChangedListener, View.OnClickListener {

    /**
     * Each TextView given the active style is appended here so resetNegativityStatus can restore
     * it; the list is cleared only in destroy.
     */
    public ArrayList<TextView> textViews = new ArrayList<>();
    WVCTableBarNode tableBarNode;
    /**
     * Both values are matched as substrings of the node's position style in the scroll callbacks.
     */
    private String FIXED = "fixed";
    private String STICKY = "sticky";
    private String TAG = "WVCTableBar";
    private String positionStyle;
    private boolean activeBorderBottom;
    FrameLayout mItemContainer;
    //indicator view
    IndicatorView indicatorView;
    //item  position
    private int[] position;
    int active = 0; //thr active item index
    private int activeBorderColor;
    private int activeItemColor;
    private int activeItemBackgroundColor;
    private String activeItemFontWeight;
    private float activeBorderWidth;
    /**
     * 0 means the active style leaves the text size unchanged.
     */
    private float activeItemFontSize = 0;
    private String activeItemFontStyle;
    private boolean activeBorderDisplay = true;
    private boolean activeAnimation;
    private int itemCount = 0;
    /**
     * Scroll Y seen by the previous callback; fixed mode moves the bar by the difference from it.
     */
    private int lastScrollViewY = 0;
    /**
     * -1 means not yet captured; the first scroll or fling callback records the bar's original top
     * margin here.
     */
    private int orgTopMargin = -1;

    /**
     * Normal state of one TextView, saved before the active style overwrites it and stored in that
     * TextView's tag.
     */
    public static class ViewStyleHolder {
        public float negativeItemFontSize;
        public View parentView;

        public int negativeItemColor; //normal item TextView color
        public Drawable negativeItemBackgroundColor; //normal item BackgroundColor
        public Typeface negativeTypeface; //normal item Typeface
    }

    public WVCTableBar(Context context, WVCCSSNode node, WVCRenderEngine engine) {
        super(context);
        // Any other node type leaves itemCount at 0, so initNavigation builds no items.
        if (node != null && node instanceof WVCTableBarNode) {
            tableBarNode = (WVCTableBarNode) node;
            if (tableBarNode.attrs != null) {
                parseActiveStyle(tableBarNode.attrs.attrs);
            }
            if (tableBarNode.items != null) {
                itemCount = tableBarNode.items.size();
            }
            positionStyle = tableBarNode.styles.getString("position");
        }
        initNavigation(itemCount);
        // Registers for scroll and fling callbacks; destroy removes the registration.
        WVCRenderEngine.getInstance().getScrollView().registerListener(this);
        setHorizontalScrollBarEnabled(false);
    }

    public void setActive(int index) {
        // An index beyond the created children is logged and ignored.
        if (index >= mItemContainer.getChildCount()) {
            TaoLog.w(TAG, "setActive:" + index + "  failed");
            return;
        }
        changeSelectStyle(mItemContainer.getChildAt(index), index);
    }

    public void initNavigation(int itemLength) {
        if (itemLength > 0) {
            position = new int[itemLength + 1];

            WVCInstanceManager wvcInstanceManager = WVCInstanceManager.getInstance();
            mItemContainer = new FrameLayout(getContext());
            int i = 0;
            // The loop also stops at once if the node has no item list.
            while (tableBarNode.items != null && i < itemLength) {
                WVCCSSNode itemNode = tableBarNode.items.get(i);
                // Each item view is built by the manager matching the node's name: it is created,
                // given its child hierarchy if it is a group, linked to its node, then styled and
                // bound to data.
                WVCViewManager viewManager = wvcInstanceManager.getViewManagerByName(itemNode.getName());
                //create itemView
                View itemContainerView = viewManager.createViewInstance(
                    getContext(),
                    itemNode,
                    WVCRenderEngine.getInstance());

                if (viewManager instanceof WVCViewGroupManager) {
                    ((WVCViewGroupManager) viewManager).createViewHierarchy((ViewGroup) itemContainerView, itemNode,
                        WVCRenderEngine.getInstance());
                }

                viewManager.setNode(itemContainerView, itemNode);

                viewManager.applyStyle(itemContainerView, itemNode);

                viewManager.bindData(itemContainerView, itemNode);

                // Runs the CSS layout so the width and height read next hold computed values.
                itemNode.onCSSLayout();
                int containerHeight = (int) itemNode.getLayoutHeight();
                int containerWidth = (int) itemNode.getLayoutWidth();

                // A computed size of 0 falls back to WRAP_CONTENT.
                containerHeight = (containerHeight == 0) ? LayoutParams.WRAP_CONTENT : containerHeight;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (containerWidth == 0) ? LayoutParams.WRAP_CONTENT : containerWidth,
                    containerHeight);

                // offsets use the measured width, not the wrap-content fallback
                position[0] = 0;
                // With widths 100, 80 and 0 the offsets become {0, 100, 180, 180}; the third item
                // still wraps its content but takes no width in the offsets.
                position[i + 1] = containerWidth + position[i];
                // Items share one FrameLayout, so this left margin alone places each item beside
                // the previous ones.
                layoutParams.setMargins(position[i], layoutParams.topMargin, 0, 0);

                itemContainerView.setLayoutParams(layoutParams);

                if (viewManager instanceof WVCViewGroupManager) {
                    ((WVCViewGroupManager) viewManager).layout((ViewGroup) itemContainerView, itemNode);
                }
                // onClick reads this tag as the item index.
                itemContainerView.setTag(i);
                itemContainerView.setOnClickListener(this);

                // Adding at index i keeps child index equal to item index, which setActive and the
                // layout listener depend on.
                mItemContainer.addView(itemContainerView, i);
                i++;
            }

            //add  to scrollView
            addView(mItemContainer);

            //add indicatorView
            if (activeBorderDisplay) {
                indicatorView = new IndicatorView(getContext());
                // The indicator spans the full item width, position[last]; activeBorderWidth gives
                // its thickness and activeBorderColor is passed in the width slot that initView
                // applies as the color.
                indicatorView.initView(
                    mItemContainer,
                    (int) (activeBorderWidth),
                    activeBorderColor,
                    activeBorderBottom,
                    position[position.length - 1]);
                indicatorView.selectItem(active, position);
            }

            // Selection styling is applied after the first layout, only when active is within
            // range. The listener is removed after its first call. JELLY_BEAN added
            // removeOnGlobalLayoutListener; older releases use the deprecated name.
            getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (active < mItemContainer.getChildCount()) {
                            changeSelectStyle(mItemContainer.getChildAt(active), active);
                        }

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        } else {
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        }

                    }
                });
        }

    }

    private void parseActiveStyle(Map<String, String> attrs) {
        try {
            // A non-numeric value makes parseInt throw; the catch below then skips every attribute
            // read after this point, and those keep their defaults.
            String tempActive = attrs.get("active");
            if (tempActive != null) {
                active = Integer.parseInt(tempActive);
            }
            String tempActiveAnimation = attrs.get("activeAnimation");
            if (tempActiveAnimation != null) {
                activeAnimation = tempActiveAnimation.contains("true");
            }
            String tempActiveBG = attrs.get("activeItemBackgroundColor");
            if (tempActiveBG != null) {
                activeItemBackgroundColor = WVColorTool.parseColor(tempActiveBG);
            }

            String tempActiveColor = attrs.get("activeItemColor");
            if (tempActiveColor != null) {
                activeItemColor = WVColorTool.parseColor(tempActiveColor);
            }
            String size = attrs.get("activeItemFontSize");
            if (size != null) {
                activeItemFontSize = PixelUtil.getFloat(
                    size,
                    14.0F);
            }
            String weight = attrs.get("activeItemFontWeight");
            if (weight != null) {
                activeItemFontWeight = weight;
            }
            String fontStyle = attrs.get("activeItemFontStyle");
            if (fontStyle != null) {
                activeItemFontStyle = fontStyle;
            }
            String borderShow = attrs.get("activeBorderDisplay");
            if (borderShow != null) {
                activeBorderDisplay = borderShow.contains("true");
            }
            String borderBottom = attrs.get("activeBorderBottom");
            if (borderBottom != null) {
                activeBorderBottom = borderBottom.contains("true");
            }
            String borderWidth = attrs.get("activeBorderWidth");
            if (borderWidth != null) {
                activeBorderWidth = PixelUtil.getFloat(
                    borderWidth,
                    2 * DisplayMetricsHolder.getDisplayMetrics().density);

                // The parsed border width is converted from DIP to pixels before it is used as the
                // line thickness.
                activeBorderWidth = PixelUtil.toPixelFromDIP(activeBorderWidth);
            }

            String borderColor = attrs.get("activeBorderColor");
            if (borderColor != null) {
                activeBorderColor = WVColorTool.parseColor(borderColor);
            }

        } catch (Exception e) {
            TaoLog.e(TAG, e.getMessage());
        }

    }

    @Override
    public boolean notifyViewDomDataHasChange(WVCRootNode mRootNode) {
        return false;
    }

    @Override
    public WVCCSSNode getNode() {
        return tableBarNode;
    }

    @Override
    public void setNode(WVCCSSNode node) {
        // Nodes of other types are ignored and the current node is kept.
        if (node != null && node instanceof WVCTableBarNode) {
            this.tableBarNode = (WVCTableBarNode) node;
        }
    }

    @Override
    public void destroy(int flag) {
        // Stops the scroll callbacks and forgets the styled TextViews; the child views themselves
        // stay in place.
        WVCRenderEngine.getInstance().getScrollView().removeScrollListener(this);
        tableBarNode = null;
        textViews.clear();
    }

    @Override
    public void onClick(View view) {
        if (view.getTag() != null) {
            TaoLog.d(TAG, "onClick ");
            // The tag is the item index set in initNavigation.
            int current = (int) (Integer) view.getTag();
            changeSelectStyle(view, current);

            WVMotionEvent wvMotionEvent = new WVMotionEvent("onchange");
            wvMotionEvent.currentItem = current;
            wvMotionEvent.id = tableBarNode.getNodeId();
            wvMotionEvent.fireEvent();
        }
    }

    /**
     * change selected item style
     */
    final void changeSelectStyle(View view, int currentItem) {
        if (activeBorderDisplay && indicatorView != null) {
            indicatorView.selectItem(currentItem, position);
        }

        // Resetting must come first; running it after setSelectStyle would undo the style just
        // applied to the new item.
        resetNegativityStatus(view);
        setSelectStyle(view, view);
    }

    /**
     * set selected item style
     *
     * @param view       item
     * @param parentView TabBar include item
     */

    void setSelectStyle(View view, View parentView) {
        // Walks the whole item subtree depth-first, so every TextView in it gets the active style,
        // while parentView stays the item's root view.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = ((ViewGroup) view).getChildAt(i);
                setSelectStyle(v, parentView);
            }
        }

        ViewStyleHolder viewStyleHolder = new ViewStyleHolder();

        if (view instanceof TextView) {
            TextView text = (TextView) view;
            viewStyleHolder.negativeItemColor = text.getCurrentTextColor(); //Save ColorState

            //Set the selected status of the subview style
            text.setTextColor(activeItemColor);

            //font size
            viewStyleHolder.negativeItemFontSize = text.getTextSize();
            if (activeItemFontSize != 0) {
                text.setTextSize(activeItemFontSize);
            }

            //save default  Typeface
            viewStyleHolder.negativeTypeface = text.getTypeface();

            if (activeItemFontWeight != null && activeItemFontWeight.contains("bold")) {
                text.setTypeface(Typeface.create(text.getTypeface(), Typeface.BOLD));
            }

            if (activeItemFontStyle != null && activeItemFontStyle.contains("italic")) {
                text.setTypeface(Typeface.create(text.getTypeface(), Typeface.ITALIC));
            }

            //the activeItemBackgroundColor
            viewStyleHolder.parentView = parentView;
            // Each TextView saves the root's background before replacing it; only the first
            // TextView in the item saves the original, and later ones save the active color.
            viewStyleHolder.negativeItemBackgroundColor = parentView.getBackground(); //Save ColorState
            parentView.setBackgroundColor(activeItemBackgroundColor);

            // Overwrites any earlier tag on the TextView with the new holder.
            text.setTag(viewStyleHolder);
            textViews.add(text);
        }
    }

    /**
     * A normal status was restored to other views
     */
    private void resetNegativityStatus(View view) {
        if (textViews != null && textViews.size() > 0) {
            // Walking from last to first means the earliest saved background, the item's original,
            // is applied last, so it wins over the active-color copies saved by later TextViews.
            for (int i = textViews.size() - 1; i >= 0; i--) {
                TextView textView = textViews.get(i);
                //Restore the normal style of other views
                if (textView.getTag() != null && textView.getTag() instanceof ViewStyleHolder) {
                    ViewStyleHolder realCsst = (ViewStyleHolder) textView.getTag();

                    //font size
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, realCsst.negativeItemFontSize);
                    textView.setTextColor(realCsst.negativeItemColor);
                    textView.setTypeface(realCsst.negativeTypeface);

                    //Restore the background
                    realCsst.parentView.setBackgroundDrawable(realCsst.negativeItemBackgroundColor);
                }
            }
        }

    }

    @Override
    public void onScrollChanged(View view, int l, int t, int oldl, int oldt) {
        // Without layout params a MATCH_PARENT set is made; the new margin only takes effect once
        // it is applied through setLayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        }

        int scrollViewY = WVCRenderEngine.getInstance().getScrollView().getScrollY();
        int lvTopScrollY = layoutParams.topMargin - scrollViewY;

        if (orgTopMargin == -1) {
            orgTopMargin = layoutParams.topMargin;
        }
        TaoLog.d(TAG, "  lvTopScrollY: " + lvTopScrollY + "  scrollViewY:" + scrollViewY);
        if (positionStyle != null && positionStyle.contains(FIXED)) {
            // Shifts the margin by the scroll delta so the bar keeps its on-screen spot; with
            // margin 200, last scroll 0 and scroll 50 the margin becomes 250, still 200 on screen.
            layoutParams.topMargin = layoutParams.topMargin + scrollViewY - lastScrollViewY;
            setLayoutParams(layoutParams);
        }

        if (positionStyle != null && positionStyle.contains(STICKY)) {
            int matrixTop = orgTopMargin;
            // For an original margin of 300: at scroll 100 the margin stays 300; at scroll 450 it
            // becomes 450, so the bar stays pinned to the top of the visible area.
            if (scrollViewY > orgTopMargin) {
                matrixTop = scrollViewY;
            }
            layoutParams.topMargin = matrixTop;
            setLayoutParams(layoutParams);
            TaoLog.d(TAG, "STICKY top:" + matrixTop);
        }
        // Stored so the next callback can compute the fixed-mode delta.
        lastScrollViewY = scrollViewY;
        // Keeps the moved bar drawn above sibling views it now overlaps.
        bringToFront();

    }

    @Override
    public void onFling() {
        TaoLog.d("XXX-1", "onFling:");
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        }

        // Repeats the scroll-callback margin update so the bar keeps up during a fling, but
        // without bringToFront.
        int scrollViewY = WVCRenderEngine.getInstance().getScrollView().getScrollY();
        int lvTopScrollY = layoutParams.topMargin - scrollViewY;

        if (orgTopMargin == -1) {
            orgTopMargin = layoutParams.topMargin;
        }
        TaoLog.d(TAG, "  lvTopScrollY: " + lvTopScrollY + "  scrollViewY:" + scrollViewY);
        if (positionStyle != null && positionStyle.contains(FIXED)) {
            layoutParams.topMargin = layoutParams.topMargin + scrollViewY - lastScrollViewY;
            setLayoutParams(layoutParams);
        }

        if (positionStyle != null && positionStyle.contains(STICKY)) {
            int matrixTop = orgTopMargin;
            if (scrollViewY > orgTopMargin) {
                matrixTop = scrollViewY;
            }
            layoutParams.topMargin = matrixTop;
            setLayoutParams(layoutParams);
            TaoLog.d(TAG, "STICKY top:" + matrixTop);
        }
        lastScrollViewY = scrollViewY;

    }

    @Override
    public void onStopFling() {

    }

}
