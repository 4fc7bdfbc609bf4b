/*
 * Cross-activity callback that runs the manual once-init whenever an activity is created. On the
 * first activity start it unregisters itself and starts the background task runner.
 */
package unnamed;

import android.app.Activity;

import com.taobao.android.lifecycle.PanguApplication;
import com.taobao.android.lifecycle.PanguInitializers;

public class StartupLifecycleCallback implements PanguApplication.CrossActivityLifecycleCallback {

  final PanguInitializers initializers;
  final PanguApplication application;

  public StartupLifecycleCallback(PanguInitializers initializers, PanguApplication application) {
    this.initializers = initializers;
    this.application = application;
  }

  @Override
  public void onCreated(Activity activity) {
    this.initializers.doManualOnceInit(null);
  }

  @Override
  public void onStarted(Activity activity) {
  	// only the first started activity is handled
  	this.application.unregisterCrossActivityLifecycleCallback(this);

    // Unregistering comes first, so later creations and starts no longer reach this callback or
    // start the runner again.
    BackgroundTaskRunner.start();
  }

  @Override
  public void onStopped(Activity activity) {}

  @Override
  public void onDestroyed(Activity activity) {}

}
