/*
 * Shows the agriculture home tab as a pull-to-refresh list of dynamic components, with an error
 * view as fallback. doCreateView inflates the layout and wires the XRecyclerView and
 * RecycleViewAdapter. It then asks AgricultureHomeControl for cached categories and starts a
 * refresh, whose onRefresh calls loadCategories. The control reports back through the public
 * success and failure callbacks. These fill the adapter and end the list's refresh or load-more
 * state. Page visibility goes to TraceService in onResume and onPause, and the control is released
 * in onDestroy.
 */
package com.taobao.cun.bundle.agriculture.ui.fragment;

import android.widget.TextView;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.control.AgricultureHomeControl;
import com.taobao.cun.bundle.basic.BundlePlatform;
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
 * 首页
 */
@TrackAnnotation(pageName = "Page_CunAgricultureMain",spm = "8409858")
public class AgricultureHomeFragment extends TabFragment implements XRecyclerView.LoadingListener{

    private static final String TAG = "AgricultureHomeFragment";

    // 动态组件列表
    private XRecyclerView listView;

    // 布局管理器
    private LinearLayoutManager manager;

    // 适配器
    private RecycleViewAdapter adapter;

    private AgricultureHomeControl control;

    // 异常界面
    private ErrorView errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it already exists when doCreateView reaches initData; it receives
        // this fragment so it can call the callback methods below.
        control = new AgricultureHomeControl(this);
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
    public View doCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.cun_agriculture_fragment_home, container, false);
        initContentView(contentView);
        initData();
        return contentView;
    }

    @Override
    public void doActivityCreated(Bundle savedInstanceState) {

    }

    /**
     * 初始化界面
     */
    private void initContentView(View contentView) {
        errorView = (ErrorView) contentView.findViewById(R.id.error_view);

        listView = (XRecyclerView) contentView.findViewById(R.id.item_list);
        // Paging from the list is off, so onLoadMore does nothing; onLoadMoreSuccess and
        // onLoadMoreFailure run only if the control calls them.
        listView.setLoadingMoreEnabled(false);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingListener(this);

        manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        adapter = new RecycleViewAdapter(getContext(), listView);
    }

    private void initData() {
        registerProvider();
        showContentView();
        // The cache is requested before the refresh so that stored components can fill the list
        // while the network request runs.
        control.loadCachedCategories();
        // Starts a pull-refresh through the listener registered in initContentView.
        listView.refresh();
    }

    public void showContentView() {
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the list for the error view and sets up a retry button. The button shows the list
     * again before refreshing, because the list stays GONE until then.
     */
    private void showErrorViewInner() {
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        errorView.setTitle(CunAppContext.getApplication().getString(R.string.cun_agriculture_error_title));
        errorView.setImage(R.drawable.cun_error_page_default);
        ((TextView) errorView.getButton()).setText(CunAppContext.getApplication()
            .getString(R.string.cun_agriculture_error_refresh));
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        control.loadCategories();
    }

    public void onRefreshSuccess(List<ComponentDataWrapper> components) {
        // Replaces every component instead of appending, unlike onLoadMoreSuccess, and then ends
        // the refresh state.
        adapter.setComponents(components);
        onRefreshComplete();
    }

    public void onLoadCacheSuccess(List<ComponentDataWrapper> components) {
        // 当拉取网络成功是，缓存数据不展示
        if (control.isFirstLoad) {
            showContentView();
            // Replaces whatever the adapter holds; when control.isFirstLoad is false, cached
            // results are dropped.
            adapter.setComponents(components);
        }
    }

    public void onRefreshComplete() {
        listView.refreshComplete();
    }

    public void onLoadMoreSuccess(List<ComponentDataWrapper> components) {
        adapter.addComponents(components);
        listView.loadMoreComplete();
    }

    public void onRefreshFailure(ResponseMessage msg) {
        if (msg != null) {
            MessageHelper.getInstance().showResponse(getContext(), msg);
        }
        // The refresh state is cleared before the error view is chosen, so the pull-refresh
        // indicator stops in every failure case.
        listView.refreshComplete();

        // With a network, an empty list shows the error view at once. Without one, the check waits
        // 1500 ms, so components that arrive in the meantime, such as cached ones, keep the list
        // visible.
        if (NetWorkUtils.isNetworkAvailable(getContext())) {
            if (adapter.getItemCount() == 0) {
                showErrorViewInner();
            }
        } else {
            // new Handler() binds to the calling thread's Looper, so this method has to run on a
            // thread that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter.getItemCount() == 0) {
                        showErrorViewInner();
                    }
                }
            }, 1500L);
        }
    }

    public void onLoadMoreFailure(ResponseMessage msg) {
        if (msg != null) {
            MessageHelper.getInstance().showResponse(getContext(), msg);
        }
        listView.loadMoreComplete();
    }

    /**
     * Called by initData before the content view is shown; its body is empty.
     */
    public void registerProvider() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (control != null) {
            control.release();
        }
    }
}
