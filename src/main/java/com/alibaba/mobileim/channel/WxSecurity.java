/*
 * Decides whether a calling process or user id belongs to an installed package that passes a
 * native certificate check. A pid is resolved to package names through the running-process list. A
 * uid is resolved through PackageManager, with the running-process list as fallback. Each name is
 * then checked in turn until one passes. One instance is built when the class loads, bound to the
 * application context from IMChannel, so that context must exist by then.
 */
package com.alibaba.mobileim.channel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;

import unnamed.CrashReporter;
import unnamed.StatUtils;

public class WxSecurity {
    private static final String TAG = "WxSecurity";
    private static WxSecurity sWxSecurity = new WxSecurity(IMChannel.getApplication());
    private Context mContext = null;

    private WxSecurity(Context context) {
        mContext = context;
    }

    public static WxSecurity getInstance() {
        return sWxSecurity;
    }

    /**
     * 公钥校验
     */
    private boolean IsSignaturesSame(String packageName) {
        // Stays false when either public key can't be read, so a lookup failure counts as a
        // mismatch.
        boolean result = false;
        String certificate1 = getPublicKey(getSignatrue(packageName));
        String certificate2 = getPublicKey(getSignatrue(mContext.getPackageName()));

        if (certificate1 != null && certificate2!=null) {
            // Compares the string forms of the two public keys.
            if (certificate1.compareTo(certificate2) == 0) {
                CrashReporter.logDebug(TAG, "相同 签名 公钥");
                result = true;
            } else {
                CrashReporter.logError(TAG, "不同 签名 公钥");
                result = false;
            }
        }
        return result;
    }


    public byte[] getSignatrue(String packageName) {
        // 遍历已安装的应用，根据包名获取相应的应用信息
        PackageManager pkgManager = mContext.getPackageManager();
        Signature[] signatures;
        try {
            signatures = pkgManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES).signatures;
        } catch (PackageManager.NameNotFoundException e) {
            CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
            // An unknown package yields null, which getPublicKey turns into a null key.
            return null;
        }

        // Only the first signature is used; any further signers are ignored.
        return signatures[0].toByteArray();
    }



    /**
     * 得到应用程序的公钥
     */
    private String getPublicKey(byte[] sign) {
        String publickey = null;
        if(sign == null){
            return null;
        }
        try {
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            // 从包的签名信息中得到公钥
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(sign));
            // The key's toString form serves as the comparison value; a certificate that fails to
            // parse leaves it null.
            publickey = cert.getPublicKey().toString();
        } catch (CertificateException e) {
            CrashReporter.logErrorWithThrowable("WxException",e.getMessage(),e);
        }

        return publickey;
    }

    private String getCertificate(){
        return getPublicKey(getSignatrue(mContext.getPackageName()));
    }

    /**
     * 根据进程ID获取该进程的包名列表
     */
    private String[] getPackageNameByPID(int pid) {

        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();

        // A null or empty process list, and a pid with no running process, both yield null.
        if (runningProcess != null && runningProcess.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo process : runningProcess ) {
                if (process.pid == pid) {
                    return  process.pkgList;
                }
            }
        } else {
            CrashReporter.logError(TAG, "runningProcess err");
        }
        return null;
    }

    private String[] getPackageNameByUID(int uid) {

        // PackageManager answers for installed uids even without a running process; the process
        // scan runs only when it returns nothing.
        String[] packages = mContext.getPackageManager().getPackagesForUid(uid);
        if (packages != null && packages.length > 0) {
            return packages;
        }

        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcess = am.getRunningAppProcesses();

        if (runningProcess != null && runningProcess.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo process : runningProcess ) {
                if (process.uid == uid) {
                    return  process.pkgList;
                }
            }
        } else {
            CrashReporter.logError(TAG, "runningProcess err");
        }
        return null;
    }


    public boolean checkCertificateByPID(int pid){
        String[] packageNames = getPackageNameByPID(pid);

        if(null != packageNames){
            boolean result = false;
            for (String packageName : packageNames) {
                // One empty package name fails the whole check at once, even if a later name would
                // pass.
                if (TextUtils.isEmpty(packageName)) {
                    return false;
                }
                // Returns on the first package that passes; otherwise result ends false after the
                // last name.
                result = checkCertificate(packageName);
                if (true==result){
                    return result;
                }
            }
            return result;
        }else{
            return false;
        }

    }

    public boolean checkCertificateByUID(int pid, int uid){
        String[] packageNames = getPackageNameByUID(uid);

        if(null != packageNames){
            boolean result = false;
            for (String packageName : packageNames) {
                if (TextUtils.isEmpty(packageName)) {
                    // The empty-name and null-list failures are also reported as statistic events
                    // before returning false.
                    StatUtils.commitEvent(24215,
                            "合体", "checkCertificateByUID_packageName_empty");
                    return false;
                }

                CrashReporter.logInfo("WxSecurity", "packageName:" + packageName);

                result = checkCertificate(packageName);
                if (true == result) {
                    return result;
                }

            }
            return result;
        }else{
            StatUtils.commitEvent(24215,
                    "合体", "checkCertificateByUID_packageNames_null");

            return false;
        }

    }

    /**
     * Implemented in native code through JNI; both caller checks rely solely on its answer for
     * each package name.
     */
    public native boolean checkCertificate(String packageName);

}
