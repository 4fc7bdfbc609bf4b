// Stand-in for the image library's (Phenix) last step of a load: tells the creator's listeners,
// on the given scheduler, of the drawable, a memory cache miss or a failure.
package com.taobao.phenix.chain;

import android.graphics.drawable.BitmapDrawable;

import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.PhenixCreator;
import com.taobao.phenix.intf.event.FailPhenixEvent;
import com.taobao.phenix.intf.event.MemCacheMissPhenixEvent;
import com.taobao.phenix.intf.event.SuccPhenixEvent;
import com.taobao.phenix.request.ImageRequest;
import com.taobao.rxm.consume.Consumer;
import com.taobao.rxm.request.RequestContext;
import com.taobao.rxm.schedule.ScheduledAction;
import com.taobao.rxm.schedule.Scheduler;

/**
 * Only success, memory cache miss and failure reach the creator's listeners here. This stub posts
 * no progress events.
 */
public class PhenixLastConsumer implements Consumer {

    private final ImageRequest request;
    private final PhenixCreator creator;
    private final Object monitor;
    private Scheduler scheduler;

    /** monitor is the app's image flow monitor, if any; the stand-in records no flow. */
    public PhenixLastConsumer(ImageRequest request, PhenixCreator creator, Object monitor) {
        this.request = request;
        this.creator = creator;
        this.monitor = monitor;
    }

    @Override
    public RequestContext getContext() {
        return request;
    }

    @Override
    public Consumer consumeOn(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    private void post(final Runnable r) {
        if (scheduler == null) {
            r.run();
            return;
        }
        scheduler.a(new ScheduledAction() {
            @Override
            public void run() {
                r.run();
            }
        });
    }

    /** The image is not in the memory cache and will be decoded. */
    public void onMemCacheMiss() {
        if (creator.getMemCacheMissListener() == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                MemCacheMissPhenixEvent event = new MemCacheMissPhenixEvent(request.getTicket());
                event.setUrl(request.getPath());
                creator.getMemCacheMissListener().onHappen(event);
            }
        });
    }

    @Override
    public void onNewResult(final Object result, final boolean immediate) {
        post(new Runnable() {
            @Override
            public void run() {
                if (request.isCancelled()) {
                    return;
                }
                if (creator.getSuccListener() != null) {
                    SuccPhenixEvent event = new SuccPhenixEvent(request.getTicket());
                    event.setUrl(request.getPath());
                    event.setDrawable((BitmapDrawable) result);
                    event.setImmediate(immediate);
                    creator.getSuccListener().onHappen(event);
                }
            }
        });
    }

    @Override
    public void onFailure(final Throwable t) {
        post(new Runnable() {
            @Override
            public void run() {
                if (request.isCancelled()) {
                    return;
                }
                String retryUrl = creator.getRetryHandler() != null
                        ? creator.getRetryHandler().getRetryUrl(request.getPath()) : null;
                if (retryUrl != null && !retryUrl.equals(request.getPath())) {
                    Phenix.instance().load(retryUrl).setSuccListener(creator.getSuccListener())
                            .setFailListener(creator.getFailListener()).submit();
                    return;
                }
                if (creator.getFailListener() != null) {
                    FailPhenixEvent event = new FailPhenixEvent(request.getTicket());
                    event.setUrl(request.getPath());
                    event.setResultCode(t instanceof java.io.FileNotFoundException ? 404 : -1);
                    creator.getFailListener().onHappen(event);
                }
            }
        });
    }

    @Override
    public void onCancellation() {
        request.getTicket().setCancelled(true);
    }
}
