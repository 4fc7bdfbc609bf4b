/*
 * Runs keyword suggestions. loadSuggestView binds the suggest ListView, and requestSuggest starts
 * a request whose callback holds this controller. setSuggestItems fills the list with a section
 * row followed by the results.
 */
package unnamed;

import android.app.Activity;

import com.taobao.order.sdk.network.OrderRequestClient;

import java.util.List;

public class SearchSuggestController {

    private SuggestListController suggestList = null;

    private Activity activity;

    private OrderRequestClient requestClient = null;

    public SearchSuggestController(Activity activity){
        this.activity = activity;
        this.suggestList = new SuggestListController(this.activity);
    }

    public void loadSuggestView(){
        this.suggestList.findSuggestView();
    }

    public void release() {
        if (this.suggestList != null) {
            this.suggestList.release();
        }

        if (this.requestClient != null){
            this.requestClient.onCancelRequest();
        }
        this.requestClient = null;
    }

    public void requestSuggest(String keyword){
        // A new client is built for each keyword and replaces the reference that release later
        // cancels.
        this.requestClient = new OrderRequestClient();
        this.requestClient.initParam(SuggestRequestConfig.API_NAME, SuggestRequestConfig.API_VERSION,
                AppEnvironment.getInstance().getAppKey(), SuggestRequestConfig.buildParams(keyword), new SuggestCallback(this));
        this.requestClient.onStartRequest();
    }

    public void setSuggestItems(List<? extends SearchItem> items) {
        // release runs before anything is added, so a null or empty result results in only that
        // call.
        this.suggestList.release();
        if (items != null && !items.isEmpty()){
            ListSection section = new ListSection();
            this.suggestList.addItem(section);
            this.suggestList.addItems(items);
        }
    }
}
