/*
 * Base for paging builders that keep paging state plus a Parameter to fill with paging keys. It
 * holds configurable key names, a page size (default 10), the total item count, and the finished
 * and beginning flags. Subclasses update the flags in their put and remove methods, and callers
 * read them through isFinish and isRechBegin. The get*PageParam methods write into the Parameter
 * given to setParam.
 */
package android.taobao.datalogic;

import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.Parameter;

public abstract class ParameterBuilder {
	
	public static final int PAGEMODE_INDEX = 1;
	public static final int PAGEMODE_NUM = 2;
	public static final int PAGEMODE_IDNUM = 3;

	public static final String PAGE = "page";
	public static final String PAGEEX = "timestamp";			
	public static final String NEXTINDEX = "nextIndex";
	public static final String PAGE_SIZE = "n";
	public static final String ID = "id";

	/**
	 * Key names default to the constants above and can be replaced through the setters.
	 * PageParamBuilder writes only the page and page-size keys.
	 */
	protected String mPageKey = PAGE;
	protected String mPageKeyEx = PAGEEX;
	protected String mPageSizeKey = PAGE_SIZE;
	protected String mNextIndexKey = NEXTINDEX;
	protected String mIDKey = ID;
	
	/**
	 * Total item count last reported by a page, used by subclasses to derive total pages.
	 */
	protected int totalNum;
	
	protected boolean isFinished = false;

	/**
	 * PageParamBuilder skips recomputing total pages when this is 0.
	 */
	protected int pageSize =10;

	protected boolean isBeginning = true;
	
	/**
	 * Held by reference; subclasses overwrite its page entries and return this same object.
	 */
	protected Parameter param;

	public String getPageKey() {
		return mPageKey;
	}

	public void setPageKey(String _pageKey) {
		mPageKey = _pageKey;
	}

	public String getPageSizeKey() {
		return mPageSizeKey;
	}

	public void setPageSizeKey(String _pageSizeKey) {
		mPageSizeKey = _pageSizeKey;
	}

	public String getNextIndexKey() {
		return mNextIndexKey;
	}

	public void setNextIndexKey(String _nextIndexKey) {
		mNextIndexKey = _nextIndexKey;
	}

	public String getIDKey() {
		return mIDKey;
	}
	
	public String getmPageKeyEx() {
		return mPageKeyEx;
	}

	public void setmPageKeyEx(String mPageKeyEx) {
		this.mPageKeyEx = mPageKeyEx;
	}

	public void setIDKey(String mIDKey) {
		this.mIDKey = mIDKey;
	}

	public int getTotalNum(){
		return totalNum;
	}
	
	
	/**
	 * Empty hook; subclasses may override it to react to a finished page at a position.
	 */
	public void onPageDataFinsh(PageDataObject pageDo,int position){
		
	}
	
	protected boolean isFinish(){
		return isFinished;
	}

	protected boolean isRechBegin(){

		return isBeginning;
	}
	
	public void setPageSize(int size){
		this.pageSize = size;
	}
	
	public int getPageSize(){
		return this.pageSize;
	}

	protected void setParam(Parameter param){
		this.param = param;
	}
	
	protected abstract boolean putLstPage(PageDataObject pageDo);

	protected abstract boolean removeLstPage(PageDataObject pageDo);

	protected abstract boolean putFstPage(PageDataObject pageDo);

	protected abstract boolean removeFstPage(PageDataObject pageDo);

	protected abstract void clearState();
	
	protected abstract Parameter getPrePageParam();
	
	protected abstract Parameter getNxtPageParam();
	
	protected abstract Parameter getFstPageParam();
	
	protected abstract Parameter getLstPageParam();
	
	protected abstract Parameter getOriginPageParam();

}
