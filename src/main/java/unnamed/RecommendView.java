/*
 * Shows a scrolling list of shop recommendations for an item and seller, loading them on demand
 * and swapping the list for an error view on failure. getContentView sends a request while loaded
 * is false; it shows the activity mask, and RecommendResponseHandler hides the mask and then
 * installs a RecommendAdapter or shows an error. One container holds the list and the error view,
 * and showView keeps only the requested one visible. The adapter builds each row with a
 * RecommendCellController, and RecommendEventHandler handles clicks and image loads.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taobao.android.detail.kit.view.widget.desc.DESCErrorView;
import com.taobao.tao.recommend.RecommendEngine;
import com.taobao.tao.recommend.controller.RecommendCellController;
import com.taobao.tao.recommend.core.RecommendContent;
import com.taobao.tao.recommend.listener.EventListener;

import java.util.HashMap;
import java.util.Map;

public class RecommendView implements DESCErrorView.OnRetryListener {
    private DESCErrorView errorView = null;
    RecommendAdapter adapter;
    ThumbnailLoader imageLoader;
    
    boolean loaded = false;
    Context context;

    private LinearLayout container;// contentView
    ListView listView;

    private String itemId;
    private String sellerId;

    public RecommendView(Context context, String itemId, String sellerId) {
        this.context = context;

        container = new LinearLayout(this.context);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        listView = new ListView(this.context);
        listView.setDividerHeight(0);
        listView.setCacheColorHint(0);
        listView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
        listView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        container.addView(listView);

        this.itemId = itemId;
        this.sellerId = sellerId;

        loaded = false;
    }
    
    /**
     * Returns the content view, requesting recommendations as long as none have loaded.
     */
    public View getContentView() {
        // Each call made before a response arrives sends another request, so two early calls send
        // two requests.
        if (!loaded) {
            requestRecommend(itemId, sellerId);
        }
        return container;
    }
    
    /**
     * The error view is created once and reused; the retry listener is set only when a retry is
     * wanted, so an earlier listener stays attached when it is not.
     */
    final void showError(int iconResId, int strResId, boolean isRetry, DESCErrorView.OnRetryListener listener) {
        if (null == errorView) {
            errorView = new DESCErrorView(context);
        }
        
        errorView.setShowRetry(isRetry);
        if (isRetry) {
            errorView.setOnRetryListener(listener);
        }
        errorView.setIcon(iconResId);
        errorView.setMessage(context.getString(strResId));
        
        showView(errorView);
    }

    /**
     * Makes the given view the only visible child. For example, with only the list visible, the
     * first showView(errorView) sets the list to GONE and adds the error view, which is visible by
     * default.
     */
    final void showView(View view) {
        int count = container.getChildCount();
        if (count > 0) {
            boolean isChildViewExist = false;
            for (int i = 0; i < count; i++) {
                final View child = container.getChildAt(i);
                if (child == view) {
                    isChildViewExist = true;
                    if (child.getVisibility() == View.GONE) {
                        child.setVisibility(View.VISIBLE);
                    }
                } else {
                    // hide others
                    if (child.getVisibility() == View.VISIBLE) {
                        child.setVisibility(View.GONE);
                    }
                }
            }
            // A view that is not yet a child is appended last and keeps its own visibility.
            if (!isChildViewExist) {
                container.addView(view);
            }
        } else {
            container.addView(view);
        }
    }
    
    private void requestRecommend(String itemId, String sellerId) {
        RecommendEngine recommendEngine = new RecommendEngine(context);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("itemId", itemId);
        params.put("sellerId", sellerId);
        
        
        
        // The mask stays visible until RecommendResponseHandler hides it.
        if (DetailActivityStack.peek() != null && DetailActivityStack.peek().activity != null) {
        	if (null != DetailActivityStack.peek().activity.getMask()) {
        		DetailActivityStack.peek().activity.getMask().setVisibility(View.VISIBLE);
        	}
        }
        
        
        
        recommendEngine.requestRecommend("REC_SHOP", params, new RecommendResponseHandler(this));
    }
    
    @Override
    public void onRetry(View view) {
        // Repeats the request with the ids given to the constructor.
        requestRecommend(itemId, sellerId);
    }
    
    public class RecommendAdapter extends BaseAdapter {
        // enclosing view, reached by the event handler
        final RecommendView owner = RecommendView.this;
        /**
         * Only a response with at least one entry creates an adapter, so getCount starts from a
         * non-empty content.
         */
        private RecommendContent content;
        // 事件监听
        private EventListener eventListener = new RecommendEventHandler(this);
        
        public RecommendAdapter(RecommendContent content) {
            this.content = content;
        }

        @Override
        public int getCount() {
            return content.getSize();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * A new controller is made on every call, and convertView is passed to it for reuse.
         * prepare runs after getView so the row's events reach this adapter's handler, and a null
         * view is replaced by a blank View.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	
            RecommendCellController controller = new RecommendCellController(context, content.getViewModel(position));
            View result = controller.getView(convertView, parent);
            controller.prepare(eventListener);

            return null == result ? new View(context) : result;
        }
    }
}
