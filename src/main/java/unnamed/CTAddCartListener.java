/*
 * Result callback for the add-to-cart request: both outcomes first dismiss the activity's dialog,
 * then success shows a toast and an error shows its message.
 */
package unnamed;

class CTAddCartListener implements BundleRequester.Callback {

	final CTAddCartCallback parent;

	CTAddCartListener(CTAddCartCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onDone() {
		parent.activity.dismissDialog();
		ToastUtils.showToast(parent.activity
				.getString(R.string.add_cart_success));
	}

	@Override
	public void onError(String message) {
		parent.activity.dismissDialog();
		// A blank message only dismisses the dialog, with no toast.
		if (StringUtils2.isNotBlank(message)) {
			UiUtils.showImageTextToast(parent.activity,
					R.drawable.toast_error, message);
		}
	}
}
