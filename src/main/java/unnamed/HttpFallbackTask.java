/*
 * A fallback task for the given key that records a log entry and then starts the plain HTTP layout
 * request through the manager.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

class HttpFallbackTask extends FallbackTask {
    final DescManager manager;

    HttpFallbackTask(DescManager manager, String key) {
        super(key);
        this.manager = manager;
    }

    @Override
    public void run() {
    	Exist.b(Exist.a() ? 1 : 0);
        DetailLog2.recordDetailA("DescRequestClient", "desc layout request use http");
        manager.fetchLayout();
    }

}
