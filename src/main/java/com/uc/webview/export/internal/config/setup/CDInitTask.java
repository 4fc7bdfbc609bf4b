/*
 * Runs one initialization pass of the CD feature as a setup sub-task. It reads a Context from the
 * task options, starts CdRuntime and its timing handler, and checks CdSwitch. Only when the switch
 * is open does it initialize CdManager, register handlers, pass in SDK parameters and the runtime,
 * attach a webkit listener and load the UTDID before saving preferences. Each early exit and each
 * stage records a WaStat event, so the stat trail shows how far a pass got. Any Throwable is
 * caught, and the finally block always clears the static running flag and records the end event,
 * whatever path was taken.
 */
package com.uc.webview.export.internal.config.setup;

import android.content.Context;

import com.uc.webview.export.internal.SDKFactory;
import com.uc.webview.export.internal.cd.CdManager;
import com.uc.webview.export.internal.cd.CdRuntime;
import com.uc.webview.export.internal.cd.CdRuntime.UtdidProvider;
import com.uc.webview.export.internal.cd.ClientFactory;
import com.uc.webview.export.internal.cd.CoreCdHandler;
import com.uc.webview.export.internal.cd.CdSwitch;
import com.uc.webview.export.internal.cd.JsInjectHandler;
import com.uc.webview.export.internal.cd.PreferenceManager2;
import com.uc.webview.export.internal.cd.PreferenceManager2.PreferenceListener;
import com.uc.webview.export.internal.interfaces.IWaStat;
import com.uc.webview.export.internal.interfaces.UCMobileWebKit;
import com.uc.webview.export.internal.setup.UCSubSetupTask;
import com.uc.webview.export.internal.utility.Log;
import com.uc.webview.export.internal.utility.StringUtil;

/**
 * CD功能初始化任务
 */
public final class CDInitTask extends UCSubSetupTask<CDInitTask, CDInitTask> {
    /**
     * Static, so one flag is shared by every instance; it is true from construction until the
     * finally block of run.
     */
    private static boolean running = false;
    /**
     * Shared monitor for every write to running, whichever instance makes it.
     */
    private static final Object lock = new Object();
    /**
     * Writes go through this lock so the constructor and the finally block of run never update the
     * flag unguarded.
     */
    private static void setRunning(boolean status) {
        synchronized (lock) {
            running = status;
        }
    }

    public CDInitTask() {
        Log.print("CDInitTask","CDInitTask construction.");
        // Set at construction rather than at the start of run, so the flag also covers the gap
        // before the task executes.
        CDInitTask.setRunning(true);
    }

    @Override
    public final void run() {
        try {
            IWaStat.WaStat.stat("cd_init_task");
            Log.print("CDInitTask","CDInitTask start.");

            // The context is taken from the options under the key CONTEXT; a missing entry yields
            // null.
            Context context = (Context)mOptions.get("CONTEXT");
            if(context == null){
                IWaStat.WaStat.stat("cd_init_task_ctx");
                // Returning here still runs the finally block, so running is cleared even though
                // nothing was initialized.
                Log.print("CDInitTask","context is null.");
                return;
            }
            // Runs before the switch check, so the runtime and timing handler are set up even when
            // the feature turns out to be closed.
            CdRuntime.init(context);

            // step1: 初始化CDRuntime
            CdRuntime.TimingHandler.init();
            
            // step2: CD功能开关校验
            if (!CdSwitch.getInstance().isOpen()) {
                // A closed switch stops the pass before CdManager exists; nothing is registered,
                // no parameters are set and preferences are not saved.
                IWaStat.WaStat.stat("cd_init_task_no_open");
                Log.print("CDInitTask", "CD Function CDSwitch not open.");
                return;
            }
            
            // step3: 初始化CdManager
            CdManager.init();

            // Failure is reported through isInitSuccess rather than an exception, and the
            // getInstance calls below are reached only after it returns true.
            if(!CdManager.isInitSuccess()) {
                IWaStat.WaStat.stat("cd_init_task_cd_en_fa");
                Log.print("CDInitTask", "initial failure!");
                return;
            }

            IWaStat.WaStat.stat("cd_init_task_com_che");

            // Step4: check相关配置信息,CD功能中需要用到的Preference设置
            CdManager.getInstance().checkConfig();

            // Five handlers are registered under fixed keys; the CdSwitch singleton that gated
            // this pass is itself handed to the manager.
            CdManager.getInstance().register("cd_preference", new PreferenceListener());
            CdManager.getInstance().register("cd_switch", CdSwitch.getInstance());
            CdManager.getInstance().register("core_cd", new CoreCdHandler());
            CdManager.getInstance().register("js_inject", new JsInjectHandler());
            CdManager.getInstance().register("cd_timing", new CdRuntime.TimingHandler());


            // 插入SDK参数
            String ucParamStr = (String) SDKFactory.invoke(10047, new Object[0]);
            // Only a non-empty string reaches setParam; a null or empty result is skipped, and the
            // stat on the next statement is recorded either way.
            if(!StringUtil.isEmpty(ucParamStr)){
                CdManager.getInstance().setParam(ucParamStr);
            }
            IWaStat.WaStat.stat("cd_init_task_ini_param");

            // step5:设置CD运行时环境
            CdManager.getInstance().setRuntime(CdRuntime.getRuntime(context));

            IWaStat.WaStat.stat("cd_init_task_ini_mid");

            // 给UCWebKit设置监听
            UCMobileWebKit mobileWebkit = (UCMobileWebKit)SDKFactory.invoke(10015, new Object[0]);
            Log.print("CDInitTask", "mobileWebkit : " + mobileWebkit);
            // A missing webkit object only skips the listener; the pass carries on to the UTDID
            // step.
            if (mobileWebkit != null) {
                mobileWebkit.setListener(ClientFactory.create());
            }
            
            // step6:初始化UTDID
            Boolean haveStartUT = (Boolean)SDKFactory.invoke(10052, new Object[0]);
            // The UTDID is fetched only when this invoke result is true; the value or the literal
            // string null is then reported under the key ut_k.
            if(haveStartUT) {
                String uuid = UtdidProvider.getUtdid(context);
                if(!StringUtil.isEmpty(uuid)) {
                    UtdidProvider.setUtdid(uuid);
                    IWaStat.WaStat.stat("cd_utdid_suc");
                    IWaStat.WaStat.statKeyValue("ut_k", uuid);
                }else {
                    IWaStat.WaStat.stat("cd_utdid_fai");
                    IWaStat.WaStat.statKeyValue("ut_k", "null");
                }
            }

            // 更新到文件
            PreferenceManager2.save();

            // Reached only when every step above finished without an early return or a throw.
            IWaStat.WaStat.stat("cd_init_suc");
        } catch (Throwable throwable) {
            // Throwable also catches Errors, so no failure in the pass leaves run; it is reported
            // only through this stat and the log.
            IWaStat.WaStat.stat("cd_init_task_ex");
            Log.print("CDInitTask","Throwable " + throwable);
        }finally {
            // Always clears the flag, whether run returned early, threw or completed.
            CDInitTask.setRunning(false);
            IWaStat.WaStat.stat("cd_init_task_end");
            Log.print("CDInitTask","end!");
        }
    }
}
