/*
 * Implements the ACCS app receiver callbacks for incoming data, send results, app binding and user
 * binding, but every method body is empty, so each event and its arguments are dropped here.
 */
package unnamed;

import com.taobao.accs.IAppReceiver;

import java.util.Map;

final class AccsAppReceiver implements IAppReceiver {
    @Override
    public void onData(String serviceId, String dataId, byte[] data, Map extraInfo) {
    }

    @Override
    public void onSendData(String serviceId, String dataId, int code, Map info) {
    }

    @Override
    public void onBindApp(int errorCode, String serviceId) {
    }

    @Override
    public void onUnbindApp(int code, String serviceId) {

    }

    @Override
    public void onBindUser(String serviceId, String deviceId, Map extraInfo) {

    }

    @Override
    public void onUnbindUser() {
    }
}
