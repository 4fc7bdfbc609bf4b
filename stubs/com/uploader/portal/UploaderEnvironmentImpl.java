// Stand-in for the file upload SDK's environment: app key and server environment, which the app
// may override.
package com.uploader.portal;

import android.content.Context;

public class UploaderEnvironmentImpl {

    protected final Context context;

    public UploaderEnvironmentImpl(Context context) {
        this.context = context;
    }

    public String getAppKey() {
        return null;
    }

    /** 0 online, 1 prerelease, 2 test. */
    public int getEnvironment() {
        return 0;
    }
}
