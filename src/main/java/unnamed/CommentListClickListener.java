/*
 * Click handler for the whole comment list container that does the same as the per-row handler: it
 * tracks a "Comments" button event and opens rate detail.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class CommentListClickListener implements View.OnClickListener {

    final RateCommentsView commentsView;

    CommentListClickListener(RateCommentsView commentsView) {
        this.commentsView = commentsView;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "Comments");
        commentsView.openRateDetail();
    }

}
