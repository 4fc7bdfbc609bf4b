/*
 * Tracks the asynchronous preload of a native component's data and signals when it ends.
 * startPreLoad runs preload and arms a timeout. Either the subclass or the timeout handler then
 * calls finishPreLoad. That marks the model loaded, cancels the timeout, fires any pending render
 * message and notifies the listener with its index. setPreLoadListener must run before
 * startPreLoad, because it creates the timeout handler; without it no timeout is armed.
 */
package com.taobao.cun.bundle.dynamic;

import android.os.Handler;
import android.os.Message;

import com.pnf.dex2jar2;

import java.io.Serializable;

/**
 * 原生组件 数据
 */
public abstract class NativeComponentBaseModel implements INativeComponentModel,Serializable{
    private OnPreLoadListener listener;
    private int index;
    public volatile boolean loaded = false;
    public boolean rendered = false;
    /**
     * Timeout in milliseconds: 10000 gives a preload ten seconds before it is reported as failed.
     */
    private static int defaultTimeout = 10000;

    private int timeout = defaultTimeout;

    /**
     * Message the view holder queues to render once loading ends; sendToTarget delivers it to the
     * handler it was obtained from.
     */
    Message pendingMessage;
    private PreLoadTimeOutHandler timeoutHandler;

    public void setPendingMessage(Message message){
        pendingMessage = message;
    }

    public void finishPreLoad(boolean result){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        loaded = true;
        if(timeoutHandler!=null){
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        if(pendingMessage!=null){
            pendingMessage.sendToTarget();
        }
        if(listener!=null){
            listener.onPreLoadFinished(index,result);
        }
    }


    public boolean isLoaded(){
        return loaded;
    }

    public void setPreLoadListener(int index,OnPreLoadListener listener){
        this.listener = listener;
        this.index = index;

        // The Handler binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        timeoutHandler = new PreLoadTimeOutHandler();

    }

    public interface OnPreLoadListener{
        void onPreLoadFinished(int index,boolean success);
    }



    public class PreLoadTimeOutHandler extends Handler{
        @Override
        public void handleMessage(Message msg){
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            // Guard so a preload that has already finished is not reported again as a failure.
            if(!isLoaded()){
                finishPreLoad(false);
            }
        }
    }



    public void startPreLoad(){
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        preload();
        if(timeoutHandler!=null){
            timeoutHandler.sendEmptyMessageDelayed(1,timeout);
        }

    }
}
