/*
 * Named background task that, when run, starts the initializers' automatic initialization.
 */
package unnamed;

import com.taobao.android.lifecycle.PanguInitializers;

public class InitializerTask extends BackgroundTaskRunner.NamedTask {

  final PanguInitializers initializers;

  public InitializerTask(PanguInitializers initializers, String taskName) {
    super(taskName);
    this.initializers = initializers;
  }

  @Override
  public void run() {
    this.initializers.doAutoInit();
  }

}
