// Stand-in for the hybrid web container's (WindVane) event result: isSuccess true means a listener handled the event.
package android.taobao.windvane.service;

public class WVEventResult {
    public boolean isSuccess;
    public Object resultObj;

    public WVEventResult(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public WVEventResult(boolean isSuccess, Object resultObj) {
        this.isSuccess = isSuccess;
        this.resultObj = resultObj;
    }
}
