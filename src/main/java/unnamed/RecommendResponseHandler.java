/*
 * Handles the recommendation request's reply for a RecommendView: it hides the current activity's
 * mask and then shows the list, an empty-data message or a network error.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.recommend.core.RecommendContent;
import com.taobao.tao.recommend.listener.RecommendResponseListener;

import mtopsdk.mtop.domain.MtopResponse;

class RecommendResponseHandler implements RecommendResponseListener {
	final RecommendView owner;
	
	RecommendResponseHandler(RecommendView owner) {
		this.owner = owner;
	}

	@Override
	public void onError(MtopResponse response) {
		
		// The error view offers a retry with the owner as its listener. loaded stays false, so a
		// later getContentView requests again.
		if (DetailActivityStack.peek().activity != null) {
        	if (null != DetailActivityStack.peek().activity.getMask()) {
        		DetailActivityStack.peek().activity.getMask().setVisibility(View.GONE);

        		owner.showError(R.string.taodetail_iconfont_wifi,
        				R.string.detail_fulldesc_error_network_tip,
        		        true, owner);
        	}
        }
	}

	@Override
	public void onSuccess(RecommendContent content) {
		// Without a current activity or mask, the response is dropped and loaded stays false, so
		// the content is requested again later.
		if (DetailActivityStack.peek().activity != null) {
        	if (null != DetailActivityStack.peek().activity.getMask()) {
        		DetailActivityStack.peek().activity.getMask().setVisibility(View.GONE);
        	} else {
        		return;
        	}
        } else {
        	return;
        }
		
        // A null or empty response shows a message without a retry button.
        if (null != content && content.getSize() > 0) {
        	owner.adapter = owner.new RecommendAdapter(content);
            owner.listView.setAdapter(owner.adapter);
            owner.showView(owner.listView);
        } else {
        	owner.showError(R.string.taodetail_iconfont_shop,
                    R.string.detail_fulldesc_error_emptydata_tip,
                    false, null);
        }
        // Set after either outcome, so getContentView stops requesting once a response has been
        // shown.
        owner.loaded = true;
	}
}
