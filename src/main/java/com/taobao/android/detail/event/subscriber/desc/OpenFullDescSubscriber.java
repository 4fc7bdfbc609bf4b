/*
 * Shows the full description once it has been built, preferring the native template fragment and
 * falling back to the H5 fragment. Both are read from the DetailController, where
 * CreateFullDescSubscriber stores them, and only a fragment that reports itself initialised is
 * acted on.
 */
package com.taobao.android.detail.event.subscriber.desc;

import com.pnf.dex2jar2;
import com.taobao.android.detail.fragment.desc.h5.DetailFullDescFragment;
import com.taobao.android.detail.fragment.desc.templated.DetailFullDescNativeFragment;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.event.desc.OpenFullDescEvent;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

public class OpenFullDescSubscriber implements EventSubscriber {
    private DetailActivity activity;
    public OpenFullDescSubscriber(DetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return openFullDesc((OpenFullDescEvent) event);
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    public EventResult openFullDesc(OpenFullDescEvent openFullDescEvent){
        dex2jar2.check(dex2jar2.isEnabled() ? 1 : 0);
        if (activity == null || activity.getController() == null){
            return DetailEventResult.FAILURE;
        }

        DetailFullDescNativeFragment nativeFullDescFragment = activity.getController().nativeDescFragment;
        // A native fragment that exists but is not yet initialised does not block the H5 path. The
        // H5 fragment loads its URL before being shown.
        if (nativeFullDescFragment != null && nativeFullDescFragment.isFragmentInited()){
            nativeFullDescFragment.show();
        }else{
            DetailFullDescFragment fullDescFragment = activity.getController().h5DescFragment;
            if (fullDescFragment != null && fullDescFragment.isFragmentInited()){
                fullDescFragment.loadUrl();
                fullDescFragment.show();
            }
        }

        // SUCCESS is returned even when neither fragment was ready and nothing was shown.
        return DetailEventResult.SUCCESS;
    }
}
