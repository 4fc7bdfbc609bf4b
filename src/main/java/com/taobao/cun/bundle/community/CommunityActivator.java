/*
 * Sets up the community bundle from community_config.ini and later tears parts of it down.
 * onConfigure runs in a fixed order: superclass configuration, the home tab, message receivers,
 * the post item parser, view providers, the CommunityService, and finally a CommunityActionHelper
 * check whose result is ignored. Receivers and the service are kept in fields so the teardown
 * methods pass the same instances back to BundlePlatform. onLoad runs those teardown methods after
 * super.onLoad.
 */
package com.taobao.cun.bundle.community;

import android.os.Bundle;

import com.pnf.dex2jar2;
import com.taobao.cun.bundle.account.cunmin.AccountMessage;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.helper.CommunityActionHelper;
import com.taobao.cun.bundle.community.helper.CommunityMessageHelper;
import com.taobao.cun.bundle.community.helper.ModelHelper;
import com.taobao.cun.bundle.community.receiver.AppEventMessageReceiver;
import com.taobao.cun.bundle.community.receiver.LoginMessageReceiver;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityAnnModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityImagesPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityLeftPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTextPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.CommunityTopPostItemModel;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunitySeparateModel;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityAnnProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityHomeCategoryProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityImagesPostItemProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityLeftPostItemProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunitySeparateProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityTextPostItemProvider;
import com.taobao.cun.bundle.community.ui.adapter.provider.CommunityTopPostItemProvider;
import com.taobao.cun.bundle.community.ui.dynamic.model.CommunityHomeCategoryModel;
import com.taobao.cun.bundle.community.ui.dynamic.parser.CommunityPostItemParser;
import com.taobao.cun.bundle.community.ui.dynamic.provider.CommunityDynamicPostItemProvider;
import com.taobao.cun.bundle.community.ui.fragment.CommunityHomeFragment;
import com.taobao.cun.bundle.extension.activator.IniBundleActivator;
import com.taobao.cun.bundle.foundation.appeventcenter.AppEventMessage;
import com.taobao.cun.bundle.framework.Message;
import com.taobao.cun.bundle.framework.MessageReceiver;
import com.taobao.cun.bundle.home.HomeTabService;
import com.taobao.cun.bundle.messagecenter.RedDotChangeMessage;
import com.taobao.cun.ui.dynamic.ComponentEngine;

import java.util.Map;

public class CommunityActivator extends IniBundleActivator {
    /**
     * Created in registerReceivers and passed again by unregisterReceivers, which uses this same
     * instance.
     */
    private LoginMessageReceiver loginReceiver;
    private AppEventMessageReceiver appEventReceiver;
    /**
     * Created once by registerAll and reused if registerAll runs again.
     */
    private CommunityService communityService;



    @Override
    protected String getConfigPath() {
        return "community_config.ini";
    }

    @Override
    protected void onConfigure(Map<String, Object> config) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        super.onConfigure(config);
        addHomeTab();
        registerReceivers();
        ComponentEngine.registerParser(new CommunityPostItemParser());

        unregisterConditions();
        registerAll();
        new CommunityActionHelper().runCheck(new CommunityActionHelper.ICheckResultCallback() {
            @Override
            public void onResult(int whatResult) {

            }
        });
    }

    public void registerAll() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Lazy creation keeps a single CommunityServiceImpl across repeated calls, so
        // re-registration hands BundlePlatform the same object.
        if (communityService == null) {
            communityService = new CommunityServiceImpl();
        }
        BundlePlatform.registerService(CommunityService.class,
            communityService);
    }

    public void unregisterRouters() {
        // Removes the CommunityService registration that registerAll makes.
        BundlePlatform.unregisterService(CommunityService.class);
    }

    public void unregisterConditions() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Despite its name, this method registers eight item providers with ComponentEngine: the
        // dynamic post provider under the key "10", and seven more keyed by
        // ModelHelper.getClassName of their model class.
        ComponentEngine.registerProvider("10", CommunityDynamicPostItemProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunitySeparateModel.class),
                CommunitySeparateProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityHomeCategoryModel.class),
                CommunityHomeCategoryProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityAnnModel.class),
                CommunityAnnProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityImagesPostItemModel.class),
                CommunityImagesPostItemProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityLeftPostItemModel.class),
                CommunityLeftPostItemProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityTextPostItemModel.class),
                CommunityTextPostItemProvider.class);
        ComponentEngine.registerProvider(ModelHelper.getClassName(CommunityTopPostItemModel.class),
                CommunityTopPostItemProvider.class);
    }

    public void unregisterComponents() {
        // Removes four of the registrations made above: "10" and the separate, home-category and
        // announcement models; the image, left, text and top post providers stay registered.
        ComponentEngine.unregisterProvider("10");
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(CommunitySeparateModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(CommunityHomeCategoryModel.class));
        ComponentEngine.unregisterProvider(ModelHelper.getClassName(CommunityAnnModel.class));
    }

    public void registerReceivers() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // New receivers are created on each call, so the fields always hold the pair registered
        // most recently.
        loginReceiver = new LoginMessageReceiver();
        BundlePlatform.registerReceiver(AccountMessage.class, loginReceiver);

        appEventReceiver = new AppEventMessageReceiver();
        BundlePlatform.registerReceiver(AppEventMessage.class, appEventReceiver);

        // redDotReceiver and feedsReceiver are instance field initializers, so they already exist
        // by the time onConfigure reaches this point.
        BundlePlatform.registerReceiver(RedDotChangeMessage.class, redDotReceiver);
        BundlePlatform.registerReceiver(FeedsChangeMessage.class, feedsReceiver);
    }

    public void unregisterReceivers() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Unregisters using the instances held in the fields; if registerReceivers has not run,
        // loginReceiver and appEventReceiver are still null here.
        BundlePlatform.unregisterReceiver(AccountMessage.class, loginReceiver);
        BundlePlatform.unregisterReceiver(AppEventMessage.class, appEventReceiver);
        BundlePlatform.unregisterReceiver(RedDotChangeMessage.class, redDotReceiver);
        BundlePlatform.unregisterReceiver(FeedsChangeMessage.class, feedsReceiver);
    }


    /**
     * 添加首页Tab
     */
    private void addHomeTab() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // HomeTabService must already be registered, because the result is used directly.
        HomeTabService homeTabService = BundlePlatform.getService(HomeTabService.class);
        Bundle bundle = new Bundle();
        // Index 2 is the same value that CommunityActions.toHome passes as tabIndex; the Bundle
        // passed here is empty.
        homeTabService.addTab(2, "community",
                R.string.community_tab_title, R.drawable.community_tab_icon,
                CommunityHomeFragment.class, false, bundle);
    }

    /**
     * 监听消息中心未读数变化，刷新Tab
     */
    MessageReceiver<RedDotChangeMessage> redDotReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
            // The raw MessageReceiver type gives onMessage a plain Message, so it is cast; this
            // receiver is registered only for RedDotChangeMessage.
            onRedDotChanged((RedDotChangeMessage)message);
        }

        public void onRedDotChanged(RedDotChangeMessage message){
            // Any unread-count change simply refreshes the home tab badge; the message content is
            // not read.
            CommunityMessageHelper.refreshHomeTabBadge();
        }
    };

    /**
     * 监听FeedsChangeMessage，刷新Tab
     */
    MessageReceiver<FeedsChangeMessage> feedsReceiver = new MessageReceiver() {
        @Override
        public void onMessage(Message message) {
            onFeedsChanged((FeedsChangeMessage) message);
        }

        public void onFeedsChanged(FeedsChangeMessage message) {
            // Feeds changes refresh the same badge that red-dot changes do.
            CommunityMessageHelper.refreshHomeTabBadge();
        }
    };

    @Override
    protected void onLoad() {
        super.onLoad();
        // Teardown runs in order: receivers first, then component providers, then the service
        // registration, each through the methods above.
        unregisterReceivers();
        unregisterComponents();
        unregisterRouters();
    }


}
