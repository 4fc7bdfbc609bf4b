/*
 * Shows one agriculture info post as a vertical list of title, image, text and separator
 * components. The post model comes in as JSON in the intent and is handed to an
 * AgricultureInfoDetailControl. That control loads the data and calls back into onRefreshSuccess,
 * onRefreshComplete, onRefreshFailure and onBigImgClick. Only pull-to-refresh is enabled, and each
 * refresh asks the control to reload the post detail.
 */
package com.taobao.cun.bundle.agriculture.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.control.AgricultureInfoDetailControl;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.detail.AgricultureBlankSeparateProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.detail.AgricultureInfoDetailContentProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.detail.AgricultureInfoDetailImgProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.detail.AgricultureInfoDetailTitleProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoDetailTitleModel;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.model.PostDetailModel;
import com.taobao.cun.bundle.community.model.mix.ImageItemModel;
import com.taobao.cun.bundle.community.model.mix.SeparateModel;
import com.taobao.cun.bundle.community.model.mix.TextItemModel;
import com.taobao.cun.bundle.community.widget.GalleryPopView;
import com.taobao.cun.bundle.foundation.network.ResponseMessage;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.ui.TextTitleView;
import com.taobao.cun.ui.dynamic.RecycleViewAdapter;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Agriculture info detail activity
 */
@TrackAnnotation(pageName = "Page_CunAgricultureInfoDetail", spm = "8409973")
public class AgricultureInfoDetailActivity extends FragmentActivity implements XRecyclerView.LoadingListener {

    private static final String POST_ITEM_MODEL = "postItemModel";
    private PostDetailModel itemModel;
    private AgricultureInfoDetailControl control;
    private RecycleViewAdapter adapter;

    private GalleryPopView popView;
    private XRecyclerView listView;
    private LinearLayoutManager manager;
    private TextTitleView textTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before setPostDetail so the parsed model is set. If the extra is
        // missing, null is passed.
        initData();
        setContentView(R.layout.cun_agriculture_info_detail_activity);
        control = new AgricultureInfoDetailControl(this);
        control.setPostDetail(itemModel);
        // initView assigns listView and the adapter, so it has to come before listView.refresh().
        // Otherwise listView would still be null.
        initView();
        listView.refresh();
        control.refreshWithImages();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (control != null) {
            // The control is released with the activity. The null check covers the case where
            // onCreate failed before the control was created.
            control.release();
        }
    }

    /**
     * init data
     */
    public void initData() {
        if (getIntent().getStringExtra(POST_ITEM_MODEL) != null) {
            // The whole post model is carried as a JSON string under POST_ITEM_MODEL and parsed
            // with fastjson.
            itemModel = JSON.parseObject(getIntent().getStringExtra(POST_ITEM_MODEL), PostDetailModel.class);
        }
    }

    /**
     * init view
     */
    public void initView() {
        listView = (XRecyclerView) findViewById(R.id.content_list);
        textTitleView = (TextTitleView) findViewById(R.id.postdetail_title);
        // Only pull-to-refresh is used, so onLoadMore is left empty.
        listView.setLoadingMoreEnabled(false);
        listView.setPullRefreshEnabled(true);
        listView.setLoadingListener(this);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        adapter = new RecycleViewAdapter(this, listView);
        // Providers are registered as soon as the adapter is built, before any components can
        // arrive in onRefreshSuccess.
        registerProvider();
    }

    @Override
    public void onRefresh() {
        control.loadPostDetail();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Replaces the adapter's whole component list with the loaded one rather than appending to it.
     */
    public void onRefreshSuccess(List<ComponentDataWrapper> list) {
        adapter.setComponents(list);
    }

    public void onRefreshComplete() {
        listView.refreshComplete();
    }

    /**
     * The refresh indicator is stopped even when there is no message to show, so the list never
     * stays stuck in the refreshing state.
     */
    public void onRefreshFailure(ResponseMessage message) {
        if (message != null) {
            MessageHelper.getInstance().showResponse(this, message);
        }
        listView.refreshComplete();
    }

    public void onBigImgClick(List<String> imgUrlList, String clickModel) {
        if (clickModel == null || imgUrlList == null || imgUrlList.size() == 0) {
            return;
        }
        // indexOf matches with equals. If the clicked URL is not in the list, the gallery opens at
        // the first image.
        int index = imgUrlList.indexOf(clickModel);
        if (index < 0 || index > imgUrlList.size() - 1) {
            index = 0;
        }
        // The gallery popup is created once and reused for later clicks, with only its URLs
        // replaced.
        if (popView == null) {
            popView = new GalleryPopView(this);
        }
        popView.setUrls(imgUrlList);
        // textTitleView is only the anchor view the gallery is shown against.
        popView.showGallery(textTitleView, index);

    }

    /**
     * Maps each model's class name to the provider class that renders it, so the adapter chooses a
     * view for each component by its model type.
     */
    private void registerProvider() {
        adapter.registerProvider(ModelHelper.getClassName(AgricultureInfoDetailTitleModel.class),
                AgricultureInfoDetailTitleProvider.class);
        adapter.registerProvider(ModelHelper.getClassName(ImageItemModel.class),
                AgricultureInfoDetailImgProvider.class);
        adapter.registerProvider(ModelHelper.getClassName(TextItemModel.class),
                AgricultureInfoDetailContentProvider.class);
        adapter.registerProvider(ModelHelper.getClassName(SeparateModel.class),
                AgricultureBlankSeparateProvider.class);
    }
}
