/*
 * Handles the "callService" bridge action by reading a phone number from the JSON params and
 * offering it on an action sheet over the activity at the top of DetailActivityStack.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.view.widget.actionsheet.ActionSheet;

public class CallServiceHandler {

	public static boolean execute(String action, String params,
			WVCallBackContext callbackContext) {
		boolean mHandle = false;
		// The action name matches regardless of case; any other action returns false.
		if ("callService".equalsIgnoreCase(action)) {
			if(params == null)return false;
			JSONObject jsonObject = JSONObject.parseObject(params);
			// Params that parse to no object, or have no "phone" key, leave the result false.
			if (jsonObject != null && jsonObject.containsKey("phone")) {
				String phone = jsonObject.getString("phone");

				if (DetailActivityStack.peek() != null
						&& DetailActivityStack.peek().activity != null) {
					Activity activity = DetailActivityStack.peek().activity;

					Resources resources = activity.getResources();
					ActionSheet.Builder builder = new ActionSheet.Builder(
							activity);
					// The sheet has two items, the formatted call text at index 0 and cancel at
					// index 1, and opens over 200 ms; the listener gets the builder so that it can
					// close the sheet.
					builder.setDuration(200)
							.setItems(new String[] {
									String.format(resources
											.getString(R.string.detail_call_service), phone),
									resources
											.getString(R.string.detail_cancel) },
									new CallServiceDialogListener(phone, activity, builder)).show();
				}
				// The action counts as handled once a phone key is present, even when there is no
				// activity on the stack and no sheet is shown.
				mHandle = true;
			}

		}
		return mHandle;
	}

}
