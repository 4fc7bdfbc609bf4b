/*
 * Binds a ListRichView to a ListDataLogic and reacts to the data logic's state callbacks. It shows
 * footer tips while loading, on error and when the list ends empty, and passes results to two
 * optional listeners. Auto-load stays off from construction until the first dataReceived, and
 * error turns it off again. destroy must be the last call; after it, every callback finds null
 * fields and leaves the view alone.
 */
package unnamed;

import android.content.Context;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.StateListener;

import com.taobao.android.detail.view.widget.listview.ListRichView;

import java.util.List;

/**
 * 
 * 详情评价服务
 *
 */
public class CommentListLoader implements StateListener {

	/**
	 * Auto-load is turned off before binding, so the list asks for no further pages until
	 * dataReceived turns it back on.
	 */
	public CommentListLoader(Context context, ListRichView listView, ListDataLogic dataSource, int mode, String tag, String itemId) {
		this.listView = listView;
		this.dataLogic = dataSource;
		this.context = context;
		this.listView.enableAutoLoad(false);
		this.listView.bindDataLogic(this.dataLogic, this);
		this.mode = mode;
		this.tag = tag;
		this.itemId = itemId;
	}
	
	/**
	 * Listeners are cleared first. The view is then unbound by passing a null StateListener.
	 * Finally, the data logic's adapter, listener, API result data and source are released, and
	 * every reference is set to null.
	 */
	public void destroy() {
		clearTagListener();
		clearPageDataListener();
		if (listView != null) {
			listView.bindDataLogic(dataLogic, (StateListener) null);
			listView = null;
		}
		if (dataLogic != null) {
			dataLogic.destroy();
			dataLogic.setAdapter(null);
			dataLogic.setStateListener(null);
            if (dataLogic.getApiResult() != null) {
                // 置空Api的数据，释放无用数据
                dataLogic.getApiResult().data = null;
            }
            dataLogic.setSource(null);
			dataLogic = null;
		}
		context = null;
	}
	
    @Override
    public void dataReceived() {
    	if (tagListener != null) {
    		// The tag given at construction is reported again on every data arrival.
    		tagListener.onTag(tag);
    	}
    	if (listView != null) {
            listView.enableAutoLoad(true);
    	}
        if (pageDataListener != null) {
        	// Only the first page is passed on. A null or empty page list counts as a failure and
        	// goes to error with null arguments, which also clears the tip and sends the tracking
        	// event.
        	List<PageDataObject> pages = dataLogic.getPageDataList();
        	if (pages == null || pages.isEmpty()) {
        		error(null, null);
        	} else {
        		PageDataObject data = pages.get(0);
        		if (data != null) {
        			if (pageDataListener != null) {
        				pageDataListener.onPageDataReceived(data);
        			}
        		}
        	}
        }
    }

    @Override
    public void error(String error, String errorStr) {
    	// The tip and the tracking event need both the view and the context, so they are skipped
    	// after destroy. The page listener is still notified on its own check.
    	if (listView != null && context != null) {
            listView.enableAutoLoad(false);
            listView.setDefaultTip(errorStr);
            // The event carries the item id in its argument array as itemid=<id>.
            TrackingHelper.sendNamedIdEvent("Page_Detail", 4,
                    "Comment", "ERR_TIMEOUT", "ENV_ERR", new String[]{"itemid=" + itemId});
    	}
        if (pageDataListener != null) {
        	pageDataListener.onPageDataError(error, errorStr);
        }
    }

    @Override
    public void loadFinish() {
    	if (listView != null && context != null) {
            // With no items in memory, the footer shows detail_comment_footer6; otherwise the tip
            // is cleared by passing null.
            if (dataLogic.getMemItemCount() == 0) {
                listView.setDefaultTip(context.getResources().getString(
                        R.string.detail_comment_footer6));
            } else {
                listView.setDefaultTip(null);
            }
    	}
    }

    @Override
    public void needUpdateSelection(int start, int end, int increment) {
    }

    @Override
        public void startReceive() {
    	if (listView != null && context != null) {
            // While a load starts, the footer shows detail_comment_footer1.
            listView.setDefaultTip(context.getResources().getString(
                    R.string.detail_comment_footer1));
    	}
    }

    private ListRichView listView;
    private ListDataLogic dataLogic;
    private Context context;
    private PageDataListener pageDataListener;
    private TagListener tagListener;
    private String tag;
    private int mode;
    private String itemId;

    /**
     * Receives either the first page of results or the error pair that was passed to error.
     */
    public static interface PageDataListener {
    	public void onPageDataReceived(PageDataObject data);
    	public void onPageDataError(String error, String errorStr);
    }
    
    public void setPageDataListener(PageDataListener listener) {
    	this.pageDataListener = listener;
    }
    
    public void clearPageDataListener() {
    	pageDataListener = null;
    }

    /**
     * Receives the tag given at construction each time data arrives.
     */
    public static interface TagListener {
		public void onTag(String tag);
	}
    
	public void setTagListener(TagListener listener) {
		this.tagListener = listener;
	}

    public void clearTagListener() {
    	tagListener = null;
    }

	
}
