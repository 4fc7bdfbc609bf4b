// Stand-in for the file upload SDK's settings given at start: the context and the environment.
package com.uploader.portal;

import android.content.Context;

import com.uploader.export.IUploaderDependency;

public class UploaderDependencyImpl implements IUploaderDependency {

    private final Context context;
    private final UploaderEnvironmentImpl environment;

    public UploaderDependencyImpl(Context context, UploaderEnvironmentImpl environment) {
        this.context = context;
        this.environment = environment;
    }

    @Override
    public Context getContext() {
        return context;
    }

    public UploaderEnvironmentImpl getEnvironment() {
        return environment;
    }
}
