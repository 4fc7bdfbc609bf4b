package com.taobao.android.detail.controller;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.taobao.android.detail.kit.view.adapter.main.DetailMainViewAdapter;
import com.taobao.android.detail.model.ParameterModel;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.android.detail.sdk.request.main.MainRequestClient;
import com.taobao.android.detail.sdk.request.main.MainRequestParams;
import com.taobao.android.detail.sdk.structure.MainStructure;
import com.taobao.android.detail.sdk.structure.MainStructureResponse;
import com.taobao.cun.bundle.detail.R;
import com.taobao.cun.bundle.detail.custom.CtMainRequestClient;
import com.taobao.tao.detail.activity.DetailActivity;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 详情页的中枢：请求详情主接口，把得到的页面结构交给主列表，并把商品标题交给标题栏。
 */
public class DetailController {

    /** The detail activity's message that sets the action bar title (obj: the title). */
    private static final int MSG_SET_TITLE = 257;

    public DetailActivity activity;
    public ParameterModel detailModel;
    /** The current page structure. */
    public MainStructure a;
    public NodeBundleWrapper nodeBundle;

    private ListView mainList;
    private DetailMainViewAdapter mainAdapter;
    private MainRequestClient requestClient;

    /** Held here because the request client holds its listener weakly. */
    private final MtopRequestListener<MainStructureResponse> mainListener = new MtopRequestListener<MainStructureResponse>() {
        @Override
        public void onSuccess(MainStructureResponse response) {
            requestClient = null;
            if (activity == null) {
                return;
            }
            c(response.mainStructure);
        }

        @Override
        public void onFailure(MtopResponse response) {
            requestClient = null;
            if (activity != null) {
                activity.handleError(response);
            }
        }
    };

    public DetailController(DetailActivity activity, ParameterModel detailModel) {
        this.activity = activity;
        this.detailModel = detailModel;
    }

    /**
     * Requests the page (the detail answer and the item's provider, together). The first load builds the screen (content, mask, default action bar) first.
     */
    public void load(boolean first) {
        if (activity == null || detailModel == null) {
            return;
        }
        if (first) {
            activity.delayedCreate();
        }
        if (requestClient != null) {
            requestClient.cancel();
        }
        requestClient = new CtMainRequestClient(activity, new MainRequestParams(detailModel.getFilteredParams()),
                CommonUtils.getTtid(), mainListener, detailModel.getItemId(), activity.expectedPrice);
        requestClient.mMask = activity.getMask();
        requestClient.execute();
    }

    /** Shows a page structure: the main list and the item's title in the action bar. */
    public void c(MainStructure structure) {
        if (structure == null || activity == null) {
            return;
        }
        this.a = structure;
        this.nodeBundle = structure.nodeBundleWrapper;
        ViewGroup container = (ViewGroup) activity.findViewById(getContainerId());
        if (container != null) {
            if (mainList == null) {
                mainList = new ListView(activity);
                mainAdapter = new DetailMainViewAdapter(activity);
                container.addView(mainList, new ViewGroup.LayoutParams(-1, -1));
            }
            mainAdapter.setModels(structure.mainList);
            mainList.setAdapter(mainAdapter);
        }
        activity.getHandler().obtainMessage(MSG_SET_TITLE, nodeBundle.getItemTitle()).sendToTarget();
    }

    /** The page area below the action bar. */
    public int getContainerId() {
        return R.id.pagecontent;
    }

    public NodeBundleWrapper getNodeBundle() {
        return nodeBundle;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        if (requestClient != null) {
            requestClient.cancel();
            requestClient = null;
        }
        if (mainAdapter != null) {
            mainAdapter.setModels(null);
        }
        activity = null;
    }

    /** The controller takes no key itself; the activity handles it. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
