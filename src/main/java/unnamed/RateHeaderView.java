/*
 * Shows the rate section title from a Component30013 model and opens rate detail when the title is
 * tapped. createView must run first, because bindCount writes into countView, which is also the
 * only view wired to onClick.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.protocol.model.constant.TrackType;

public class RateHeaderView extends BaseCell implements View.OnClickListener {

	private LinearLayout rootLayout;
	private TextView countView;

	@Override
	protected void bindModel(BaseComponentModel model) {
		bindCount((Component30013) model);
	}

	public RateHeaderView(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		rootLayout = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_header, null);
		countView = (TextView) rootLayout.findViewById(R.id.detail_main_comment_count);
		countView.setOnClickListener(this);

		return rootLayout;
	}

	protected void bindCount(Component30013 component) {
        if (DeviceUtil.isTmallApp()) {
            // Inside the Tmall app the wording "宝贝评价" is swapped for "商品评价"; title must be
            // non-null on this path.
            String newTitle = component.title.replace("宝贝评价", "商品评价");
            countView.setText(newTitle);
        } else {
            countView.setText(component.title);
        }
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The id check limits the action to the title view; it posts the same keyword-less
		// RateKeywordItem that RateCommentsView posts.
		if (R.id.detail_main_comment_count == id) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "Comments");
            EventCenterManager.post(context, new RateKeywordItem());
        }
	}
}
