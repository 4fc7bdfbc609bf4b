/*
 * Shows one tag's rate list and pages it in from RateSDK as the user pulls up. The first time the
 * fragment becomes visible with nothing loaded, it broadcasts a first-load start and requests page
 * 1. The matching first-load end is broadcast once that request resolves, whether rows arrived,
 * nothing matched or the request failed. Results pass from the listener through handleCells and
 * onData into the TagListAdapter, which appends rows and adopts the new paging state. mComponent
 * must be set before the fragment becomes visible, since paging reads its id and current page.
 */
package com.taobao.tao.rate.kit.widget.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pnf.dex2jar3;
import com.taobao.tao.rate.data.cell.CellType;
import com.taobao.tao.rate.data.cell.RateCell;
import com.taobao.tao.rate.data.component.RateComponent;
import com.taobao.tao.rate.data.component.biz.TagComponent;
import com.taobao.tao.rate.kit.broadcast.RateOpAPI;
import com.taobao.tao.rate.kit.engine.RateConstants;
import com.taobao.tao.rate.kit.engine.RateUtils;
import com.taobao.tao.rate.net.IBusinessListener;
import com.taobao.tao.rate.sdk.engine.RateSDK;
import com.taobao.uikit.feature.features.PullToRefreshFeature;
import com.taobao.uikit.feature.view.TListView;

import java.util.List;

public class TagListFragment extends ListViewFragment{

    public TagComponent mComponent;
    /**
     * Rows requested per page.
     */
    private static int PAGE_SIZE = 10;
    private PullToRefreshFeature mPullToRefreshFeature;
    /**
     * True from the automatic first request until its end is handled; it stops setUserVisibleHint
     * from requesting again and tells handleCells whether an end broadcast is still owed.
     */
    private boolean mFirstLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        mPullToRefreshFeature = new PullToRefreshFeature(getActivity());
        mPullToRefreshFeature.a(false);
        mPullToRefreshFeature.b(true);
        mPullToRefreshFeature.a(RateConstants.TIPS_RATE_LIST_PULL_TO_REFRESH);
        mPullToRefreshFeature.c(true);

        mPullToRefreshFeature.a(new PullToRefreshFeature.OnPullToRefreshListener() {
            @Override
            public void a() {

            }

            @Override
            public void b() {
                dex2jar3.b(dex2jar3.a() ? 1 : 0);
                // On a pull-up the next page is fetched while the component reports more;
                // otherwise one of two toasts is shown, chosen by whether older history exists.
                // Nothing happens before a component is set.
                if(mComponent != null){
                    if(mComponent.hasNext){
                        loadNext();
                    }else {
                        mPullToRefreshFeature.k();
                        if(mComponent.hasHistory){
                            RateUtils.showToast(getActivity(),"更多历史评价，请在电脑登录我的示例商店查看");
                        }else {
                            RateUtils.showToast(getActivity(),"没有更多的评价了！");
                        }
                    }
                }
            }
        });
        // The pull-to-refresh feature must exist before super builds the list, because super calls
        // addFeatureToListView, which adds it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setComponent(TagComponent component){
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        this.mComponent = component;

        // Before the view exists mAdapter is null, and createListAdapter picks up mComponent
        // later.
        if(mAdapter instanceof  TagListAdapter){
            ((TagListAdapter)mAdapter).setComponent(mComponent);
        }

    }

    @Override
    protected RateListAdapter createListAdapter() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        return new TagListAdapter(mContext, mComponent);
    }

    @Override
    protected void addFeatureToListView(TListView listView) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.addFeatureToListView(listView);
        mListView.addFeature(mPullToRefreshFeature);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.setUserVisibleHint(isVisibleToUser);

        // Runs once per fresh component: currentPage 0 means nothing is loaded, and the flag
        // blocks repeat requests while page 1 is pending.
        if(isVisibleToUser && mComponent.currentPage == 0 && !mFirstLoading){
            mFirstLoading = true;
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(RateOpAPI.RATE_TAG_FIRST_LOAD_START_ACTION_NAME));
            loadNext();
        }
    }

    private void loadNext(){
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // One listener is created lazily and reused for every page request.
        if(mDataChangedListener == null){
            mDataChangedListener = new InternalDataChangedListener();
        }

        // Asks for the page after the current one, so with currentPage 2 it requests page 3 of 10
        // rows; info.id must parse as an integer.
        RateSDK.getInstance().queryUserRates(
                Integer.valueOf(mComponent.info.id),
                mComponent.currentPage + 1,
                PAGE_SIZE, mDataChangedListener);
    }

    private InternalDataChangedListener mDataChangedListener;
    class InternalDataChangedListener implements IBusinessListener{

        private InternalDataChangedListener() {}

        @Override
        public void onSuccess(Object returnValue) {

            handleCells((List) returnValue);
        }

        public void handleCells(List<RateCell> cells){
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            if(cells != null){

                for (RateCell cell : cells) {
                    if (cell == null) {
                        continue;
                    }
                    // Only TAG_LIST cells carry tag components; other cell types in the reply are
                    // ignored.
                    if (cell.getType() == CellType.TAG_LIST) {
                        onData(cell.getComponentList());
                    }
                }
            }

            mPullToRefreshFeature.k();
            // A first load that brought no page for this tag still announces the first-load end.
            if(mFirstLoading){
                mFirstLoading = false;
                sendFirstLoadEnd();
            }
        }

        @Override
        public void onError(ErrorType type, String errorCode, String errorMessage) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            // The server message is preferred, with a fixed text as fallback.
            if(!TextUtils.isEmpty(errorMessage)){
                RateUtils.showToast(getActivity(), errorMessage);
            }else{
                RateUtils.showToast(getActivity(), "操作失败，请稍后再试！");
            }

            mPullToRefreshFeature.k();
            mFirstLoading = false;
            // A currentPage of 0 means the failed request was the first one, so the first-load end
            // is still broadcast.
            if(mComponent != null && mComponent.currentPage == 0){
                sendFirstLoadEnd();
            }
        }
    }

    /** Announces the first-load end; nothing is sent once the fragment is detached. */
    private void sendFirstLoadEnd() {
        if(getActivity() != null){
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(RateOpAPI.RATE_TAG_FIRST_LOAD_END_ACTION_NAME));
        }
    }

    private void onData(List<RateComponent> cellList) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);

        if (cellList == null) {
            return;
        }

        for (RateComponent component : cellList) {
            // Only the component whose info.id equals this fragment's is used, and the return
            // after appending ignores any later matches.
            if (component instanceof TagComponent) {
                TagComponent tagComponent = (TagComponent) component;
                if (mComponent.info.id.equals(tagComponent.info.id)) {
                    // Page 1 is the reply to the first load, so its end is broadcast here and
                    // handleCells then finds the flag already cleared.
                    if(tagComponent.currentPage == 1){
                        mFirstLoading = false;
                        sendFirstLoadEnd();
                    }
                    if(mAdapter instanceof TagListAdapter){
                        ((TagListAdapter)mAdapter).appendData(tagComponent);
                        return;
                    }else{
                        throw new RuntimeException("mAdapter must be an instance of TagListAdapter in class TagListFragment.");
                    }
                }
            }

        }
    }
}
