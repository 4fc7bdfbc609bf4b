/*
 * Bridges an asynchronous status query to a waiting thread. Each returned StatusInfo becomes an
 * Option in the shared map, enabled only when its status is 0, and then the thread waiting on the
 * shared lock is woken. A failure also wakes it and leaves the map untouched.
 */
package unnamed;

import java.util.Map;

// 按状态拉取联系人回调
class ContactMapCallback implements ResultCallback {
    final ImSessionManager manager;
    final Map results;
    final Object lock;

    ContactMapCallback(ImSessionManager manager, Map map, Object lock) {
        this.manager = manager;
        this.results = map;
        this.lock = lock;
    }

    @Override
    public void onSuccess(Object... args) {
        if (args.length > 0) {
            Map<String, StatusInfo> statusInfos =
                    (Map<String, StatusInfo>) args[0];

            for (Map.Entry<String, StatusInfo> entry : statusInfos
                    .entrySet()) {
                // Status 0 gives an enabled Option and any other status a disabled one. An
                // existing key in the map is overwritten.
                Option opt = new Option();
                opt.setKey(entry.getKey());
                opt.setEnabled(entry.getValue().getStatus() == 0);
                results.put(entry.getKey(), opt);
            }
            // 唤醒等待线程
            synchronized (lock) {
                lock.notify();
            }
        }
    }

    @Override
    public void onFailure(int code, String info) {
        // 唤醒等待线程
        synchronized (lock) {
            lock.notify();
        }
    }

  @Override
  public void onCode(int result){}
}
