package android.taobao.windvane.wvc.event;

/**
 * A node that takes the page's motion events: it fires the script its description binds to the
 * event, else hands the event on; true when one took it.
 */
public interface IEnvent {
    boolean dispatchEvent(WVMotionEvent event);
}
