/*
 * Handles a click on an ask button. It records a button event and makes sure the fragment holds a
 * question-page URL. It then opens that URL from the fragment's activity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.fragment.comment.DetailCommentFragment;
import com.taobao.android.detail.protocol.model.constant.TrackType;

public class AskClickListener implements View.OnClickListener {
	
	final DetailCommentFragment fragment;
	public AskClickListener(DetailCommentFragment detailCommentFragment) {
		this.fragment = detailCommentFragment;
	}

	@Override
        public void onClick(View v) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "Ask");
            
            // without a configured URL, fall back to the default question page
            if(TextUtils.isEmpty(DetailCommentFragment.access$000(fragment))){
            	// The default URL appends the value from access$100 as the itemId query parameter.
            	// access$002 stores the URL back, so later clicks reuse it instead of rebuilding
            	// it.
            	DetailCommentFragment.access$002(fragment, "http://h5.shop.example/wendajia/question.htm?wdjType=1&itemId=" + DetailCommentFragment.access$100(fragment));
            }
            
            // The URL is read again through access$000, so a value just stored above is the one
            // opened.
            NavUtils.open(fragment.getActivity(), DetailCommentFragment.access$000(fragment));
        }
}
