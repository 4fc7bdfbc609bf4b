package android.taobao.windvane.wvc.view.scroll;

/** Told when a fling of the page starts and when it stops. */
public interface WVCOnFlingChangeListener {
    void onFling();

    void onStopFling();
}
