/*
 * Passes a TBOpenFragment result on to AppLinkDispatcher. Each outcome first calls
 * TBOpenFragment.access$000 on the fragment. Success then starts the action flow for the apiType,
 * error runs onFailure, and cancel runs onAuthorized.
 */
package unnamed;

import com.taobao.applink.ui.TBOpenFragment;

public class OpenFragmentCallback implements ResultListener {

    final TBOpenFragment fragment;

    public OpenFragmentCallback(TBOpenFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        TBOpenFragment.access$000(fragment);
        AppLinkDispatcher.notifyResult();
    }

    @Override
    public void onError(int code, String message) {
        TBOpenFragment.access$000(fragment);
        AppLinkDispatcher.onFailure();
    }

    @Override
    public void onCancel() {
        TBOpenFragment.access$000(fragment);
        AppLinkDispatcher.onAuthorized();
    }
}
