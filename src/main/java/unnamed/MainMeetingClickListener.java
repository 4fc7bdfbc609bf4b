/*
 * Opens the main meeting's target page when its view is clicked. With a non-empty target URL, it
 * sends a button tracking event, dismisses the mini-detail page, and then opens the URL from the
 * page's activity. With an empty or null URL, the click does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.fragment.minidetail.MinidetailMainPage;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.tao.recommend.model.RecommendMainMeetingModel;

public class MainMeetingClickListener implements View.OnClickListener {

    final MinidetailMainPage page;
    final RecommendMainMeetingModel meeting;

    public MainMeetingClickListener(MinidetailMainPage page, RecommendMainMeetingModel model){
        this.page = page;
        meeting = model;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(meeting.getTargetUrl())) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "MDEnterActivityPage");
            page.dismiss();
            NavUtils.open(MinidetailMainPage.getActivity(page), meeting.getTargetUrl());
        }
    }



}
