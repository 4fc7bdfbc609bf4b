/*
 * Builds the SKU panel's sections and then relays events to them. `init` finds each section's
 * container in the content view, wraps it in a view, pairs the view with a presenter and appends
 * the presenter to a shared list. After that, the public methods pass the model, tracking
 * parameters, display settings, back presses and visibility changes to every presenter in that
 * list order. `init` must run first: until then the list is empty, so every relay method returns
 * early and `back` reports false.
 */
package com.taobao.tao.sku.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.android.detail.sdk.utils.sku.CheckUtils;
import com.taobao.android.sku.R;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.presenter.area.AreaPresenter;
import com.taobao.tao.sku.presenter.banner.BannerPresenter;
import com.taobao.tao.sku.presenter.base.IBasePresenter;
import com.taobao.tao.sku.presenter.bottombar.BottomBarPresenter;
import com.taobao.tao.sku.presenter.buynum.BuyNumPresenter;
import com.taobao.tao.sku.presenter.components.ComponentPresenter;
import com.taobao.tao.sku.presenter.property.PropertyPresenter;
import com.taobao.tao.sku.presenter.service.ServicePresenter;
import com.taobao.tao.sku.presenter.title.TitlePresenter;
import com.taobao.tao.sku.view.MainSkuFragment;
import com.taobao.tao.sku.view.area.AreaView;
import com.taobao.tao.sku.view.banner.BannerView;
import com.taobao.tao.sku.view.bottombar.BottomBarView;
import com.taobao.tao.sku.view.buynum.BuyNumView;
import com.taobao.tao.sku.view.component.ComponentView;
import com.taobao.tao.sku.view.property.PropertyView;
import com.taobao.tao.sku.view.service.ServiceView;
import com.taobao.tao.sku.view.title.SkuTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainController {
    
    /**
     * Presenters in creation order: title, area, banner, property, service, components, buy
     * number, bottom bar. Area, service and buy number are absent when their display flags were
     * off at `init`.
     */
    List<IBasePresenter> mPresenterList = new ArrayList<IBasePresenter>();
    
    /**
     * `init` replaces null with a default instance, but `setDisplayDTO` stores whatever it is
     * given, including null.
     */
    DisplayDTO mDisplayDTO;
    
    /**
     * Taken once from the fragment's activity at construction; every view and presenter built
     * later shares it.
     */
    Context mContext;
    
    MainSkuFragment mSkuFragment;
    
    public MainController(MainSkuFragment skuFragment) {
        this.mSkuFragment = skuFragment;
        this.mContext = skuFragment.getActivity();
    }

    /**
     * Title, banner, property, components and bottom bar are always built; the other three depend
     * on the `showArea`, `showService` and `showBuyNum` flags. The list is never cleared, so a
     * second call appends a second set of presenters.
     */
    public void init(final DisplayDTO displayDTO,final ViewGroup contentView)
    {
        this.mDisplayDTO = displayDTO;
        // The default instance keeps the flag reads below from throwing on a null argument.
        if(mDisplayDTO == null)
        {
            mDisplayDTO = new DisplayDTO();
        }
        prepareTitle(contentView);
        if(mDisplayDTO.showArea)
        {
            prepareArea(contentView);
        }
        prepareBanner(contentView);
        prepareSkuProperty(contentView);
        if(mDisplayDTO.showService)
        {
            prepareService(contentView);
        }
        prepareComponents(contentView);
        if(mDisplayDTO.showBuyNum)
        {
            prepareBuyNum(contentView);
        }
        prepareBottombar(contentView);
    }
    
    /**
     * Every prepare method follows one pattern: find the container by id, build the view around
     * it, link the view back to the fragment, wrap the view in a presenter, give the presenter the
     * context, set the presenter on the view, and append it. The casts assume the layout's
     * container types, so a different container type throws `ClassCastException`.
     */
    private void prepareBanner(final ViewGroup contentView) {
        RelativeLayout bannerLayout = (RelativeLayout) contentView.findViewById(R.id.ll_taosku_banner);
        BannerView bannerView = new BannerView(mContext,bannerLayout);
        bannerView.setMainView(mSkuFragment);
        BannerPresenter bannerPresenter = new BannerPresenter(bannerView);
        bannerPresenter.setContext(mContext);
        bannerView.setPresenter(bannerPresenter);
        mPresenterList.add(bannerPresenter);
    }

    private void prepareBottombar(final ViewGroup contentView) {
        RelativeLayout botomBarLayout = (RelativeLayout) contentView.findViewById(R.id.skupage_bottombar_layout);
        BottomBarView bottomBarView = new BottomBarView(mContext,botomBarLayout);
        bottomBarView.setMainView(mSkuFragment);
        BottomBarPresenter bottomBarPresenter = new BottomBarPresenter(bottomBarView);
        bottomBarPresenter.setContext(mContext);
        bottomBarView.setPresenter(bottomBarPresenter);
        // The bottom bar is the only presenter that gets the display settings during `init`; the
        // others receive them only through `setDisplayDTO`.
        bottomBarPresenter.setDisplayDTO(mDisplayDTO);
        // A style is applied only when one is given; null or empty leaves the bar's own styling.
        if(!TextUtils.isEmpty(mDisplayDTO.bottomBarStyle)){
            bottomBarPresenter.onBottomBarStyleChanged(mDisplayDTO.bottomBarStyle);
        }
        mPresenterList.add(bottomBarPresenter);
    }

    private void prepareBuyNum(final ViewGroup contentView) {
        ViewGroup buyNumLayout = (ViewGroup) contentView.findViewById(R.id.sku_number_view_layout);
        BuyNumView numView = new BuyNumView(mContext,buyNumLayout);
        numView.setMainView(mSkuFragment);
        BuyNumPresenter buyNumPresenter = new BuyNumPresenter(numView);
        buyNumPresenter.setContext(mContext);
        numView.setPresenter(buyNumPresenter);
        mPresenterList.add(buyNumPresenter);
    }

    private void prepareComponents(final ViewGroup contentView) {
        LinearLayout componentLayout = (LinearLayout) contentView.findViewById(R.id.sku_compontents_layout);
        // Unlike the other sections, this view is not linked to the fragment as its main view.
        ComponentView componentView = new ComponentView(mContext,componentLayout);
        ComponentPresenter componentPresenter = new ComponentPresenter(componentView);
        componentPresenter.setContext(mContext);
        componentView.setPresenter(componentPresenter);
        mPresenterList.add(componentPresenter);

    }

    private void prepareService(final ViewGroup contentView) {
        FrameLayout serviceLayout = (FrameLayout) contentView.findViewById(R.id.sku_service_view_layout);
        ServiceView serviceView = new ServiceView(mContext,serviceLayout);
        serviceView.setMainView(mSkuFragment);
        ServicePresenter servicePresenter = new ServicePresenter(serviceView);
        servicePresenter.setContext(mContext);
        serviceView.setPresenter(servicePresenter);
        mPresenterList.add(servicePresenter);
    }

    private void prepareSkuProperty(final ViewGroup contentView) {
        LinearLayout skuLayout = (LinearLayout) contentView.findViewById(R.id.sku_native_view_layout);
        PropertyView propertyView = new PropertyView(mContext, skuLayout);
        propertyView.setMainView(mSkuFragment);
        PropertyPresenter propertyPresenter = new PropertyPresenter(propertyView);
        propertyPresenter.setContext(mContext);
        propertyView.setPresenter(propertyPresenter);
        mPresenterList.add(propertyPresenter);
    }

    private void prepareArea(final ViewGroup contentView) {
        ViewStub areaViewStub = (ViewStub) contentView.findViewById(R.id.sku_area_container);
        // The area view receives the stub and the whole content view rather than an already
        // inflated container.
        AreaView areaView = new AreaView(areaViewStub, contentView,mContext);
        areaView.setMainView(mSkuFragment);
        AreaPresenter areaPresenter = new AreaPresenter(areaView);
        areaView.setPresenter(areaPresenter);
        areaPresenter.setContext(mContext);
        mPresenterList.add(areaPresenter);
    }

    private void prepareTitle(ViewGroup contentView) {
        ViewGroup titleLayout = (ViewGroup) contentView.findViewById(R.id.ll_skucard_title);
        SkuTitleView titleView = new SkuTitleView(titleLayout,mContext);
        titleView.setMainView(mSkuFragment);
        TitlePresenter titlePresenter = new TitlePresenter(titleView);
        titlePresenter.setContext(mContext);
        titleView.setPresenter(titlePresenter);
        mPresenterList.add(titlePresenter);
    }
    
    /**
     * Returns early when nothing is built yet or the model is null. Otherwise each presenter
     * stores the model and is then told to refresh, so it redraws from the new model.
     */
    public void setModel(final NewSkuModel model)
    {
        if(CheckUtils.isEmpty(mPresenterList)
                || null == model)
        {
            return;
        }
        
        for (IBasePresenter presenter : mPresenterList) {
            presenter.setSkuModel(model);
            presenter.notifyDataSetChanged();
        }
    }
    
    /**
     * Every presenter receives the same map instance.
     */
    public void setTrackParams(Map<String, String> trackParamsMap)
    {
        if(CheckUtils.isEmpty(mPresenterList))
        {
            return;
        }
        for(IBasePresenter presenter:mPresenterList)
        {
            presenter.setMandatoryTrackParams(trackParamsMap);
        }
    }
    
    /**
     * The settings are stored even when no presenters exist, so a later `init` call would not see
     * them: `init` replaces the field with its own argument.
     */
    public void setDisplayDTO(final DisplayDTO displayDTO)
    {
        this.mDisplayDTO = displayDTO;
        if(CheckUtils.isEmpty(mPresenterList))
        {
            return;
        }
        for(IBasePresenter presenter:mPresenterList)
        {
            presenter.setDisplayDTO(displayDTO);
        }
    }

    /**
     * Every presenter is asked, with no early exit, so all of them see the back press even after
     * one handles it. The result is true if any of them returned true; for example, only the area
     * view consuming it still yields true.
     */
    public boolean back() {
        
        if(CheckUtils.isEmpty(mPresenterList))
        {
            return false;
        }
        boolean handleBack = false;
        
        for(IBasePresenter presenter:mPresenterList)
        {
            if(presenter.onBack())
                handleBack = true;
        }
        return handleBack;
    }

    /**
     * Forwards the visibility change to each presenter in list order.
     */
    public void onVisible() {
        if(CheckUtils.isEmpty(mPresenterList))
        {
            return;
        }
        for(IBasePresenter presenter:mPresenterList)
        {
            presenter.onVisible();
        }
    }

    public void onInvisible() {
        if(CheckUtils.isEmpty(mPresenterList))
        {
            return;
        }
        for(IBasePresenter presenter:mPresenterList)
        {
            presenter.onInvisible();
        }
    }



}
