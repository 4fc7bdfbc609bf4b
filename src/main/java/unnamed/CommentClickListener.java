/*
 * Click handler for a single comment row: it logs a "Comments" button event, then asks the owning
 * RateCommentsView to post the rate-detail event.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.protocol.model.constant.TrackType;

class CommentClickListener implements View.OnClickListener {

    final RateCommentsView commentsView;

    CommentClickListener(RateCommentsView commentsView) {
        this.commentsView = commentsView;
    }

    @Override
    public void onClick(View v) {
        TrackingHelper.sendTypedEvent(TrackType.BUTTON, "Comments");
        commentsView.openRateDetail();
    }

}
