/*
 * Named background task that, when run, has the initializers invoke the one held method with the
 * flag set to false.
 */
package unnamed;

import com.taobao.android.lifecycle.PanguInitializers;

import java.lang.reflect.Method;

public class InvokeMethodOnceTask extends BackgroundTaskRunner.NamedTask {

  final PanguInitializers initializers;
  final Method method;

  public InvokeMethodOnceTask(PanguInitializers initializers, String taskName, Method method) {
    super(taskName);
    this.initializers = initializers;
    this.method = method;
  }

  @Override
  public void run() {
    this.initializers.invokeInitMethod(this.method, false);
  }

}
