/*
 * Builds the full item description view for the detail page as either a native template fragment
 * or an H5 fragment, added to the controller's container. With no item description the H5 fragment
 * is used. An open request swaps any native fragment for H5 and then posts an open event.
 * Otherwise the native fragment is added. Both fragments live on the shared DetailController,
 * where OpenFullDescSubscriber later reads them, and each is created only while its field is null.
 */
package com.taobao.android.detail.event.subscriber.desc;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.event.definition.CreateFullDescEvent;
import com.taobao.android.detail.fragment.desc.h5.DetailFullDescFragment;
import com.taobao.android.detail.fragment.desc.templated.DetailFullDescNativeFragment;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.desc.OpenFullDescEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenterCluster;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

public class CreateFullDescSubscriber implements EventSubscriber {
    private DetailActivity activity;

    public CreateFullDescSubscriber(DetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return createFullDesc((CreateFullDescEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public EventResult createFullDesc(CreateFullDescEvent event){
        // A null event, activity or controller yields FAILURE without touching fragments.
        // Otherwise SUCCESS is returned, even if dispatchFullDesc bails out for lack of a fragment
        // manager.
        if (event == null || activity == null || activity.getController() == null){
            return DetailEventResult.FAILURE;
        }
        dispatchFullDesc(activity.getController(), event);
        return DetailEventResult.SUCCESS;
    }

    private void dispatchFullDesc(final DetailController controller ,CreateFullDescEvent event){
        dex2jar2.check(dex2jar2.isEnabled() ? 1 : 0);
        if (controller.fragmentManager == null){
            return;
        }
        // A non-empty description URL lets the open flag decide between native and H5; an empty
        // one goes straight to H5.
        if (!TextUtils.isEmpty(controller.nodeBundle.getItemDesc())){
            // 详情描述支持两种展示方式，native 或者 h5
            if (event.open){
                // 销毁已有的Native Fragment，改用h5展示
                if (controller.nativeDescFragment != null){
                    // The fragment is told to go back before removal. The field is cleared
                    // afterwards so a later native add builds a fresh fragment and the open
                    // handler no longer prefers this one.
                    controller.nativeDescFragment.goBack();
                    controller.fragmentManager.beginTransaction().remove(controller.nativeDescFragment).commitAllowingStateLoss();
                    controller.nativeDescFragment = null;
                }
                addFullDescFragment(controller);
                // fullDesc Fragment 初始化完成之后，发送Open事件
                EventCenterCluster.post(activity, new OpenFullDescEvent());
                return;
            }
            // Without the open flag only the native fragment is added, and no open event is posted
            // from here.
            addNativeFullDescFragment(controller);
        }else{
            addFullDescFragment(controller);
        }
    }

    /**
     * 添加Native模版渲染的DescFragment
     */
    private void addNativeFullDescFragment(DetailController controller){
        dex2jar2.check(dex2jar2.isEnabled() ? 1 : 0);
        // Repeated events reuse the existing fragment, so arguments and the detail model are set
        // only on first creation.
        if (controller.nativeDescFragment == null){
            FragmentTransaction ft = controller.fragmentManager.beginTransaction();
            Bundle args = new Bundle();
            args.putString("moduleDescUrl", controller.nodeBundle.getItemDesc());
            controller.nativeDescFragment = new DetailFullDescNativeFragment();
            controller.nativeDescFragment.setArguments(args);
            controller.nativeDescFragment.setDetailModel(controller.a);
            ft.add(controller.getContainerId(), controller.nativeDescFragment, "DetailFullDescNativeFragment");
            ft.commitAllowingStateLoss();
            try {
                // Running pending transactions attaches the fragment now instead of later. An
                // IllegalStateException is only logged, and the fragment field stays set either
                // way.
                controller.fragmentManager.executePendingTransactions();
            } catch (IllegalStateException e){
                LogUtils.logException(e);
            }
        }
    }

    /**
     * 添加h5版本的DescFragment
     */
    private void addFullDescFragment(final DetailController controller){
        dex2jar2.check(dex2jar2.isEnabled() ? 1 : 0);
        if(controller.h5DescFragment == null){
            FragmentTransaction ft = controller.fragmentManager.beginTransaction();
            Bundle fullDescBundle = new Bundle();
            fullDescBundle.putString("ITEMID", controller.nodeBundle.getItemId());
            fullDescBundle.putString("FULL_DESC_URL", controller.nodeBundle.bundle.item.fullDescUrl);
            fullDescBundle.putBoolean("DIRECT_LOAD", false);
            controller.h5DescFragment = new DetailFullDescFragment();
            controller.h5DescFragment.setArguments(fullDescBundle);
            ft.add(controller.getContainerId(), controller.h5DescFragment, "DetailFullDescFragment");
            ft.commitAllowingStateLoss();
            try{
                controller.fragmentManager.executePendingTransactions();
            } catch (IllegalStateException e){
                LogUtils.logException(e);
            }
        }
    }
}
