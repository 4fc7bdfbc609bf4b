/*
 * Lazily created singleton that holds the ShareServiceImpl handed over by
 * ShareActivator.onConfigure.
 */
package com.taobao.cun.bundle.share;

public class ShareRuntimeContext {
	private static ShareRuntimeContext instance;
    private ShareServiceImpl serviceImpl;
    
    private ShareRuntimeContext() {
    	
    }

    /**
     * Being synchronized makes the null check and the creation atomic, so concurrent first callers
     * share one instance.
     */
    public synchronized static ShareRuntimeContext getInstance() {
        if (instance == null) {
            instance = new ShareRuntimeContext();
        }
        return instance;
    }

    public void setServiceImpl(ShareServiceImpl serviceImpl) {
        this.serviceImpl = serviceImpl;
    }
}
