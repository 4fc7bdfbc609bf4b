/*
 * Page adapter for the slider. Each item index gets a view built through the view manager
 * registered for the item node's name, and that view is kept in viewCache. instantiateItem reuses
 * or builds the view, adds it to the pager and returns it as the page key, which isViewFromObject
 * compares by identity.
 */
package android.taobao.windvane.wvc.view.slider;

import android.support.v4.view.PagerAdapter;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.wvc.WVCRenderEngine;
import android.taobao.windvane.wvc.csslayout.WVCCSSNode;
import android.taobao.windvane.wvc.parse.node.WVSliderNode;
import android.taobao.windvane.wvc.viewmanager.WVCInstanceManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewGroupManager;
import android.taobao.windvane.wvc.viewmanager.WVCViewManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports Integer.MAX_VALUE pages, or none without items, and maps each position to an item by
 * modulo. One view is built per item index and reused.
 */
public class WVSliderAdapter extends PagerAdapter {

    private WVSliderNode sliderNode;
    private String TAG = "WVSliderAdapter";
    /**
     * Maps item index to view; entries are cleared only by destroy, so each item's view outlives
     * page changes.
     */
    private Map<Integer, View> viewCache = new HashMap<Integer, View>();

    public WVSliderAdapter(WVCCSSNode node, WVCRenderEngine wvcRenderEngine) {
        if (node != null && node instanceof WVSliderNode) {
            sliderNode = (WVSliderNode) node;
        }

    }

    /**
     * Afterwards getCount reports zero pages; instantiateItem and destroyItem must not run after
     * this, since they read the item count from sliderNode.
     */
    public void destroy() {
        sliderNode = null;
        viewCache.clear();
    }

    @Override
    public int getCount() {
        // Without items there are no pages, so no position is ever mapped by modulo.
        return sliderNode != null && sliderNode.getWVCSliderItemsCount() > 0 ? Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only logs; the view stays in the container and in viewCache.
        int index = position % sliderNode.getWVCSliderItemsCount();
        TaoLog.d(TAG, "destroyItem" + "position:" + position + " index:" + index);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int index = position % sliderNode.getWVCSliderItemsCount();
        TaoLog.d(TAG, "instantiateItem" + "position:" + position + " index:" + index);
        // A cached view is reused whenever the map holds one for the index.
        if (viewCache != null && viewCache.get(index) != null) {
            // A view can have only one parent, so it is detached before being added. With 4 items,
            // positions 5 and 9 both map to index 1 and share one view.
            ViewGroup oldParent = (ViewGroup) viewCache.get(index).getParent();
            if (oldParent != null) {
                oldParent.removeView(viewCache.get(index));
            }
            container.addView(viewCache.get(index));
            return viewCache.get(index);
        } else {
            WVCCSSNode node = sliderNode.getWVCSliderItemByIndex(index);
            WVCViewManager viewManager = WVCInstanceManager.getInstance().getViewManagerByName(node.getName());
            View sliderItemView = viewManager.createViewInstance(container.getContext(), node, null);
            if (viewManager instanceof WVCViewGroupManager) {
                ((WVCViewGroupManager) viewManager).createViewHierarchy((ViewGroup) sliderItemView, node, null);
            }
            viewManager.applyStyle(sliderItemView, node);
            // Cached before binding. The node's CSS layout then runs before its children are
            // positioned.
            viewCache.put(index, sliderItemView);
            viewManager.setNode(sliderItemView, node);
            viewManager.bindData(sliderItemView, node);

            node.onCSSLayout();
            if (viewManager instanceof WVCViewGroupManager) {
                ((WVCViewGroupManager) viewManager).layout((ViewGroup) sliderItemView, node);
            }

            container.addView(sliderItemView);

            return sliderItemView;
        }
    }


}
