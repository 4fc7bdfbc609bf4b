/*
 * Opens the comment list as a fragment over the detail page the first time a comment-open event
 * arrives. It builds the fragment's arguments from DetailDataReader, adds it to the view id found
 * by getContentViewId, runs the transaction at once and then stores the fragment on
 * DetailController. A non-null commentFragment makes later open events no-ops, and a missing,
 * finishing or destroyed activity is skipped with a success result.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.taobao.android.detail.fragment.comment.DetailCommentFragment;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;

public class CommentOpenEventHandler implements EventSubscriber {
    private DetailActivity activity;

    public CommentOpenEventHandler(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(EventSource eventSource) {
        return handleCommentOpen((CommentOpenEvent) eventSource);
    }

    public EventResult handleCommentOpen(CommentOpenEvent preSkuEvent) {
        if (activity == null || activity.destroyed() || activity.isFinishing()) {
            return ResultType.SUCCESS;
        }
        DetailController controller = activity.getController();
        // Only one comment fragment is created per controller; repeat events return success
        // without touching the fragment manager.
        if (controller.commentFragment!= null) {
            return ResultType.SUCCESS;
        }

        DetailDataReader dataReader = controller.dataReader;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Bundle arguments = new Bundle();
        arguments.putString("ITEM_ID", dataReader.getItemId());
        arguments.putString("SHOP_ID", dataReader.getShopId());
        arguments.putInt("SELLER_TYPE", dataReader.getQuantity());
        arguments.putLong("COMMENT_COUNT", dataReader.getTimestamp());

        // Question fields are added only when the reader has ask-all info; otherwise the fragment
        // gets no question keys.
        if (dataReader.getAskAll() != null) {
            ResourceNode.AskAllInfo askNode = dataReader.getAskAll();
            arguments.putString("questionStr", askNode.text);
            arguments.putString("questionLink", askNode.link);
            arguments.putString("questionIcon", askNode.icon);
        }

        final DetailCommentFragment fragment = new DetailCommentFragment();
        fragment.setArguments(arguments);
        fragment.setKeywords(dataReader.getRateKeywords());

        // The container id comes from getContentViewId, which yields 0 when the activity is
        // finishing, destroyed or has no content view.
        fragmentTransaction.add(this.getContentViewId(), fragment, "DetailCommentFragment");
        // commitAllowingStateLoss lets the commit go through even after the activity state is
        // saved, at the cost of the transaction being lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
        try {
            // Executing pending transactions attaches the fragment immediately; an
            // IllegalStateException is only logged, and the fragment is still recorded on the
            // controller below.
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException ex) {
            TrackLogger.logThrowable(ex);
        }

        controller.commentFragment = fragment;
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

    /**
     * Returns the content view's id, or 0 when the activity is absent, finishing, destroyed or has
     * no content view.
     */
    public int getContentViewId() {
        int id = 0;
        if (activity != null && !activity.isFinishing() && !activity.destroyed()) {
            View view = activity.getContentView();
            if (view != null) {
                id = view.getId();
            }
        }
        return id;
    }
}
