/*
 * Builds a single-choice alert dialog from a JSON array of cancel reasons and reports the
 * confirmed reason to a callback. The constructor parses the array into CancelReason objects,
 * fills the list with their values, and wires three listeners that share selectedIndex: the choice
 * listener writes it, the cancel listener sets it to -1, and the confirm listener reads it before
 * resetting it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.order.sdk.template.event.json.CancelReason;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonDialog {
	private Activity activity;

	private JSONArray reasons;

	CancelReasonCallback callback;

	private AlertDialog dialog;

	/**
	 * Starts at 0 because the list opens with its first row checked.
	 */
	int selectedIndex = 0;

	public CancelReasonDialog(Activity activity, JSONArray reasons, CancelReasonCallback callback) {
		this.activity = activity;
		this.reasons = reasons;
		this.callback = callback;
		buildDialog();
	}

	private void buildDialog() {
		List<CancelReason> reasonList = parseReasons(reasons);
		// A null or empty list leaves dialog null, so show does nothing.
		if (reasonList == null || reasonList.size() < 1) {
			return;
		}
		String[] reasonStringArray = new String[reasonList.size()];
		for (int i = 0; i < reasonList.size(); i++) {
			// Null or empty values become empty strings, so every row gets text.
			reasonStringArray[i] = TextUtils.isEmpty(reasonList.get(i).value) ? "" : reasonList.get(i).value;
		}
		dialog = DialogFactory.buildDialog(activity.getString(R.string.orderlist_cancle_order_title), null, "\u53D6\u6D88", activity)
				.setSingleChoiceItems(reasonStringArray, 0, new CancelReasonChoiceListener(this))
				.setPositiveButton("\u786E\u5B9A",new CancelReasonConfirmListener(this, reasonList)).setOnCancelListener(new CancelReasonCancelListener(this)).create();
	}

	private List<CancelReason> parseReasons(JSONArray array) {
		if (array == null) {
			return null;
		}
		try {
			List<CancelReason> reasonList = new ArrayList<CancelReason>();
			for (int i = 0; i < array.size(); i++) {
				CancelReason reason = new CancelReason();
				JSONObject object = array.getJSONObject(i);
				reason.key = object.getString("key");
				reason.value = object.getString("value");
				reasonList.add(reason);
			}
			return reasonList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Shows nothing when the dialog could not be built.
	 */
	public void show(View anchorView) {
		if (dialog != null)
			dialog.show();
	}
}
