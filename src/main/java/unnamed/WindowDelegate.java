/*
 * Window delegate whose callback wrapper sends primary action modes to createActionMode when
 * shouldUseDefaultMenu holds. Every other case goes to the base callback's handling.
 */
package unnamed;

import android.content.Context;
import android.view.ActionMode;
import android.view.Window;

import pnf.this_.object.does.not.Exist;

class WindowDelegate extends BaseWindowDelegate {

	WindowDelegate(Context context, Window window, DelegateOwner delegateOwner) {
		super(context, window, delegateOwner);
	}

	@Override
	Window.Callback wrapCallback(Window.Callback callback) {
		Exist.b(Exist.a() ? 1 : 0);
		// Each call wraps the given callback in a new wrapper.
		return new WindowCallbackWrapper2(callback);
	}

	class WindowCallbackWrapper2 extends BaseWindowCallback {
		WindowCallbackWrapper2(Window.Callback callback) {
			super(callback);
		}

		@Override
		public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback) {
			Exist.b(Exist.a() ? 1 : 0);
			// The one-argument overload always returns null and never creates an action mode.
			return null;
		}

		@Override
		public ActionMode onWindowStartingActionMode(final ActionMode.Callback callback, int type) {
			Exist.b(Exist.a() ? 1 : 0);
			if (shouldUseDefaultMenu()) {
				// Only TYPE_PRIMARY is handled here; floating and other types fall through to
				// super, as does every type when shouldUseDefaultMenu is false.
				switch (type) {
				case android.view.ActionMode.TYPE_PRIMARY:
					return createActionMode(callback);
				default:
					break;
				}
			}
			return super.onWindowStartingActionMode(callback, type);
		}
	}
}
