/*
 * Stand-in for the API gateway client's Mtop (outside SDK, not available): the client instance
 * that holds the environment and makes requests.
 */
package mtopsdk.mtop.intf;

import android.content.Context;

import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.global.SDKConfig;

public class Mtop {

    private static volatile Mtop instance;

    private final Context context;

    private Mtop(Context context) {
        this.context = context;
    }

    public static Mtop instance(Context context) {
        return instance(context, null);
    }

    /**
     * Here the first call only stores the application context, and a ttid when one is given, while
     * the real client also starts its own setup on that first call.
     */
    public static Mtop instance(Context context, String ttid) {
        if (instance == null) {
            synchronized (Mtop.class) {
                if (instance == null) {
                    Context appContext = context == null ? null : context.getApplicationContext();
                    instance = new Mtop(appContext == null ? context : appContext);
                    if (instance.context != null) {
                        SDKConfig.getInstance().setGlobalContext(instance.context);
                    }
                }
            }
        }
        if (ttid != null) {
            SDKConfig.getInstance().setGlobalTtid(ttid);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public Mtop switchEnvMode(EnvModeEnum envMode) {
        if (envMode != null) {
            SDKConfig.getInstance().setGlobalEnvMode(envMode);
        }
        return this;
    }

    public Mtop logSwitch(boolean open) {
        TBSdkLog.setPrintLog(open);
        return this;
    }

    public MtopBuilder build(IMTOPDataObject inputDo, String ttid) {
        return new MtopBuilder(inputDo, ttid);
    }

    public MtopBuilder build(MtopRequest request, String ttid) {
        return new MtopBuilder(request, ttid);
    }
}
