/*
 * Creates the detail page's comment fragment once, on the main thread. Its arguments come from the
 * controller's node bundle, and it is attached using the activity's content view id. The new
 * fragment is stored in the controller, which is where the comment-view subscriber looks for it.
 * Later init events find it there and return without adding another.
 */
package com.taobao.android.detail.event.subscriber.comment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.pnf.dex2jar2;
import com.taobao.android.detail.controller.DetailController;
import com.taobao.android.detail.event.definition.comment.TBInitCommentFragmentEvent;
import com.taobao.android.detail.fragment.comment.DetailCommentFragment;
import com.taobao.android.detail.protocol.utils.LogUtils;
import com.taobao.android.detail.sdk.event.DetailEventResult;
import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

public class TBInitCommentFragmentSubscriber implements EventSubscriber {
    private DetailActivity activity;

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
    
    public TBInitCommentFragmentSubscriber(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(Event event) {
        return initCommentFragment((TBInitCommentFragmentEvent) event);
    }

    public EventResult initCommentFragment(TBInitCommentFragmentEvent event) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // A gone or closing activity is treated as done: it returns SUCCESS rather than FAILURE,
        // and no fragment transaction starts.
        if (activity == null || activity.destroyed() || activity.isFinishing()) {
            return DetailEventResult.SUCCESS;
        }
        DetailController controller = activity.getController();
        // Keeps creation idempotent: a duplicate init event leaves the existing fragment in place.
        if(controller.commentFragment != null) {
            return DetailEventResult.SUCCESS;
        }
        final NodeBundleWrapper nodeBundle = controller.nodeBundle;
        final FragmentManager fm = activity.getSupportFragmentManager();

        FragmentTransaction ft = fm.beginTransaction();
        DetailCommentFragment rateFragment = null;

        final Bundle bundle = new Bundle();
        bundle.putString("ITEM_ID", nodeBundle.getItemId());
        bundle.putString("SHOP_ID", nodeBundle.getShopId());
        bundle.putInt("SELLER_TYPE", nodeBundle.getSellerType());
        bundle.putLong("COMMENT_COUNT", nodeBundle.getRateCount());

        // The question keys are written only when an ask-all entry exists, so the fragment may
        // receive a bundle without them.
        if (nodeBundle.getAskAllEntry() != null) {
            ResourceNode.Entry askEntry = nodeBundle.getAskAllEntry();
            bundle.putString("questionStr", askEntry.text);
            bundle.putString("questionLink", askEntry.link);
            bundle.putString("questionIcon", askEntry.icon);
        }
        rateFragment = new DetailCommentFragment();
        rateFragment.setArguments(bundle);
        rateFragment.setKeywords(nodeBundle.getRateKeywords());
        ft.add(getContentViewId(), rateFragment, "DetailCommentFragment");

        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state. executePendingTransactions then runs it at once, and an IllegalStateException
        // from that call is only logged.
        ft.commitAllowingStateLoss();
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            LogUtils.logException(e);
        }
        // The controller reference is set even when running the pending transactions failed.
        controller.commentFragment = rateFragment;
        return DetailEventResult.SUCCESS;
    }

    public int getContentViewId() {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Falls back to 0 when the activity is finishing, is destroyed or has no content view. The
        // caller passes that 0 straight to the transaction as the container id.
        int id = 0;
        if(activity != null && !activity.isFinishing() && !activity.destroyed()) {
            View contentView = activity.getContentView();
            id = contentView != null ? contentView.getId() : 0;
        }
        return id;
    }
}
