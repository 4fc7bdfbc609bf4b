/*
 * Callback for a push registration started without an existing registration id. Once the id
 * arrives, it registers the device with that id and then sets the push alias to the string it was
 * built with.
 */
package unnamed;

import android.content.Context;

class LoginCallback3 implements PushService.RegisterCallback {

    LoginCallback3(LoginEventListener owner, PushService service, Context context, String url) {
        super();
        this.owner = owner;
        this.service = service;
        this.context = context;
        this.url = url;
    }

    final LoginEventListener owner;

    final PushService service;

    final Context context;

    final String url;

    @SuppressWarnings("synthetic-access")
    @Override
    public void onAliasSet(String registrationId) {
        RegisterDeviceProxy.getInstance().register(null, registrationId);
        service.setAlias(context, url);
    }
}
