/*
 * Shows a category's community posts in a pull-to-refresh list with load-more paging, and offers a
 * button that opens the post publisher for that category. onCreate reads the "tag" argument and
 * builds the control, and doCreateView then wires the views and starts loading. The fragment is
 * the list's loading listener, so refresh and load-more gestures reach onRefresh and onLoadMore,
 * which hand the work to the control. The public on… methods are the result side: they take post
 * lists or responses and update the adapter, the list's loading state and the switch between the
 * list and the error or empty view. pageName() and spm() give tracing values chosen at runtime
 * from the control's plant mode.
 */
package com.taobao.cun.bundle.agriculture.ui.fragment.method;

import android.widget.TextView;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.control.AgricultureCommunityControl;
import com.taobao.cun.bundle.agriculture.util.AgricultureUtUtil;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TraceValueGetterAware;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.ErrorView;
import com.taobao.cun.ui.TabFragment;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Main Category: 社区Fragment
 */
@TrackAnnotation(pageName = "#NULLVALUE#", spm = "#NULLVALUE#")
public class AgricultureCommunityFragment extends TabFragment
        implements View.OnClickListener, TraceValueGetterAware, XRecyclerView.LoadingListener {

    private static final String TAG = "AgricultureCommunityFragment";

    /**
     * Created in onCreate with this fragment and the tag, and released in onDestroy; every request
     * and the paging state go through it.
     */
    private AgricultureCommunityControl control;

    private ErrorView errorView;

    private XRecyclerView listView;

    private LinearLayoutManager manager;

    private RecycleViewAdapter adapter;

    private ImageView publishImg;

    /**
     * Category name from the fragment arguments, passed to the control and sent as
     * lockCategoryName in the publish link.
     */
    private String tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, before any view exists, so the control is ready when initData runs
        // from doCreateView.
        tag = getArguments().getString("tag");
        control = new AgricultureCommunityControl(this, tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with fragmentDisappear in onPause so tracing sees each visible period of the
        // fragment.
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
        // The control is released only when the fragment is destroyed, not when its view goes
        // away.
        control.release();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cun_agriculture_fragment_community, container, false);
        // initView must run before initData, because initData's cache load and refresh use
        // listView and adapter.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void doActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * initView
     *
     * @param view view
     */
    public void initView(View view) {
        errorView = (ErrorView) view.findViewById(R.id.error_view);
        listView = (XRecyclerView) view.findViewById(R.id.item_list);
        publishImg = (ImageView) view.findViewById(R.id.publish_post);
        // Load-more starts enabled; onHasNoMore turns it off and onRefresh turns it back on.
        listView.setLoadingMoreEnabled(true);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingListener(this);
        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(OrientationHelper.VERTICAL);
        listView.setLayoutManager(manager);
        adapter = new RecycleViewAdapter(getContext(), listView);
        publishImg.setOnClickListener(this);
        // The list and publish button start visible; the error view appears only after an empty or
        // failed load.
        showContentView();
    }

    /**
     * initData
     */
    public void initData() {
        // Cached posts are requested before the network refresh, so the list can show stored rows
        // while the refresh runs.
        control.loadCachedPosts();
        listView.refresh();

    }

    /**
     * show contentview
     */
    public void showContentView() {
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        publishImg.setVisibility(View.VISIBLE);
    }

    /**
     * show empty view
     */
    public void showEmptyView() {
        // The publish button's visibility is not changed here.
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        errorView.setTitle(CunAppContext.getApplication().getString(R.string.cun_agriculture_empty_title));
        errorView.setImage(R.drawable.cun_empty_page_default);
        ((TextView) errorView.getButton()).setText(CunAppContext.getApplication().getString(R.string.cun_agriculture_error_refresh));
        errorView.getButton().setVisibility(View.VISIBLE);
        errorView.getButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The content view is restored before refreshing, so the list and its refresh
                // indicator are visible again.
                showContentView();
                listView.refresh();
            }
        });
    }

    /**
     * show error view
     */
    public void showErrorViewInner() {
        // Acts only when the list has no rows; a failure with rows already shown leaves them in
        // place.
        if (adapter.getItemCount() == 0) {
            errorView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            publishImg.setVisibility(View.GONE);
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
    }

    /**
     * onLoadMore
     */
    @Override
    public void onLoadMore() {
        // false asks for the next page, while onRefresh passes true for the first page.
        control.requestPosts(false);
    }

    /**
     * onRefresh
     */
    @Override
    public void onRefresh() {
        // Re-enabled because an earlier onHasNoMore may have switched load-more off.
        listView.setLoadingMoreEnabled(true);
        // The control is reset before the new requests so paging starts over from the first page.
        control.reset();
        control.loadDynamicBanner();
        control.requestPosts(true);
    }

    /**
     * refresh success
     *
     * @param cs post network data
     */
    public void onRefreshSuccess(final List<ComponentDataWrapper> cs) {
        // Replaces all rows; onLoadMoreSuccess appends instead.
        adapter.setComponents(cs);
    }

    /**
     * load cache success
     *
     * @param c post cache data
     */
    public void onLoadCacheSuccess(final List<ComponentDataWrapper> c) {
        // Cached rows are applied only while the control's isFirstLoad flag is set; otherwise the
        // cache result is dropped, and when it is applied the control is told through loadMore().
        if (control.isFirstLoad) {
            showContentView();
            adapter.setComponents(c);
            control.loadMore();
        }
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
        // Rows are appended and the whole list redrawn, then the load-more footer is closed.
        adapter.addComponents(cs);
        adapter.notifyDataSetChanged();
        listView.loadMoreComplete();
    }

    /**
     * refresh fail
     */
    public void onRefreshFailure() {
        // The refresh indicator is stopped first, so it ends whether or not the error view is then
        // shown.
        listView.refreshComplete();
        if (adapter.getItemCount() == 0) {
            showErrorViewInner();
        }
    }

    /**
     * show error response
     *
     * @param response ResponseMessage
     */
    public void showRefreshFailToast(ResponseMessage response) {
        // A null response shows nothing.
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
        listView.loadMoreComplete();
    }

    /**
     * loadMore has end
     */
    public void onHasNoMore() {
        // Further onLoadMore calls stop until the next onRefresh enables load-more again.
        listView.setLoadingMoreEnabled(false);
    }

    public RecycleViewAdapter getAdapter() {
        return adapter;
    }

    @Override
    public String pageName() {
        // The tracing page name follows the control's mode, and onClick sends its click event
        // under the same name.
        return control.isPlantMode() ? "Page_CunAgriculturePlant" : "Page_CunAgricultureBreed";
    }

    @Override
    public String spm() {
        return control.isPlantMode() ? "8409879" : "8409885";
    }

    @Override
    public void onClick(View v) {
        // For tag "rice" this builds "<appId>://community/publish?lockCategoryName=rice", with the
        // app id as the URI scheme.
        String publishUrl = new Uri.Builder()
                .scheme(CunAppContext.getAppId())
                .authority("community/publish")
                .appendQueryParameter("lockCategoryName", tag)
                .build().toString();
        BundlePlatform.route(getContext(), publishUrl);
        // The click event is sent after routing, with a name pair matching the current mode.
        if (control.isPlantMode()) {
            AgricultureUtUtil.send("Page_CunAgriculturePlant", "PlantPost");
        } else {
            AgricultureUtUtil.send("Page_CunAgricultureBreed", "BreedPost");
        }
    }
}
