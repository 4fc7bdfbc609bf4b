/*
 * A pluggable step that runs after login and reports its outcome to a Listener, which must be set
 * before start is called.
 */
package com.taobao.cun.bundle.foundation.account;

public interface CommonLoginTask {
    
    public void setListener(Listener listener);
    
    public void start();
    
    static interface Listener{
        void onSuccess();
        void onFailure();
    }
}
