/*
 * Keeps a sliding window of list pages in memory, filled from a DataSource and shown through a
 * ListBaseAdapter that shares the flat item list by reference. Load requests (refresh,
 * getNewPrePage, nextPage, prePage) bump a token, mark a load as in flight and queue an
 * ItemDownloader on BackgroundTaskRunner. The downloader takes its request parameter from the
 * ParameterBuilder, fetches the page and posts a PAGE_FINSH message carrying the token and load
 * kind to a main-looper handler. handleMessage drops results whose token is stale and passes the
 * rest to a per-kind handler. Each handler splices items into dataList, evicts pages beyond
 * pageCapacity and reports to the StateListener; pages picked for eviction are written to the
 * source cache from the background thread.
 */
package android.taobao.datalogic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.taobao.apirequest.ApiResult;
import android.taobao.cache.Cache;
import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.imagebinder.ImageBinder;
import android.taobao.util.CalledFromWrongThreadException;
import android.taobao.util.Parameter;
import android.taobao.util.SafeHandler;
import android.taobao.util.TaoLog;

import java.util.ArrayList;

import unnamed.BackgroundTaskRunner;

public class ListDataLogic implements Handler.Callback {

    /**
     * Supplies the request parameter for each load kind and records the first and last page held;
     * its isRechBegin and isFinish answers drive rechBegin and rechEnd.
     */
    private ParameterBuilder paramBuilder;
    /**
     * Suffix of the persisted-cache key, so the key is "ListDataLogic" followed by this value.
     */
    private String cacheKey = " ";
	protected DataSource source;
	/**
	 * Flat list of every item across the held pages, in display order; the adapter is given this
	 * same instance, so it shows changes after notifyDataSetChanged.
	 */
	private ArrayList<ItemDataObject> dataList;
	private ListBaseAdapter adapter;
	private SafeHandler mainThreadHandler;
	private ImageBinder imageBinder;
	/**
	 * Most pages held before a load evicts one from the opposite end.
	 */
	private int pageCapacity = 50;
	private StateListener listener;
	ArrayList<PageDataObject> pageDataList;
	/**
	 * False while a download is outstanding; nextPage and prePage do nothing while it is false.
	 */
	private boolean pageFinsh = true;
    private ApiResult mResult;
	
	private boolean rechEnd = false;
	private boolean rechBegin = true;

	/**
	 * Number of items evicted from the front by next-page loads. A previous-page load subtracts
	 * its size, clamped at 0; for example, dropping a 20-item front page gives 20, and loading a
	 * 20-item previous page brings it back to 0.
	 */
	private int preCachedNum; ;
	/**
	 * The PAGE_* codes travel in msg.arg2 to pick the handler; PAGE_FINSH is the msg.what value.
	 */
	public static final int PAGE_ORIGIN = 3;
	public static final int PAGE_NEXT = 0;
	public static final int PAGE_PRE = 1;
	public static final int PAGE_GET_NEWPRE = 4;
	private final int PAGE_FINSH = 1;
	
	public ListDataLogic(ListBaseAdapter lvAdapter,
			DataSource dsource,
			ParameterBuilder cacheBuilder,
			ImageBinder imgBinder
			){
		this.paramBuilder = cacheBuilder;
		this.adapter = lvAdapter;
		this.source = dsource;
		this.imageBinder = imgBinder;
		dataList = new ArrayList<ItemDataObject>();
		// Binding the handler to the main looper makes every result handler run on the UI thread.
		mainThreadHandler = new SafeHandler(Looper.getMainLooper(),this);
		pageDataList = new ArrayList<PageDataObject>();
		if(lvAdapter != null){
    		lvAdapter.setDataList(dataList);
    		lvAdapter.setImgBinder(imgBinder);
    	}
        preCachedNum = 0;
	}
	
	/**
	 * @param adapter
	 * @param dsource
	 * @param cacheCtrl	1 index page, 2 number page, 3 id page
	 * @param imgBinder
	 */
	public ListDataLogic(ListBaseAdapter adapter,
			DataSource dsource,
			int cacheCtrl,
			ImageBinder imgBinder
			){
		// Any cacheCtrl other than 1, 2 or 3 leaves paramBuilder null.
		this(adapter,dsource,(ParameterBuilder)null,imgBinder);
		
		if(2 == cacheCtrl){
			paramBuilder = new PageParamBuilder();
		}else if(1 == cacheCtrl){
			paramBuilder = new IndexParamBuilder();
		}else if(3 == cacheCtrl){
			paramBuilder = new IdPageParamBuilder();
		}
	}
	
	public void setCacheKey(String key) {
        this.cacheKey = key;
    }
	
	public ParameterBuilder getParameterBuilder() {
	    return paramBuilder;
	}
	
	public ArrayList<PageDataObject> getPageDataList() {
	    return pageDataList;
	}
	
	public int getMemItemCount() {
	    return dataList.size();
	}
	
	public ImageBinder getImageBinder() {
	    return imageBinder;
	}
	public StateListener getStateListener() {
        return listener;
    }
	
	public void setStateListener(StateListener listener) {
		this.listener = listener;
	}
	
	public void setAdapter(ListBaseAdapter adapter) {
		// Images bound for the old adapter are recycled before the new adapter takes over
		// dataList.
		if(imageBinder != null){
			imageBinder.recycle();
		}
		this.adapter = adapter;
		if(adapter != null){
			adapter.setDataList(dataList);
			adapter.setImgBinder(imageBinder);
		}else{
			TaoLog.Logw("ListDataLogic", "set a null adapter？");
		}
	}
	public ListBaseAdapter getAdapter() {
	    return adapter;
	}
	public int getPreCacheItemNum(){
		return preCachedNum;
	}
	public void setPageCapacity(int num){
		pageCapacity = num;
	}
	public int getTotalNum() {
		return paramBuilder.getTotalNum();
	}
	public void clear(){
		// Comparing thread ids rather than looper objects; any other thread gets
		// CalledFromWrongThreadException.
		if(Thread.currentThread().getId() != Looper.getMainLooper().getThread().getId()){
			//仅当在主线程中时才执行
			throw new CalledFromWrongThreadException();
		}
		preCachedNum = 0;
		rechEnd = false;
		rechBegin = true;
		pageFinsh = true;
		// Raising the token makes every pending download stale, so its result is discarded rather
		// than applied to the emptied lists.
		token ++;
		dataList.clear();
		pageDataList.clear();
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		if (imageBinder != null) {
			imageBinder.recycle();
		}
		paramBuilder.clearState();
		source.clearCache();
	}
	
	/**
	 * Loads the origin page (kind 3) without checking pageFinsh; the new token makes any earlier
	 * in-flight load stale.
	 */
	public void refresh(){
		pageFinsh = false;
		final int taskToken = ++token;
		BackgroundTaskRunner.execute(new BackgroundTaskRunner.NamedTask("ItemDownloader"+taskToken) {
			public void run() {
				// The token is incremented when the task is queued, and the task name carries
				// the same value.
				new ListDataLogic.ItemDownloader(taskToken, 3,source.getCacheType()).run();
			}
		});
		if(listener != null){
			listener.startReceive();
		}
	}//刷新获取新的第一页
	/**
	 * Kind 4 also requests the origin parameter, but its result is prepended to the current items
	 * instead of replacing them.
	 */
	public void getNewPrePage(){
		pageFinsh = false;
		final int taskToken = ++token;
		BackgroundTaskRunner.execute(new BackgroundTaskRunner.NamedTask("ItemDownloader"+taskToken) {
			public void run() {
				new ListDataLogic.ItemDownloader(taskToken, 4,source.getCacheType()).run();
			}
		});
		if(listener != null){
			listener.startReceive();
		}
	}
	
	public void flushImg2Cache(){
		if(imageBinder != null){
			imageBinder.flushImg2Cache();
		}
	}
	
	/**
	 * Raised by each load request and by clear; a result is applied only when its token still
	 * equals this value.
	 */
	int token = 0;
	
	/**
	 * Starts a load only when the end is not reached and no load is in flight; when the end is
	 * reached it just repeats loadFinish.
	 */
	public void nextPage(){
		if((!rechEnd) && pageFinsh){
			
			TaoLog.Logd("ListDataLogic", "nextPage start");
			pageFinsh = false;
			final int taskToken = ++token;
			BackgroundTaskRunner.execute(new BackgroundTaskRunner.NamedTask("ItemDownloader"+taskToken) {
				public void run() {
					// firstData is true only while no page is held, which lets the downloader use
					// the persisted first page.
					new ListDataLogic.ItemDownloader(taskToken, 0,source.getCacheType(), pageDataList.size() == 0).run();
				}
			});
			if(listener != null){
				listener.startReceive();
			}
		}else if(rechEnd){
			if(listener != null){
				listener.loadFinish();
			}
		}
	}

	public void prePage(){
		if((!rechBegin) && pageFinsh){
			
			TaoLog.Logd("ListDataLogic", "prePage start");
			pageFinsh = false;
			final int taskToken = ++token;
			BackgroundTaskRunner.execute(new BackgroundTaskRunner.NamedTask("ItemDownloader"+taskToken) {
				public void run() {
					new ListDataLogic.ItemDownloader(taskToken, 1,source.getCacheType()).run();
				}
			});
			if(listener != null){
				listener.startReceive();
			}
		}
	}
	
	/**
	 * Resets all paging state, so like clear it must run on the main thread.
	 */
	public void setParam(Parameter param){
		paramBuilder.setParam(param);
		clear();
	}
	
	public void setPageSize(int size){
		paramBuilder.setPageSize(size);
	}
	
	public int getPageSize(){
		return paramBuilder.getPageSize();
	}
	
	public void pauseImgDl(){
		if(imageBinder != null){
			imageBinder.pauseDownload();
		}
	}
	
	public void resumeImgDl(){
		if(imageBinder != null){
			imageBinder.resumeDownload();
		}
	}
	
	public void destroy(){
		// clear already recycles images; the binder is then destroyed and nulled, so later image
		// calls skip it.
		clear();
		if(adapter != null){
			adapter.destroy();
		}
		if(imageBinder != null){
			imageBinder.recycle();
			imageBinder.destroy();
			imageBinder = null;
		}
	}
	
	/**
	 * An out-of-range index is caught and yields null instead of throwing.
	 */
	public ItemDataObject getItem(int index) {
	    ItemDataObject item = null;
	    try {
	        item = dataList.get(index);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
        return item;
	}
	
	public int indexOf(Object obj) {
	    int index = -1;
        try {
            index = dataList.indexOf(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
	}
	
	public void removeMemItem(int index) {
	    try {
            dataList.remove(index);
            if(adapter != null){
	            adapter.notifyDataSetChanged();
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
        }
	}
	
	public void removeMemItem(ItemDataObject obj) {
	    dataList.remove(obj);
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
	}
	
	public void addMemItem(int index, ItemDataObject item) {
	    try {
            dataList.add(index, item);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Empties everything first; the page is kept only if putLstPage accepts it. page is non-null
	 * here because handleMessage reports a null page as a timeout.
	 */
	private boolean _handlePageOrigin(PageDataObject page,Message msg){
		preCachedNum = 0;
		rechEnd = false;
		dataList.clear();
		pageDataList.clear();
		if (imageBinder != null) {
            imageBinder.recycle();
        }
        paramBuilder.clearState();
        source.clearCache();
		if(paramBuilder.putLstPage(page)){
			if(page != null && page.data != null){
				pageDataList.add(page);
				for(int i = 0;i < page.data.length;i ++){
					dataList.add(page.data[i]);
				}
			}
			if(adapter != null){
				adapter.notifyDataSetChanged();
			}
			pageFinsh = true;
			if(listener != null){
				listener.dataReceived();
			}
			if(!paramBuilder.isRechBegin()){
				TaoLog.Logd("ListDataLogic", "reach beginning");
				rechBegin = false;
			}else{
				rechBegin = true;
			}
			if(paramBuilder.isFinish()){
				TaoLog.Logd("ListDataLogic", "reach end");
				rechEnd = true;
				if(listener != null){
					listener.loadFinish();
				}
			}else{
				rechEnd = false;
			}
		}else{
			pageFinsh = true;
			if(listener != null){
				listener.error(page.errorCode, page.errStr);
			}
		}
		return true;
	}
	
	private boolean _handlePageNext(PageDataObject page,Message msg){
		// A non-zero dealedTime marks a message reposted after eviction, whose page was already
		// registered with putLstPage, so it is not registered twice.
		if((page.data != null) && (page.dealedTime != 0|| paramBuilder.putLstPage(page))){
			// With a full window the first page is dropped and this message is reposted; the
			// second pass finds room and appends. Example: capacity 50 with 50 pages held drops
			// page 0 to leave 49, and the repost adds the new page back to 50.
			if(pageDataList.size() >= pageCapacity){
				TaoLog.Logd("ListDataLogic", "remove pre page");
				PageDataObject droppedPage = pageDataList.get(0);
				paramBuilder.removeFstPage(droppedPage);
				pageDataList.remove(0);
				for(int i = 0;i < droppedPage.data.length;i ++){
					dataList.remove(0);
				}
				if(listener != null){
					// Tells the listener that items moved up by the dropped page's size, so a
					// visible selection can be shifted.
					listener.needUpdateSelection(-droppedPage.data.length, 0,dataList.size() - 1);
				}
				if(adapter != null){
					adapter.notifyDataSetChanged();
				}
				
				if(preCachedNum < 0){
					preCachedNum = 0;
				}
				preCachedNum += droppedPage.data.length;
				
				page.dealedTime ++;
				// The copy keeps the same token and arg2, so it is applied unless another request
				// raises the token first.
				Message clone = Message.obtain(msg);
				mainThreadHandler.sendMessage(clone);
			}else{
				pageDataList.add(page);
				if(page != null && page.data != null){
					for(int i = 0;i < page.data.length;i ++){
						dataList.add(page.data[i]);
					}
				}
				if(adapter != null){
					adapter.notifyDataSetChanged();
				}
				pageFinsh = true;
				if(listener != null){
					listener.dataReceived();
				}
				if(!paramBuilder.isRechBegin()){
					TaoLog.Logd("ListDataLogic", "reach beginning");
					rechBegin = false;
				}
				if(paramBuilder.isFinish()){
					TaoLog.Logd("ListDataLogic", "reach end");
					rechEnd = true;
					if(listener != null){
						listener.loadFinish();
					}
					if(adapter != null){
						adapter.notifyDataSetChanged();
					}
				}else{
					rechEnd = false;
				}
			}
		}else{
			pageFinsh = true;
			if(listener != null){
				listener.error(page.errorCode, page.errStr);
			}
		}
		return true;
	}
	
	private boolean _handlePagePrev(PageDataObject page,Message msg){
		// putFstPage decides whether the page is accepted as the new first page.
		if(page.data != null && paramBuilder.putFstPage(page)){
			if(pageDataList.size() >= pageCapacity){
				//只纠正返回组件的状态，不纠正adapter的状态
				PageDataObject droppedPage = pageDataList.get(pageDataList.size() - 1);
				paramBuilder.removeLstPage(droppedPage);
				pageDataList.remove(pageDataList.size() - 1);
				for(int i = 0;i < droppedPage.data.length;i ++){
					dataList.remove(dataList.size() - 1);
				}
			}
			pageDataList.add(0,page);
			// Walking page.data backwards while inserting at 0 keeps its order: [a,b,c] inserts c,
			// then b, then a, giving a,b,c ahead of the old items.
			for(int i = 0;i < page.data.length;i ++){
				dataList.add(0,page.data[page.data.length - i - 1]);
			}
			preCachedNum -= page.data.length;
			if(preCachedNum < 0){
				preCachedNum = 0;
			}
			if(listener != null){
				listener.needUpdateSelection(page.data.length, 1, page.data.length);
			}
			pageFinsh = true;
			if(listener != null){
				listener.dataReceived();
			}
			if(paramBuilder.isRechBegin()){
				TaoLog.Logd("ListDataLogic", "reach beginning");
				rechBegin = true;
			}else{
				rechBegin = false;
			}
			// When the builder reports finished, rechEnd is left as it was.
			if(paramBuilder.isFinish()){
			}else{
				rechEnd = false;
			}
		}else{
			pageFinsh = true;
			if(listener != null){
				listener.error(page.errorCode, page.errStr);
			}
		}
		return true;
	}
	private boolean _handlePageRefreshNew(PageDataObject page,Message msg){
		rechEnd = false;
		if(page != null && page.data != null){
			// A page at least pageSize long replaces everything held; a shorter page is prepended.
			// Example with pageSize 20: 20 items leave only the new page, while 5 items sit in
			// front of the current ones.
			if(page.data.length >= paramBuilder.pageSize){//获取新数组了就清空原先数组
				preCachedNum = 0;
				rechEnd = false;
				pageDataList.clear();
				dataList.clear();
                if (imageBinder != null) {
                    imageBinder.recycle();
                }
                paramBuilder.clearState();
			}
			pageDataList.add(0,page);
		}
		// The page was already prepended above, so a full window drops the last page and its items
		// from the tail of dataList.
		if(pageDataList.size() >= pageCapacity){
			//只纠正返回组件的状态，不纠正adapter的状态
			PageDataObject droppedPage = pageDataList.get(pageDataList.size() - 1);
			paramBuilder.removeLstPage(droppedPage);
			pageDataList.remove(pageDataList.size() - 1);
			for(int i = 0;i < droppedPage.data.length;i ++){
				dataList.remove(dataList.size() - 1);
			}
		}
		if(page != null && page.data != null && page.data.length > 0){
			for(int i = page.data.length-1;i >=0;i --){
				dataList.add(0,page.data[i]);
			}
		}
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
		pageFinsh = true;
		if(listener != null){
			listener.dataReceived();
		}
		if(!paramBuilder.isRechBegin()){
			TaoLog.Logd("ListDataLogic", "reach beginning");
			rechBegin = false;
		}
		if(paramBuilder.isFinish()){
			TaoLog.Logd("ListDataLogic", "reach end");
			rechEnd = true;
			if(listener != null){
				listener.loadFinish();
			}
		}else{
			rechEnd = false;
		}
		return true;
	}
	
	/**
	 * Synchronized on the same monitor as _dealPageData, so the token check and the page reads on
	 * the background thread do not overlap updates made here.
	 */
	public synchronized boolean handleMessage(Message msg) {
		switch (msg.what){
		case PAGE_FINSH:
			//加载完完毕后的消息通知
			//取列表状态向前向后滑动情况进行更新
			if(msg.arg1 == token) {
				PageDataObject page = (PageDataObject) msg.obj;
				// Set before dispatch, so any outcome ends the in-flight state.
				pageFinsh = true;
				if (page == null) {
					if(listener != null) {
						listener.error("-2", "timeout");
					}
				} else if (!page.isSuccess()) {
					if(listener != null) {
						listener.error(page.errorCode, page.errStr);
					}
				} else if (page.data == null && msg.arg2!= PAGE_GET_NEWPRE && msg.arg2!=PAGE_ORIGIN) {
					if(listener != null) {
						listener.dataReceived();
						listener.loadFinish();
					}
				} else {
					if (msg.arg2 == PAGE_PRE){
						_handlePagePrev(page, msg);
					} else if (msg.arg2 == PAGE_NEXT){
						_handlePageNext(page, msg);
					} else if (msg.arg2 == PAGE_GET_NEWPRE){
						_handlePageRefreshNew(page, msg);
					} else {
						_handlePageOrigin(page, msg);
					}
					// Leaving the switch here skips the return below, so dispatched messages make
					// handleMessage return false.
					break;
				}
				return true;
			}else {
				TaoLog.Logd("ListDataLogic", "valid token");
				return true;
			}
		default:
			break;
		}

		return false;
	}
	
	public boolean isReachBegin(){
		// Both answers stay false while a load is in flight.
		return rechBegin&&pageFinsh;
	}
	
	public boolean isReachEnd(){
		return rechEnd&&pageFinsh;
	}
	
	class ItemDownloader implements Runnable {
        private int taskToken;
		private int loadNextPage;
		private boolean firstData = false;
		public ItemDownloader(int token,int loadWhich,int cachePolicy, boolean isFirstData) {
			taskToken = token;
			loadNextPage = loadWhich;
			firstData = isFirstData;
		}
		public ItemDownloader(int token,int loadWhich,int cachePolicy) {
			this(token, loadWhich, cachePolicy, false);
		}

		/**
		 * Under the lock, a current result has its null items removed and dealedTime reset. If the
		 * window is full, the page that will be evicted is chosen: the first for a next-page load,
		 * the last otherwise, together with its parameter from paramBuilder.
		 */
		private void _dealPageData(PageDataObject pageData,Parameter pageParam) {
			Parameter droppedPageParam = null;
			PageDataObject droppedPage = null;
			synchronized (ListDataLogic.this) {
				// A stale result skips this filtering but is still posted; handleMessage then
				// discards it by token.
				if(taskToken == token && pageData != null && pageData.data != null){
					TaoLog.Logd("ListDataLogic", "ItemDownloader getData success");
					ArrayList<ItemDataObject> items = new ArrayList<ItemDataObject>(pageData.data.length);
					for(ItemDataObject itemObj : pageData.data) {
						if(itemObj != null) {
							items.add(itemObj);
						}
					}
					pageData.data = items.toArray(new ItemDataObject[items.size()]);
					pageData.dealedTime = 0;
					
					if(pageDataList.size() >= pageCapacity){
						TaoLog.Logd("ListDataLogic", "ItemDownloader need to cache");
						if(loadNextPage == PAGE_NEXT){
							droppedPage = pageDataList.get(0);
							droppedPageParam = paramBuilder.getFstPageParam();
						}else{
							droppedPage = pageDataList.get(pageDataList.size() - 1);
							droppedPageParam = paramBuilder.getLstPageParam();
						}
					}
				}
			}
			
			Message message = Message.obtain();
			message.what = PAGE_FINSH;
			message.obj= pageData;
			message.arg1 = taskToken;
			message.arg2 = loadNextPage;
            // Posting at the front of the queue puts this result ahead of messages already
            // waiting.
            mainThreadHandler.sendMessageAtFrontOfQueue(message);
            // The cache write happens outside the lock, and isCached makes each dropped page
            // stored at most once.
            if(droppedPage != null && droppedPageParam != null && !droppedPage.isCached) {
				droppedPage.isCached = true;
				source.putCacheData(droppedPageParam,droppedPage);
			}
		}
		
		public void run(){
			Parameter load;
			// Kinds 3 and 4 both fall through to the origin parameter.
			if(loadNextPage == PAGE_NEXT){
				load = paramBuilder.getNxtPageParam();
			}else if(loadNextPage == PAGE_PRE){
				load = paramBuilder.getPrePageParam();
			}else{
				load = paramBuilder.getOriginPageParam();
			}
			if (source != null) {
				PageDataObject pageFromSource = null;
				boolean cacheOnFile = false;
				// 0x40: the source keeps a persisted copy of its first page
				cacheOnFile = (source.getCachePolicyFlag() & 0x40) != 0 && firstData;
				if (cacheOnFile) {
					PageDataObject pageFromCache;
					try {
						pageFromCache = (PageDataObject) Cache.getPersistedCache("ListDataLogic"+cacheKey);
						
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						pageFromCache = null;
					}
					// A persisted first page is delivered before the network result. Both carry
					// the same token and are applied as the origin page, so the later one
					// replaces the earlier.
					if (pageFromCache != null) {
						loadNextPage = PAGE_ORIGIN;
						_dealPageData(pageFromCache, load);
					}
				}
				// The network fetch always runs, even after a persisted page was delivered.
				pageFromSource = (PageDataObject) source.getData(load);
				if(pageFromSource!=null){
				    mResult = pageFromSource.result;
				}
				_dealPageData(pageFromSource,load);
				// Only successful results are persisted; setting isCached also stops a later
				// eviction from writing the page to the source cache again.
				if(cacheOnFile && pageFromSource != null && "SUCCESS".equalsIgnoreCase(pageFromSource.errorCode)) {
					pageFromSource.isCached = true;
					Cache.putPersistedCache("ListDataLogic"+cacheKey, pageFromSource);
				}
			}
		}
	}
	
	public DataSource getSource() {
		return source;
	}
	public void setSource(DataSource source) {
		// A null source is ignored, so the current source stays.
		if(source != null){
			this.source = source;
		}
	}
	/**
	 * Result of the most recent non-null fetch, written on the background thread.
	 */
	public ApiResult getApiResult(){
	    return mResult;
	}

}
