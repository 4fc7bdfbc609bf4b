/*
 * Tracks the window of loaded items through the list's paging calls. Adding or dropping a page at
 * either end moves fstIndex or lstIndex by that page's item count, which is recorded in pageSizes.
 * update then recomputes isFinished and isBeginning. Each getter writes the page's start index and
 * size into the shared param and returns it.
 */
package android.taobao.datalogic;

import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.Parameter;

/**
 * Pages by item index: each request sends the index of its first item (the next-index key) and
 * the page size. The window of loaded items runs from fstIndex to lstIndex (exclusive).
 */
public class IndexParamBuilder extends ParameterBuilder {
    protected int fstIndex = 0;
    protected int lstIndex = 0;
    /** Item counts of the loaded pages, first to last, so a dropped page moves the window by its size. */
    private final java.util.LinkedList<Integer> pageSizes = new java.util.LinkedList<Integer>();

    private int count(PageDataObject pageDo) {
        return pageDo == null || pageDo.data == null ? 0 : pageDo.data.length;
    }

    private void update(int total) {
        totalNum = total;
        // With no known total, the list is finished once the last page came back shorter than
        // pageSize (for example, pages of 20 and 13 with pageSize 20). With a known total of 50,
        // it is finished only once lstIndex reaches 50.
        isFinished = total <= 0 ? pageSizes.isEmpty() || pageSizes.getLast() < pageSize : lstIndex >= total;
        isBeginning = fstIndex <= 0;
    }

    @Override
    protected boolean putLstPage(PageDataObject pageDo) {
        if (isFinished || pageDo == null) {
            return false;
        }
        int n = count(pageDo);
        pageSizes.addLast(n);
        lstIndex += n;
        update(pageDo.totalnum);
        return true;
    }

    @Override
    protected boolean removeLstPage(PageDataObject pageDo) {
        // At least one page always stays loaded, so the window never becomes empty.
        if (pageSizes.size() < 2) {
            return false;
        }
        lstIndex -= pageSizes.removeLast();
        update(totalNum);
        return true;
    }

    @Override
    protected boolean putFstPage(PageDataObject pageDo) {
        if (fstIndex <= 0 || pageDo == null) {
            return false;
        }
        int n = count(pageDo);
        pageSizes.addFirst(n);
        // The start is clamped at zero; for example, fstIndex 10 with a new page of 20 items gives
        // 0.
        fstIndex = Math.max(0, fstIndex - n);
        update(totalNum);
        return true;
    }

    @Override
    protected boolean removeFstPage(PageDataObject pageDo) {
        if (pageSizes.size() < 2) {
            return false;
        }
        fstIndex += pageSizes.removeFirst();
        update(totalNum);
        return true;
    }

    @Override
    protected void clearState() {
        fstIndex = 0;
        lstIndex = 0;
        totalNum = 0;
        pageSizes.clear();
        isFinished = false;
        isBeginning = true;
    }

    private Parameter at(int index) {
        if (param != null) {
            // Both values are written into the same param object each time, so every call
            // overwrites the last; with no param, null is returned.
            param.putParam(indexKey(), Integer.toString(index));
            param.putParam(mPageSizeKey, Integer.toString(pageSize));
        }
        return param;
    }

    /** The key that carries the first item's index. */
    protected String indexKey() {
        return mNextIndexKey;
    }

    @Override
    protected Parameter getPrePageParam() {
        // The previous page starts pageSize items before the window, clamped at zero: fstIndex 30
        // with pageSize 20 asks from index 10.
        return fstIndex <= 0 ? null : at(Math.max(0, fstIndex - pageSize));
    }

    @Override
    protected Parameter getNxtPageParam() {
        return isFinished ? null : at(lstIndex);
    }

    @Override
    protected Parameter getFstPageParam() {
        return pageSizes.isEmpty() ? null : at(fstIndex);
    }

    @Override
    protected Parameter getLstPageParam() {
        // Reloads the last page: with page sizes 20 and 13, lstIndex is 33, so the request starts
        // at 20.
        return pageSizes.isEmpty() ? null : at(lstIndex - pageSizes.getLast());
    }

    @Override
    protected Parameter getOriginPageParam() {
        return at(0);
    }
}
