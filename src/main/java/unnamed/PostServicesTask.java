/*
 * Posted to the main looper by LoadServicesTask. It hands the loaded array to that task's
 * repository, whose setServices rebuilds the groups and refreshes the adapter.
 */
package unnamed;

import org.json.JSONArray;

class PostServicesTask implements Runnable {
    final LoadServicesTask task;
    final JSONArray services;

    PostServicesTask(LoadServicesTask task, JSONArray services) {
        this.task = task;
        this.services = services;
    }

    @Override
    public void run() {
        //更新UI
        task.repository.setServices(services);
    }
}
