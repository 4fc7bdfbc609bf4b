/*
 * Drives the order search screen for its activity. initView sets the layout and binds the search
 * box, the search button and both list controllers. It then creates a SearchMessageHandler and
 * registers two receivers that post to it, and that handler calls back into restoreFromBundle and
 * the recommend controller. Typing is routed through SearchTextWatcher, while the search button
 * records the keyword, navigates and closes the activity. release undoes these bindings and drops
 * the references, so it belongs after initView.
 */
package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.taobao.order.ui.search.receiver.HistoryKeyReceiver;
import com.taobao.order.ui.search.receiver.SuggestListVisiableReceiver;

public class OrderSearchDelegate implements View.OnClickListener{

    /**
     * Package-visible so the handler and the text watcher can reach the activity, the recommend
     * controller and the edit text.
     */
    Activity activity;

    SearchRecommendController recommendController;

    private SearchSuggestController suggestController;

    private BroadcastReceiver historyReceiver = null;
    private BroadcastReceiver suggestVisibleReceiver = null;

    private Handler handler = null;
    EditText searchEditText;

    /**
     * Created with the delegate itself; bindViews adds it to the edit text and release removes it.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    public OrderSearchDelegate(Activity activity){
        this.activity = activity;
    }

    public void initView(){
        this.activity.setContentView(AppResources5.Layout2.order_search_activity);
        this.bindViews();
        // Receivers are registered only after bindViews, because their messages reach
        // restoreFromBundle, which uses the suggest controller.
        this.registerReceivers();
    }

    private void registerReceivers() {
        this.handler = new SearchMessageHandler(this);

        this.historyReceiver = new HistoryKeyReceiver(this.handler);
        this.suggestVisibleReceiver = new SuggestListVisiableReceiver(this.handler);

        SearchBroadcasts.registerHistoryReceiver(this.activity, this.historyReceiver);
        SearchBroadcasts.registerSuggestReceiver(this.activity, this.suggestVisibleReceiver);
    }

    /**
     * The flags default to suggest hidden and recommend visible. The recommend block runs second,
     * so it wins. With suggest true, recommend true and keyword "abc", a suggest request for "abc"
     * still fires, but the recommend list is what stays visible.
     */
    final void restoreFromBundle(Bundle data) {
        if (data == null || this.activity == null){
            return;
        }

        boolean suggestVisible = data.getBoolean(SearchBroadcasts.EXTRA_SUGGEST_VISIBLE, false);
        boolean recommendVisible = data.getBoolean(SearchBroadcasts.EXTRA_RECOMMEND_VISIBLE, true);
        String keyword = data.getString(SearchBroadcasts.EXTRA_KEYWORD);

        final View suggestList = this.activity.findViewById(AppResources5.Id.order_search_suggest_lv);
        final View recommendList = this.activity.findViewById(AppResources5.Id.order_recommend_lv);

        boolean hasKeyword = !TextUtils.isEmpty(keyword);
        if (suggestVisible && hasKeyword){
            suggestList.setVisibility(View.VISIBLE);
            recommendList.setVisibility(View.GONE);

            this.suggestController.requestSuggest(keyword);
        }

        if (recommendVisible){
            recommendList.setVisibility(View.VISIBLE);
            suggestList.setVisibility(View.GONE);
        }
    }

    private void bindViews() {
        this.activity.findViewById(AppResources5.Id.btn_searchOrder).setOnClickListener(this);
        this.searchEditText = (EditText) this.activity.findViewById(AppResources5.Id.et_search);
        this.searchEditText.addTextChangedListener(this.textWatcher);

        this.recommendController = new SearchRecommendController(this.activity);
        // This call looks up the recommend ListView and binds its adapter, so the items that
        // loadRecommend sets next have a list to appear in.
        this.recommendController.destroy();
        this.recommendController.loadRecommend();

        this.suggestController = new SearchSuggestController(this.activity);
        this.suggestController.loadSuggestView();
    }

    public void onResume(){
    }

    public void release(){
        if (this.searchEditText != null && this.textWatcher != null) {
            this.searchEditText.removeTextChangedListener(this.textWatcher);
        }
        if (this.suggestController != null) {
            this.suggestController.release();
        }

        if (this.recommendController != null) {
            this.recommendController.cancelRequests();
        }
        SearchHistoryStore.getInstance(this.activity).release();


        // Both unregister calls share one try block, so if the first one throws, the second is
        // skipped and the exception is only printed.
        try {
            this.activity.unregisterReceiver(this.historyReceiver);
            this.activity.unregisterReceiver(this.suggestVisibleReceiver);
        }catch(Exception ex){
            ex.printStackTrace();
        }

        this.suggestController = null;
        this.recommendController = null;

        this.historyReceiver = null;
        this.suggestVisibleReceiver = null;
        this.searchEditText = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources5.Id.btn_searchOrder){
            String content = this.searchEditText.getText().toString();
            if (!TextUtils.isEmpty(content)){
                // Only the first four characters, trimmed, go into history, while the full text is
                // used for navigation: "leather bag" is stored as "leat". Empty text stores
                // nothing but still navigates.
                SearchHistoryStore.getInstance(this.activity).addKeyword((content.length() > 4) ? content.substring(0,4).trim() : content.trim());
            }

            SearchNavigator2.navigate(this.activity, content);
            this.activity.finish();

        }
    }
}
