/*
 * Shows the footer row of a paged list in one of three states: loading, load over, or tap to
 * retry. bind picks the state from component.data. showLoading both switches to the loading state
 * and posts a LoadMoreEvent on EventBus3, so binding a row whose data has more pages also requests
 * the next load.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import pnf.this_.object.does.not.Exist;
import com.taobao.cun.bundle.home.R;

public class LoadMoreHolder {

    public View view;

    public View loadOver;

    public View loading;

    public View clickToRefresh;

    public LoadMoreHolder(Context context) {
        view = View.inflate(context, R.layout.component_market_load_more, null);
        loadOver = view.findViewById(R.id.load_over);
        loading = view.findViewById(R.id.loading);
        clickToRefresh = view.findViewById(R.id.click_to_refresh);
        // The listener keeps a reference to this holder so a retry tap can call showLoading.
        clickToRefresh.setOnClickListener(new LoadMoreClickListener(this));
        view.setTag(this);
    }

    public void bind(LoadMoreComponent component) {
        Exist.record(Exist.probe() ? 1 : 0);
        // Failure is checked before hasMore, so a failed load shows the retry view even when more
        // pages remain; null data falls through to the load-over state.
        if (component.data != null && component.data.loadFailed) {
            loading.setVisibility(View.GONE);
            loadOver.setVisibility(View.GONE);
            clickToRefresh.setVisibility(View.VISIBLE);
        } else if (component.data != null && component.data.hasMore()) {
            showLoading();
        } else {
            loading.setVisibility(View.GONE);
            loadOver.setVisibility(View.VISIBLE);
            clickToRefresh.setVisibility(View.GONE);
        }
    }

    final void showLoading() {
        Exist.record(Exist.probe() ? 1 : 0);
        loading.setVisibility(View.VISIBLE);
        loadOver.setVisibility(View.GONE);
        clickToRefresh.setVisibility(View.GONE);
        // Runs from both bind and a retry tap, and each call posts a new event, so rebinding the
        // same row posts again.
        EventBus3.getInstance().post(new LoadMoreEvent());

    }

}
