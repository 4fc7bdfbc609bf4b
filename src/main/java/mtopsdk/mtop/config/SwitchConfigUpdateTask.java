/*
 * Refreshes RemoteConfig first, then SwitchConfigManager's security appkey API list and its
 * per-API lock interval map, in that order. Any Exception stops the remaining steps and is logged
 * under the receiver's tag instead of being thrown to the caller's thread.
 */
package mtopsdk.mtop.config;

import mtopsdk.common.util.RemoteConfig;
import mtopsdk.common.util.TBSdkLog;

class SwitchConfigUpdateTask implements Runnable {

    final SwitchConfigReceiver receiver;

    SwitchConfigUpdateTask(SwitchConfigReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void run() {
        try{
            RemoteConfig.getInstance().updateRemoteConfig();
            SwitchConfigManager switchConfigManager =  SwitchConfigManager.getInstance();
            switchConfigManager.updateSecurityAppKeyApiList();
            switchConfigManager.updateIndividualApiLockIntervalMap();
        }catch(Exception e){
            TBSdkLog.e("mtopsdk.SwitchConfigReceiver", "[parseSdkSwitchConfigBroadcast] parse SdkSwitchConfigBroadcast error." + e.toString());
        }
    }
}
