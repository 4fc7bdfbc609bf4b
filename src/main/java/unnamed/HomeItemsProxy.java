/*
 * Network task for one page of home items. It sends the page number and page size. On completion
 * it keeps the items JSON and the server's page counters for the caller to read. Until onComplete
 * has parsed a response, the getters return null and zero.
 */
package unnamed;

import android.os.Message;

import com.taobao.cun.bundle.market.mtop.ComCuntaoGoodsServiceGetHomeItemsRequest;
import com.taobao.cun.bundle.market.mtop.ComCuntaoGoodsServiceGetHomeItemsResponse;
import com.taobao.cun.bundle.market.mtop.ComCuntaoGoodsServiceGetHomeItemsResponseData;
import com.taobao.cun.network.BaseProxy;

import org.json.JSONArray;

public class HomeItemsProxy extends BaseProxy.Param<ComCuntaoGoodsServiceGetHomeItemsResponse> {

    private JSONArray items;
    private int pageTotal;
    private int pageNo;

    public HomeItemsProxy(int pageNo, int pageNum, Message callback) {
        super(callback);

        ComCuntaoGoodsServiceGetHomeItemsRequest data = new ComCuntaoGoodsServiceGetHomeItemsRequest();
        data.setPageNo(pageNo);
        data.setPageNum(pageNum);
        setRequestData(data);
    }

    @Override
    public void onComplete() {
        // Stops when the shared error handler rejects the response, leaving the fields at their
        // previous values.
        if (!NetworkErrorHandler.getInstance().handleResponse(this, ActivityStack.getTopActivity())) {
            return;
        }

        ComCuntaoGoodsServiceGetHomeItemsResponse response = getResponse();
        if (response == null) {
            return;
        }

        ComCuntaoGoodsServiceGetHomeItemsResponseData data = response.getData();
        if (data == null) {
            return;
        }

        try {
            // A malformed items string is logged and leaves items unchanged, while the page
            // counters below are still read.
            items = new JSONArray(data.items);
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
        }

        // The counters arrive as strings and are narrowed from long to int.
        pageTotal = (int) StringUtils2.parseLong(data.pageTotal);
        pageNo = (int) StringUtils2.parseLong(data.pageNo);
    }

    /**
     * Returns the parsed items array, or null if no response has been parsed.
     */
    public JSONArray sendCallback() {
        return items;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    /**
     * Returns the page number the server reported in the last completed response, not the one that
     * was requested.
     */
    public int performRequest() {
        return pageNo;
    }
}
