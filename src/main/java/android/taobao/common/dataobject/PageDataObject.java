package android.taobao.common.dataobject;

import android.taobao.apirequest.ApiResult;

import java.io.Serializable;

/**
 * One page of a list: its rows, the total the server reports, and the error of a failed load.
 */
public class PageDataObject implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Rows of the page; null when the page is empty or failed. */
    public ItemDataObject[] data;
    /** Total number of rows the server has; -1 after a failed load. */
    public int totalnum;
    public String errorCode;
    public String errStr;
    /** The request's result the page was parsed from. */
    public transient ApiResult result;
    /** Set once the list has taken this page in (non-zero), so it is not paged twice. */
    public int dealedTime;
    /** Set once the page was written to a data source's cache, so it is written once. */
    public boolean isCached;

    /** The page loaded: the gateway answered SUCCESS (in any case). */
    public boolean isSuccess() {
        return errorCode != null && errorCode.toUpperCase().startsWith("SUCCESS");
    }
}
