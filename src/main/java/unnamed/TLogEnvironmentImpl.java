/*
 * Supplies environment values to the logging library by forwarding each getter to a static helper.
 * The device id comes from UTDevice, the app key from GetAppKeyFromSecurity with argument 0, the
 * TTID from TaoPackageInfo and the version name from Globals. Only getUtdid uses its Context
 * argument.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.Globals;
import com.taobao.tao.TaoPackageInfo;
import com.taobao.tao.log.IEnvironment;
import com.taobao.tao.util.GetAppKeyFromSecurity;
import com.ut.device.UTDevice;

import pnf.this_.object.does.not.Exist;

public final class TLogEnvironmentImpl implements IEnvironment {

    @Override
    public String getUtdid(Context context) {
        Exist.report(Exist.probe() ? 1 : 0);
        String utdid = UTDevice.getUtdid(context);
        return utdid;
    }

    @Override
    public String getAppkey(Context context) {
        Exist.report(Exist.probe() ? 1 : 0);
        return GetAppKeyFromSecurity.getAppKey(0);
    }

    @Override
    public String getTTID(Context context) {
        Exist.report(Exist.probe() ? 1 : 0);
        return TaoPackageInfo.getTTID();
    }

    @Override
    public String getAppVersion(Context context) {
        Exist.report(Exist.probe() ? 1 : 0);
        return Globals.getVersionName();
    }
}
