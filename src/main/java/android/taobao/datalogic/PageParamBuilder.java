/*
 * Tracks the window of loaded pages by first and last page number and writes page number and page
 * size into the shared Parameter for the next, previous, first, last or origin request. The put
 * and remove methods move an edge of that window, return false when the move is refused, and then
 * recompute total pages and the finished and beginning flags. Pages count from 1 unless
 * setPageStartFromZero(true) is set. Even then, lstPageNo only starts at -1 after clearState,
 * since its field default is 0.
 */
package android.taobao.datalogic;

import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;

public class PageParamBuilder extends ParameterBuilder {

	protected int totalPage = 0;

	private int lstPageNo = 0;
	private int fstPageNo = 0;
	
	private boolean pageStartFromZero = false;

	public PageParamBuilder(){
	}
	
	public void setPageStartFromZero(boolean pageStartFromZero){
		this.pageStartFromZero = pageStartFromZero;
	}
	
	/**
	 * Total pages is a ceiling division: 25 items with page size 10 give 3. A page size of 0 keeps
	 * the previous totalPage.
	 */
	private void setTotalPage(int totalNum){
		TaoLog.Logd("PageParamBuilder", "totalNum:"+totalNum+" fstPageNo:"+fstPageNo +" lstPageNo:"+lstPageNo);
		if (pageSize != 0) {
			if (totalNum % pageSize == 0) {
				totalPage = totalNum / pageSize;
			} else {
				totalPage = totalNum / pageSize + 1;
			}
		}
		
		// With one-based pages and totalPage 3, lstPageNo 2 is not finished (3 > 2). With
		// zero-based pages, lstPageNo 2 means pages 0 to 2 are loaded, and 3 > 3 fails, so it is
		// finished.
		if (totalPage != 0 && totalPage > lstPageNo + (pageStartFromZero ? 1 : 0)) {
			isFinished = false;
		}else {
			isFinished = true;
		}

		// The window counts as at the beginning while its first page is 1 or lower.
		if (fstPageNo <= 1) {
			isBeginning = true;
		}else {
			isBeginning = false;
		}
		this.totalNum = totalNum;
	}
	
	@Override
	public boolean putLstPage(PageDataObject pageDo) {
		boolean res = true;
		// Refused when the list is already finished, or when a page reports totalnum 0 after more
		// than one page was loaded. After a zero-based clearState, the first accepted page moves
		// lstPageNo from -1 to 0 and fstPageNo from 0 to 1.
		if (!(pageDo.totalnum == 0 && lstPageNo > 1) && !isFinished) {
			lstPageNo++;
			if (fstPageNo == 0) {
				fstPageNo++;
			}
			setTotalPage(pageDo.totalnum);
		} else {
			res = false;
		}
		return res;
	}

	@Override
	public boolean removeLstPage(PageDataObject pageDo) {

		boolean res = true;
		// Needs at least two pages in the window, so dropping the last page never empties it; the
		// stored totalNum is reused because this page's count is not taken.
		if (!(pageDo.totalnum == 0 && lstPageNo > 1) && (lstPageNo >= fstPageNo + 1)) {
			lstPageNo--;
			TaoLog.Logd("PageParamBuilder", "lstPageNo:"+lstPageNo);
			setTotalPage(totalNum);
		} else {
			res = false;
		}
		return res;
	}

	@Override
	public boolean putFstPage(PageDataObject pageDo) {

		boolean res = true;
		// Only steps back when an earlier page exists before fstPageNo.
		if (!(pageDo.totalnum == 0 && lstPageNo > 1) && fstPageNo > 1) {
			fstPageNo--;
			TaoLog.Logd("PageParamBuilder", "fstPageNo:"+fstPageNo);
			setTotalPage(totalNum);
		} else {
			res = false;
		}
		return res;
	}

	@Override
	public boolean removeFstPage(PageDataObject pageDo) {

		boolean res = true;
		// Same guard as removeLstPage, so advancing the first page also leaves at least one page.
		if (!(pageDo.totalnum == 0 && lstPageNo > 1) 
				&& (lstPageNo >= fstPageNo + 1)) {
			fstPageNo++;
			setTotalPage(totalNum);
		} else {
			res = false;
		}
		return res;
	}

	@Override
	public void clearState() {
		totalNum = 0;
		totalPage = 0;
		lstPageNo = pageStartFromZero? -1:0;
		fstPageNo = 0;
		isFinished = false;
		isBeginning = true;
	}

	@Override
	public Parameter getPrePageParam() {
		// These getters mutate and return the one shared param; null comes back when there is no
		// such page or no param was set.
		if (fstPageNo <= 1) {
			return null;
		}
		if (param != null){
			param.putParam(mPageKey, Integer.toString(fstPageNo - 1));
			param.putParam(mPageSizeKey, Integer.toString(pageSize));
		}
		return param;
	}

	@Override
	public Parameter getNxtPageParam() {
		if (isFinished) {
			return null;
		}
		if (param != null){
			// After a zero-based clearState this asks for page 0, because lstPageNo is -1.
			param.putParam(mPageKey, Integer.toString(lstPageNo + 1));
			param.putParam(mPageSizeKey, Integer.toString(pageSize));
		}
		return param;
	}

	@Override
	public Parameter getFstPageParam() {
		if (fstPageNo <= 0) {
			return null;
		}
		if (param != null){
			param.putParam(mPageKey, Integer.toString(fstPageNo));
			param.putParam(mPageSizeKey, Integer.toString(pageSize));
		}
		return param;
	}

	@Override
	public Parameter getLstPageParam() {
		// Null until a page has been put.
		if (lstPageNo <= 0) {
			return null;
		}
		if (param != null){
			param.putParam(mPageKey, Integer.toString(lstPageNo));
			param.putParam(mPageSizeKey, Integer.toString(pageSize));
		}
		return param;
	}

	@Override
	protected Parameter getOriginPageParam() {
		if (param != null){
			// The origin page is 0 or 1 depending on the zero-based setting.
			param.putParam(mPageKey, Integer.toString(pageStartFromZero?0:1));
			param.putParam(mPageSizeKey, Integer.toString(pageSize));
		}
		return param;
	}
}
