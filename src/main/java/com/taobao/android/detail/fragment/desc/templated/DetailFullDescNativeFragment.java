/*
 * Hosts the native full-description page of the detail screen inside a fragment. The description
 * URL comes from the fragment arguments in onCreate and the model from setDetailModel, and both
 * must be present before onCreateView; otherwise no controller is built and the fragment has no
 * view. The view is then raised above the host activity's bottom bar. Each show call reports the
 * display to the activity's controller and starts loading. onDestroyView cancels any pending
 * request and drops the controller, so a later onCreateView builds a fresh one.
 */
package com.taobao.android.detail.fragment.desc.templated;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.event.definition.CreateFullDescEvent;
import com.taobao.android.detail.fragment.DetailFragment;
import com.taobao.android.detail.fragment.desc.DescPageController;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.protocol.utils.TrackUtils;
import com.taobao.android.detail.sdk.structure.MainStructure;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.cun.bundle.detail.R;
import com.taobao.tao.detail.activity.DetailActivity;

public class DetailFullDescNativeFragment extends DetailFragment {

    public static final String TAG = "DetailFullDescNativeFragment";
    public static final String ITEM_ID = "ITEMID";
    /**
     * Argument key under which the caller passes the description URL read in onCreate.
     */
    public static final String KEY_MODULEDESCURL = "moduleDescUrl";

    /**
     * Must be set through setDetailModel before onCreateView runs; its nodeBundleWrapper feeds the
     * description controller.
     */
    private MainStructure mMainStructure;
    /**
     * Created only in onCreateView and cleared in onDestroyView; while null nothing is shown or
     * loaded.
     */
    private DescPageController nativeDESCPage;
    private final String PAGE_NAME = "Page_DetailParameters";// 页面埋点名称
    private String mItemId;// 商品id
    private String moduleDescUrl;//图文详情Url

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        if (bundle != null) {
            this.moduleDescUrl = bundle.getString(KEY_MODULEDESCURL);
        }
    }

    public void setDetailModel(MainStructure mainStructure) {
        this.mMainStructure = mainStructure;
    }

    // 调整Container高度
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RelativeLayout.LayoutParams containerLp;
        // Building from the existing params keeps their width and height; without params the view
        // fills its parent.
        if (view.getLayoutParams() == null) {
            containerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            containerLp = new RelativeLayout.LayoutParams(view.getLayoutParams());
        }
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof DetailActivity){
            DetailActivity detailActivity = (DetailActivity)activity;
            DetailController c = detailActivity.getController();
            if(c != null){
                // Reserves space for the activity's bottom bar; without a controller, or outside a
                // DetailActivity, the margin stays as built above.
                containerLp.bottomMargin = c.getBottomBarHeight();
            }
            // A positive bar height gets one extra pixel: a 120 px bar gives a 121 px margin,
            // while 0 stays 0.
            if(containerLp.bottomMargin > 0){
                containerLp.bottomMargin ++;
            }
        }

        view.setLayoutParams(containerLp);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = null;

        // All three inputs are needed; if any is missing rootView stays null, and the framework
        // then skips onViewCreated for this fragment.
        if(!TextUtils.isEmpty(moduleDescUrl) && mMainStructure != null && mMainStructure.nodeBundleWrapper != null){
            this.nativeDESCPage = new DescPageController(getActivity(), mMainStructure.nodeBundleWrapper, moduleDescUrl, false);
            nativeDESCPage.setPageName(PAGE_NAME);

            // Whenever the controller asks whether it may degrade, a CreateFullDescEvent is posted
            // to the activity's event center and the answer is always yes.
            nativeDESCPage.setDegradableListener(new DescPageController.DescDegradableListener() {

                @Override
                public boolean canDegrade() {
                    EventCenterCluster.post(getActivity(), new CreateFullDescEvent(true));
                    return true;
                }
            });

            // contentContainer may be null, so the background colour is set only when it exists.
            if(nativeDESCPage.contentContainer != null){
                nativeDESCPage.contentContainer.setBackgroundColor(getResources().getColor(R.color.detail_e));
            }

            rootView = nativeDESCPage.getView();
        }


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();

        TrackUtils.trackClick(TrackType.BUTTON, "ProductDetailNative");

        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof DetailActivity){
            DetailActivity detailActivity = (DetailActivity)activity;
            DetailController c = detailActivity.getController();
            if(c != null){
                c.onFullDescShow();
            }
        }
        // Loading starts on each show, not at view creation. Without the controller built in
        // onCreateView nothing is loaded.
        if(nativeDESCPage != null){
            nativeDESCPage.loadData(moduleDescUrl);
        }
    }

    @Override
    public void onDestroyView() {
        // The request is cancelled before the reference is dropped, since nothing here could reach
        // it afterwards.
        if(nativeDESCPage != null){
            nativeDESCPage.cancelRequest();
            nativeDESCPage = null;
        }
        super.onDestroyView();
    }
}
