/*
 * Result callback for the request sent by AddressRequestCallback: the dialog is dismissed in both
 * cases, then success calls the activity's onRequestSuccess, and an error with a non-blank message
 * shows that message as an error toast.
 */
package unnamed;

import com.taobao.cun.bundle.detail.activity.BizDetailActivity;

class ProxyRequestListener implements BundleRequester.Callback {

	final AddressRequestCallback parent;

	ProxyRequestListener(AddressRequestCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onDone() {
		BizDetailActivity.dismissDialog(parent.activity);
		BizDetailActivity.onRequestSuccess(parent.activity);
	}

	@Override
	public void onError(String falseFlag) {
		BizDetailActivity.dismissDialog(parent.activity);
		if (StringUtils2.isNotBlank(falseFlag)) {
			UiUtils.showImageTextToast(parent.activity, R.drawable.toast_error,
					falseFlag);
		}
	}

}
