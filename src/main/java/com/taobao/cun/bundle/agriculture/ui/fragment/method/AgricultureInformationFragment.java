/*
 * Shows agriculture news in a pull-to-refresh list with load-more paging, made of image rows and
 * text rows. The adapter learns which provider renders each model class, and then the cache is
 * loaded and a refresh is started. Refresh and load-more gestures come to onRefresh and
 * onLoadMore, which drive the control, and the public on… methods apply the results to the adapter
 * and the list state. A failed refresh with an empty list shows an error view at once when the
 * network is up, or 1500 ms later when it is down.
 */
package com.taobao.cun.bundle.agriculture.ui.fragment.method;

import android.widget.TextView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.control.AgricultureInformationControl;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.information.AgricultureInfoImgProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.information.AgricultureInfoTextItemProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoImgModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfotextModel;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.TabFragment;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;
import com.taobao.tao.util.NetWorkUtils;

import java.util.List;

/**
 * 资讯list
 */
@TrackAnnotation(pageName = "Page_CunAgricultureInfo", spm = "8409878")
public class AgricultureInformationFragment extends TabFragment implements XRecyclerView.LoadingListener {

    private RecycleViewAdapter adapter;

    /**
     * Created in onCreate with this fragment; it loads cache and pages and is released in
     * onDestroy.
     */
    private AgricultureInformationControl control;

    private ErrorView errorView;

    private XRecyclerView listView;

    private LinearLayoutManager manager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        control = new AgricultureInformationControl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cun_agriculture_fragment_information, container, false);
        initView(view);
        initData();
        return view;
    }

    @Override
    public void doActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * Load-more and pull-to-refresh are both enabled here; the list starts visible and the error
     * view hidden.
     */
    private void initView(View view) {
        errorView = (ErrorView) view.findViewById(R.id.error_view);
        listView = (XRecyclerView) view.findViewById(R.id.item_list);
        listView.setLoadingMoreEnabled(true);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingListener(this);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(manager);
        adapter = new RecycleViewAdapter(getContext(), listView);
        showContentView();
    }

    private void initData() {
        // Providers are registered before any rows arrive, so both cached and refreshed rows can
        // be matched to a provider.
        registerProvider();
        control.loadCache();
        listView.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        BundlePlatform.getService(TraceService.class).fragmentAppear(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BundlePlatform.getService(TraceService.class).fragmentDisappear(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because the control is set only in onCreate.
        if (control != null) {
            control.release();
        }
    }

    public void showContentView() {
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public void showEmptyView() {
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        errorView.setTitle(CunAppContext.getApplication().getString(R.string.cun_agriculture_empty_title));
        errorView.setImage(R.drawable.cun_empty_page_default);
        ((TextView) errorView.getButton()).setText(CunAppContext.getApplication().getString(R.string.cun_agriculture_error_refresh));
        errorView.getButton().setVisibility(View.VISIBLE);
        errorView.getButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showContentView();
                listView.refresh();
            }
        });
    }

    private void showErrorViewInner() {
        // Unlike the other views, this does no empty check itself; onRefreshFailure checks the row
        // count before calling it.
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        errorView.setTitle(CunAppContext.getApplication().getString(R.string.cun_agriculture_error_title));
        errorView.setImage(R.drawable.cun_error_page_default);
        ((TextView) errorView.getButton()).setText(CunAppContext.getApplication().getString(R.string.cun_agriculture_error_refresh));
        errorView.getButton().setVisibility(View.VISIBLE);
        errorView.getButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showContentView();
                listView.refresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // false asks for the next page; onRefresh passes true for the first page.
        control.requestPosts(false);
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled since onHasNoMore may have disabled it, and the page count is
        // reset before the new requests.
        listView.setLoadingMoreEnabled(true);
        control.resetPages();
        control.refreshWithImages();
        control.requestPosts(true);
    }

    /**
     * refresh success
     *
     * @param cs post network data
     */
    public void onRefreshSuccess(final List<ComponentDataWrapper> cs) {
        // Replaces every row; onLoadMoreSuccess appends.
        adapter.setComponents(cs);
    }

    /**
     * finish load
     */
    public void onRefreshComplete() {
        listView.refreshComplete();
    }

    /**
     * loadMore success
     *
     * @param cs loaded components
     */
    public void onLoadMoreSuccess(final List<ComponentDataWrapper> cs) {
        adapter.addComponents(cs);
        adapter.notifyDataSetChanged();
        listView.loadMoreComplete();
    }

    /**
     * refresh fail
     * refresh fail
     */
    public void onRefreshFailure() {
        listView.refreshComplete();
        // With the network up, an empty list shows the error view at once; with it down, the check
        // waits 1500 ms.
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            if (adapter.getItemCount() == 0) {
                showErrorViewInner();
            }
        } else {
            //1500 毫秒后 出现无网络界面
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The row count is checked again when the delay ends, so rows that arrived in
                    // the meantime keep the list visible.
                    if (adapter.getItemCount() == 0) {
                        showErrorViewInner();
                    }
                }
            }, 1500);
        }
    }

    /**
     * load cache success
     *
     * @param c post cache data
     */
    public void onLoadCacheSuccess(final List<ComponentDataWrapper> c) {
        // Cached rows are used only while the control's firstLoad flag is set, and the control's
        // page then moves forward by one.
        if (control.firstLoad) {
            showContentView();
            adapter.setComponents(c);
            control.advancePage();
        }
    }

    /**
     * show error response
     *
     * @param response ResponseMessage
     */
    public void showRefreshFailToast(ResponseMessage response) {
        if (response != null) {
            MessageHelper.getInstance().showResponse(getContext(), response);
        }
    }

    /**
     * loadMore fail
     *
     * @param response ResponseMessage
     */
    public void onLoadMoreFailure(ResponseMessage response) {
        if (response != null) {
            MessageHelper.getInstance().showResponse(getContext(), response);
        }
        // The footer is closed even when the response is null and no message is shown.
        listView.loadMoreComplete();
    }

    /**
     * loadMore has end
     */
    public void onHasNoMore() {
        // Stops further onLoadMore calls until onRefresh enables load-more again.
        listView.setLoadingMoreEnabled(false);
    }

    public void registerProvider() {
        // Providers are keyed by the name ModelHelper.getClassName gives for each model class:
        // image models go to the image provider, text models to the text item provider.
        adapter.registerProvider(ModelHelper.getClassName(AgricultureInfoImgModel.class),
                AgricultureInfoImgProvider.class);
        adapter.registerProvider(ModelHelper.getClassName(AgricultureInfotextModel.class),
                AgricultureInfoTextItemProvider.class);
    }
}
