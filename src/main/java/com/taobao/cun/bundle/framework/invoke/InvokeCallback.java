/*
 * Holds the outcome of one reflective step and the flags a called method uses to suspend or finish
 * the invocation. InvokeTicket reads these fields, and completeWithResult resumes routing through
 * the ticket.
 */
package com.taobao.cun.bundle.framework.invoke;

public class InvokeCallback {
    Object result;
    Exception error;
    String message;
    String tip;
    /**
     * InvokeTicket.isPending returns this flag, so true means the step is suspended, not done.
     */
    boolean finished;
    boolean deferred;
    boolean fallback;

    CancelListener cancelListener;

    private InvokeTicket ticket;

    InvokeCallback(InvokeTicket ticket) {
        this.ticket = ticket;
    }

    void reset() {
        this.result = null;
        this.error = null;
        this.message = null;
        this.tip = null;
        this.finished = false;
        this.deferred = false;
        this.fallback = false;
        this.cancelListener = null;
    }

    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public void markFinished() {
        this.finished = true;
        this.deferred = false;
        this.fallback = false;
    }

    /**
     * Suspends the step and asks UiBridge.showWithTicket to show the ticket with fallback true.
     */
    public void failWithMessage(String msg) {
        this.finished = true;
        this.deferred = true;
        this.fallback = true;
        this.message = msg;
    }

    /**
     * Same as failWithMessage, but passes fallback false to UiBridge.showWithTicket.
     */
    public void finishWithMessage(String msg) {
        this.finished = true;
        this.deferred = true;
        this.fallback = false;
        this.message = msg;
    }

    public void setResult(Object result) {
        this.finished = false;
        this.result = result;
    }

    /**
     * Resumes a suspended invocation through ticket.complete, which acts only once while the
     * ticket is in state 0.
     */
    public void completeWithResult(Object result) {
        this.setResult(result);

        if (ticket != null) {
            ticket.complete(result);
        }
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public interface CancelListener {
        void onCancel(InvokeTicket ticket);
    };
}
