// Stand-in for the hybrid web container's (WindVane) event listener: told of page and bridge events.
package android.taobao.windvane.service;

public interface WVEventListener {
    WVEventResult onEvent(int id, WVEventContext context, Object... datas);
}
