/*
 * Shows the buyer ratings of one item in a paged list, with tabs that filter by rating type and
 * show a count per type. The item id comes from the fragment arguments and builds a RateProxy that
 * fills the shared RateModel. Each load posts a GETTING_RATE message to RateHandler, which calls
 * onReturnRates. That method refreshes the count tabs and makes RateAdapter re-copy the model's
 * list for the current type. The public type field selects which list every load, count check and
 * adapter refresh uses.
 */
package com.taobao.cun.bundle.detail.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.BaseFragment;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.ui.loadmorelist.LoadMoreListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppResources;
import unnamed.BitmapLoader;
import unnamed.BuyerIconCallback;
import unnamed.RateClickListener;
import unnamed.RateModel;
import unnamed.RateProxy;
import unnamed.ScreenUtils;
import unnamed.WeakFragmentHandler;

public class BizItemRateFragment extends BaseFragment implements AdapterView.OnItemClickListener, LoadMoreListView.OnLoadMoreListener {

    /**
     * Default filter key; it is passed to every model and proxy call, so changing it switches
     * which list is loaded and shown.
     */
    public String type = "A";
    public static final String ITEM_ID = "_item_id";
    public RateModel model;
    public RateProxy proxy;
    private LoadMoreListView rateList;
    public RateAdapter rateAdapter;
    private TextView allRate;
    private TextView goodRate;
    private TextView normalRate;
    private TextView badRate;
    public ProgressDialog progress;

    private View.OnClickListener listener = new RateClickListener(this);

    public RateHandler handler;

    private View ratesZone;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A handler left from an earlier onCreate is released before it is replaced, so its
        // pending responses are not delivered to this fragment.
        if (handler != null) {
        handler.release();
        }

        handler = new RateHandler(this);
        // An existing model is kept with the proxy already tied to it, so its loaded data
        // survives; only a fresh fragment builds both.
        if (model == null) {

            model = new RateModel();

            // The arguments must be set; with no id the default -1 leaves proxy null, so onStart
            // and onLoadMore never request anything.
            long itemId = getArguments().getLong(BizItemRateFragment.ITEM_ID, -1);
            if (itemId != -1) {
                proxy = new RateProxy(itemId, model);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(AppResources.layout.fragment_biz_item_rate, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) {
        rateList = (LoadMoreListView) view.findViewById(AppResources.id.rate_comment);

        rateAdapter = new RateAdapter();

        rateList.setAdapter(rateAdapter);
        rateList.setPullRefreshEnable(false);
        rateList.setPullLoadEnable(true);
        rateList.setOnLoadMoreListener(this);
        rateList.setOnItemClickListener(this);

        ratesZone = view.findViewById(AppResources.id.rates_zone);
        allRate = (TextView) view.findViewById(AppResources.id.all_rate);
        goodRate = (TextView) view.findViewById(AppResources.id.good_rate);
        normalRate = (TextView) view.findViewById(AppResources.id.normal_rate);
        badRate = (TextView) view.findViewById(AppResources.id.bad_rate);
        allRate.setOnClickListener(listener);
        goodRate.setOnClickListener(listener);
        normalRate.setOnClickListener(listener);
        badRate.setOnClickListener(listener);

        // Fills the tabs and gives the adapter its first list copy from whatever the model already
        // holds, before any response arrives.
        refreshTag();
        rateAdapter.notifyDataSetChanged();
    }

    private void closeProgress() {
        if (progress != null) {
            ScreenUtils.dismissDialog(progress);
            // Cleared so a later closeProgress, or one after a failed load, does not dismiss the
            // same dialog again.
            progress = null;
        }
    }

    private static final int GETTING_RATE = 1;

    @Override
    public void onStart() {
        super.onStart();
        // Loads only while nothing is loaded for the current type, so returning to a started
        // fragment does not reload or show the dialog again.
        if (proxy != null && model.getLoadedCount(type) == 0) {
            BaseProxy.Task task = proxy.load(handler.obtainMessage(GETTING_RATE), type);
            // The dialog is built with the task; it is dismissed in onReturnRates through
            // closeProgress.
            progress = ScreenUtils.showProgress(getActivity(), task);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onLoadMore() {
        if (model.hasMore(type)) {
            if (proxy != null) {
                // No dialog here; the list's own load-more indicator stays until onReturnRates
                // stops it.
                proxy.load(handler.obtainMessage(GETTING_RATE), type);
            }
        } else {
            ScreenUtils.showToast(getActivity(), getString(AppResources.string.no_more_rates));
            // No request is sent in this branch and no response will stop the indicators, so they
            // are stopped here.
            rateList.stopRefresh();
            rateList.stopLoadMore();
        }
    }

    private void onReturnRates(boolean success) {
        // Runs on success and failure alike, so the dialog and both list indicators never stay up
        // after a response.
        closeProgress();
        rateList.stopRefresh();
        rateList.stopLoadMore();

        if (success) {
            refreshTag();
            // An empty result is reported only after a successful load; a failure shows no
            // message.
            if (model.getTotalCount(type) == 0) {
                ScreenUtils.showToast(getActivity(), getString(AppResources.string.no_rates));
            }
        }
        // Called even on failure, so the adapter re-copies the model's current list either way.
        rateAdapter.notifyDataSetChanged();
    }

    private void refreshTag() {
        // Rate types: "A" = all, "1" = good, "0" = normal, "-1" = bad
        int count = model.countRates("A");
        int good = model.countRates("1");
        int normal = model.countRates("0");
        int bad = model.countRates("-1");

        // The tabs show only when the total is non-zero and at least one of the three per-type
        // counts is not -1; e.g. total 5 with good -1, normal 2, bad -1 shows "good 0, normal 2,
        // bad 0".
        if (count != 0 && (good != -1 || normal != -1 || bad != -1)) {
            ratesZone.setVisibility(View.VISIBLE);
            // Math.max turns any negative count into 0 before it is formatted into the label.
            allRate.setText(getString(AppResources.string.all_rate, Math.max(count, 0)));
            goodRate.setText(getString(AppResources.string.good_rate, Math.max(good, 0)));
            normalRate.setText(getString(AppResources.string.normal_rate, Math.max(normal, 0)));
            badRate.setText(getString(AppResources.string.bad_rate, Math.max(bad, 0)));
        } else {
            ratesZone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
        handler.release();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public static class RateItemHolder {
        private ImageView buyerIcon;
        private TextView buyerName;
        private ImageView buyerLevel;
        private TextView feedback;
        private TextView feedbackSupplement;
        /**
         * Each holder has its own loader, whose callback is built with this holder.
         */
        private BitmapLoader imageLoader = new BitmapLoader();

        /**
         * Static accessor for the private icon view, for code outside this holder.
         */
        public static ImageView getBuyerIcon(RateItemHolder holder) {
            return holder.buyerIcon;
        }

        private RateItemHolder(View view) {
            imageLoader.setCallback(new BuyerIconCallback(this));

            buyerIcon = (ImageView) view.findViewById(AppResources.id.buyer_icon);
            buyerName = (TextView) view.findViewById(AppResources.id.buyer_name);
            buyerLevel = (ImageView) view.findViewById(AppResources.id.buyer_level);
            feedback = (TextView) view.findViewById(AppResources.id.feedback);
            feedbackSupplement = (TextView) view.findViewById(AppResources.id.feedback_supplement);
        }

        private void bindRate(RateModel.RateEntry rate) {
            if (!TextUtils.isEmpty(rate.getBuyerIconUrl())) {
                imageLoader.load(rate.getBuyerIconUrl(), buyerIcon);
            } else {
                buyerIcon.setImageDrawable(null);
            }
            buyerName.setText(rate.getBuyerName());
            // level drawable is zero-based
            buyerLevel.getDrawable().setLevel(rate.getBuyerLevel() - 1);
            feedback.setText(rate.getFeedback());
            StringBuffer supplement = new StringBuffer(rate.getSupplement());
            if (!TextUtils.isEmpty(rate.getSupplementExtra())) {
                // The extra text follows the main supplement after two spaces, on the same line.
                supplement.append("  ").append(rate.getSupplementExtra());
            }
            feedbackSupplement.setText(supplement.toString());
        }
    }

    public class RateAdapter extends BaseAdapter {
        /**
         * A snapshot of the model's list; it stays null until the first notifyDataSetChanged and
         * does not change until the next one.
         */
        private List<RateModel.RateEntry> rates;

        private RateAdapter() {
        }

        @Override
        public void notifyDataSetChanged() {
            // Copies the list for the current type before notifying, so a type change or new page
            // shows only after this call.
            rates = new ArrayList<RateModel.RateEntry>(model.getRates(type));
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rates.size();
        }

        @Override
        public Object getItem(int i) {
            return rates.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Only a new row view is inflated and gets a holder in its tag; a recycled view reuses
            // its holder and is rebound below.
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(AppResources.layout.biz_rate_item, null);
                view.setTag(new RateItemHolder(view));
            }

            RateItemHolder holder = (RateItemHolder) view.getTag();
            holder.bindRate(rates.get(i));
            return view;
        }
    }

    public static class RateHandler extends WeakFragmentHandler<BizItemRateFragment> {
        public RateHandler(BizItemRateFragment fragment) {
            super(fragment);
        }

        @Override
        protected void handleResponse(Message msg, BizItemRateFragment fragment) {
            // A null fragment means the response has no live fragment to update, so it is dropped.
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case GETTING_RATE:
                    RateProxy.Response r = (RateProxy.Response) msg.obj;
                    // Any response type other than SUCCESS is treated as a failure.
                    fragment.onReturnRates(r.getResponseType() == BaseProxy.ResponseType.SUCCESS);
            }
        }
    }
}
