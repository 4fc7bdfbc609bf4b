/*
 * Deprecated adapter that lets an IErrorHandler be posted as a Runnable; run simply calls the
 * subclass's handlerError.
 */
package android.taobao.apirequest;

@Deprecated
public abstract class DefaultErrorHandler implements IErrorHandler, Runnable {
    @Override
    public void run() {
        handlerError();
    }

    @Override
    abstract public void handlerError();
}
