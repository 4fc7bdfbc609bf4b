/*
 * Fetches the service list off the main thread, trying the remote configuration first and falling
 * back to the bundled asset. It then hands the result to the main looper so the repository is
 * updated there.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

class LoadServicesTask implements Runnable {
    final ServiceRepository repository;

    LoadServicesTask(ServiceRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        //获取云端或本地的配置的服务
        JSONArray ja = repository.loadRemoteServices();
        if (ja == null) {
            ja = repository.loadServicesFromAssets();
        }
        // If both sources give null, nothing is posted and the repository keeps the services it
        // already had.
        if (ja != null) {
            //更新UI，在主线程中完成
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new PostServicesTask(this, ja));
        }
    }
}
