/*
 * Bundle activator that wires the agriculture screens into the dynamic component engine. During
 * configuration it maps each list model's class key, taken from ModelHelper.getClassName, to the
 * provider class for it, covering the agriculture holders and four community post item types. It
 * also adds the home item parser. On load, registerAll removes the provider mappings for the same
 * eleven model keys, listed in a different order, and leaves the parser registration in place.
 */
package com.taobao.cun.bundle.agriculture;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.AgricultureProductCategorysHeaderProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.AgricultureSeparateProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.detail.AgricultureDashSeparateProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home.AgricultureInformationScrollProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home.AgricultureTopCommunityProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home.AgricultureTopSellerProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.holder.home.WeatherProvider;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureDashSeparateModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoScrollModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureProductCategorysHeaderHolderModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureSeparateModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureTopCommunityModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureTopSellerHolderModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.WeatherHolderModel;
import com.taobao.cun.bundle.agriculture.ui.dynamic.parser.AgricultureHomeItemParser;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityImagesPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityLeftPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTextPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTopPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityImagesPostItemProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityLeftPostItemProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityTextPostItemProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityTopPostItemProvider;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.ui.dynamic.ComponentEngine;

import java.util.Map;

public class AgricultureActivator extends IniBundleActivator {

    @Override
    protected String getConfigPath() {
        // Name of the ini config file this activator hands to its IniBundleActivator base.
        return "agriculture_config.ini";
    }

    @Override
    protected void onConfigure(Map<String, Object> config) {
        // Base configuration runs first; the providers and the parser are then registered on the
        // static ComponentEngine.
        super.onConfigure(config);
        registerComponents();
        ComponentEngine.registerParser(new AgricultureHomeItemParser());
    }


    @Override
    protected void onLoad() {
        super.onLoad();
        // Runs after the base onLoad; once it returns, none of the eleven model keys this
        // activator registered keeps a provider in ComponentEngine unless registerComponents is
        // called again.
        registerAll();
    }


    /**
     * Each entry pairs a key from ModelHelper.getClassName with the provider class registered for
     * it; the last four entries reuse provider classes from the community bundle for post item
     * models.
     */
    public void registerComponents() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        ComponentEngine.registerProvider(ModelHelper.getClassName(AgricultureProductCategorysHeaderHolderModel.class), AgricultureProductCategorysHeaderProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(WeatherHolderModel.class), WeatherProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(AgricultureSeparateModel.class), AgricultureSeparateProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(AgricultureDashSeparateModel.class), AgricultureDashSeparateProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(AgricultureInfoScrollModel.class), AgricultureInformationScrollProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(AgricultureTopSellerHolderModel.class), AgricultureTopSellerProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(AgricultureTopCommunityModel.class), AgricultureTopCommunityProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityImagesPostItemModel.class), CommunityImagesPostItemProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityLeftPostItemModel.class), CommunityLeftPostItemProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityTextPostItemModel.class), CommunityTextPostItemProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityTopPostItemModel.class), CommunityTopPostItemProvider.class);
    }


    /**
     * Removes the provider mapped to each of the eleven keys registerComponents adds; it registers
     * nothing and leaves any other key untouched.
     */
    public void registerAll() {
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(WeatherHolderModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(AgricultureSeparateModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(AgricultureDashSeparateModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(AgricultureProductCategorysHeaderHolderModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(AgricultureInfoScrollModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(CommunityTextPostItemModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(AgricultureTopCommunityModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(CommunityImagesPostItemModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(CommunityLeftPostItemModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(AgricultureTopSellerHolderModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(CommunityTopPostItemModel.class));
    }

}
