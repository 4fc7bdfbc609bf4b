/*
 * Runs one server-requested check-code round: given a location URL, it fetches the check data,
 * starts an in-app page to show it, and reports the outcome to a single listener. handleAntiAttack
 * lets one round run at a time through the isAntiAttacking flag and stores the listener.
 * startAntiAttack posts the fetch and also arms a 60-second timeout. parseCheckCodeImageData and
 * parseCheckCodeValidateResult are public entry points for loading the image and submitting an
 * answer. notifyResult is the only place the flag is cleared: it cancels the timeout, calls the
 * listener once and resets the flag, so a new round can start only after it runs.
 */
package anet.channel.antibrush;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import anet.channel.GlobalAppRuntimeInfo;
import anet.channel.Session;
import anet.channel.entity.ConnInfo;
import anet.channel.session.HttpSession;
import anet.channel.util.ALog;
import anet.channel.util.HttpUtil;
import anet.channel.util.ThreadPoolExecutorFactory;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AntiAttack{

    /**
     * Intent action the check page is started with; the intent is also limited to the app's own
     * package.
     */
    public static final String ANTI_ATTACK_ACTIVITY_ACTION = "mtopsdk.mtop.antiattack.checkcode.validate.activity_action";

   
    /**
     * Bundle key under which the serializable CheckCodeDO is handed to the page.
     */
    public static final String CHECK_CODE_DOMAIN_KEY = "checkcode";

    /**
     * 需要验证码的状态码
     */
    public static final int ANTI_ATTACK_CODE = 419;


    /**
     * Header names read from the validate reply: success must equal "true", and Set-Cookie carries
     * the value passed to the listener.
     */
    public static final String SUCCESS = "success";
    public static final String SET_COOKIE = "Set-Cookie";
    public static final String EXT_LOCATION = "x-location-ext";
    public static final String Location = "Location";

   
    /**
     * Boolean extra, put as true on every intent sent from here.
     */
    public static final String ANTI_ATTACK_FROM_AWCN = "fromawcn";

    /**
     * True from a successful handleAntiAttack until notifyResult runs; stops rounds from
     * overlapping.
     */
    private static AtomicBoolean isAntiAttacking = new AtomicBoolean(false);

    /**
     * Listener for the current round; it is set before the round starts and cleared once called,
     * so each round reports at most one result.
     */
    private static volatile AntiAttackListener antiAttackListener = null;
    /**
     * 开始验证
     */
    public static boolean handleAntiAttack(String location, AntiAttackListener listener) {
        boolean ret = false;

        // compareAndSet comes last, so an empty location or a null listener never sets the flag;
        // while another round runs the call returns false and this listener is not stored.
        if (!TextUtils.isEmpty(location) && listener != null
                && isAntiAttacking.compareAndSet(false, true)) {
            // Stored before the round starts so that the timeout or an early result can find it.
            antiAttackListener = listener;
            startAntiAttack(location);
            ret = true;
        }
        return ret;
    }

    /**
     * 是否正在处理验证请求
     */
    public static boolean isAntiAttackHandling() {
        return isAntiAttacking.get();
    }

    /**
     * Cancelled once a result is reported; otherwise it fires and reports failure.
     */
    private static volatile ScheduledFuture<?> mTimeoutTask;

    /***
     * 开始验证 启动定时任务 1分钟机制
     */
    private static void startAntiAttack(final String location) {

        // The fetch and the intent run off the caller's thread; a failure here is only logged, and
        // the round then ends through the timeout.
        ThreadPoolExecutorFactory.getSendScheduledExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Without a context no fetch and no page happen, which again leaves the
                    // timeout to end the round.
                    if (GlobalAppRuntimeInfo.getContext() != null) {
                        CheckCodeDO checkCodeDO = syncGetCheckCodeDO(location);
                        // 启动验证码页面
                        sendAntiBrushIntent(checkCodeDO);
                    }
                } catch (Throwable e) {
                    ALog.e("start anti attack failed", null, e);
                }
            }
        });
        // Armed right after the fetch is posted; 60 * 1000 ms is one minute, and firing reports
        // failure with no cookie.
        mTimeoutTask = ThreadPoolExecutorFactory.getScheduledExecutor().schedule(new Runnable() {
            @Override
            public void run() {
                ALog.e("anti attack timeout", null);
                notifyResult(false, null);

            }
        }, 60 * 1000L, TimeUnit.MILLISECONDS);
    }

    
    /**
     * Synchronized so the timeout and a validate reply cannot both reach the listener: the first
     * caller takes it and nulls it, and the second finds null. cancel(false) does not interrupt a
     * timeout task that is already running, and compareAndSet(true, false) leaves an already
     * cleared flag as it is.
     */
    static synchronized void notifyResult(boolean isSuccess, String cookie) {
        if (mTimeoutTask != null) {
            mTimeoutTask.cancel(false);
            mTimeoutTask = null;
        }
        if (antiAttackListener != null) {
            antiAttackListener.onAntiAttackResult(isSuccess, cookie);
            antiAttackListener = null;
        }
        isAntiAttacking.compareAndSet(true, false);
    }

    
    /**
     * Blocking GET of the location over a new HttpSession. It returns the parsed header data on
     * HTTP 200, and null for an empty location, another status, no response or any exception.
     */
    static CheckCodeDO syncGetCheckCodeDO(String location) {
        CheckCodeDO checkCodeDO = null;

        if (!TextUtils.isEmpty(location)) {
            try {
                HttpSession session = new HttpSession(GlobalAppRuntimeInfo.getContext(), new ConnInfo(null, null, null));
                HttpUtil.HttpResult response = session.syncRequest(new URL(location), Session.Method.GET, null, null);

                if (response != null && response.httpCode == 200) {
                    checkCodeDO = parseCheckCodeResponseHeaders(response.header);
                }
            } catch (Throwable e) {
                ALog.e("get getCheckCodeDO error", null, e);
            }

        } else {
            ALog.e("get getCheckCodeDO param error", null);
        }

        return checkCodeDO;
    }

    /**
     * Starts the page only when the CheckCodeDO is non-null and passes isValid; otherwise it logs
     * and the round waits for the timeout. FLAG_ACTIVITY_NEW_TASK lets the start work when the
     * context is not an activity.
     */
    static void sendAntiBrushIntent(CheckCodeDO checkCodeDO) {
        if (checkCodeDO != null && checkCodeDO.isValid()) {
            Intent mIntent = new Intent();
            Bundle mBundle = new Bundle();
            mBundle.putSerializable(CHECK_CODE_DOMAIN_KEY, checkCodeDO);
            mBundle.putBoolean(ANTI_ATTACK_FROM_AWCN, true);
            mIntent.putExtras(mBundle);
            mIntent.setAction(ANTI_ATTACK_ACTIVITY_ACTION);
            mIntent.setPackage(GlobalAppRuntimeInfo.getContext().getPackageName());
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ALog.e("DefaultAntiBrushListener", null, "checkDO", checkCodeDO.toString());
            GlobalAppRuntimeInfo.getContext().startActivity(mIntent);
        } else {
            ALog.e("handleAntiBrush fail checkCodeDO null or invalid", null);

        }
    }

   
    /**
     * Builds the check data from the headers alone: image gives imageUrl, check gives checkPath,
     * and each CheckCodeFieldEnum field name becomes a key in checkParams holding that header's
     * value, or null when the header is absent. A null header map yields null.
     */
    private static CheckCodeDO parseCheckCodeResponseHeaders(Map<String, List<String>> headers) {
        if (headers == null) {
            return null;
        }
        CheckCodeDO checkCodeDO = new CheckCodeDO();

        checkCodeDO.imageUrl = HttpUtil.getSingleHeaderFieldByKey(headers, "image");
        checkCodeDO.checkPath = HttpUtil.getSingleHeaderFieldByKey(headers, "check");

        Map<String, String> extParams = new HashMap<String, String>();

        CheckCodeDO.CheckCodeFieldEnum fieldEnum[] = CheckCodeDO.CheckCodeFieldEnum.values();

        for (CheckCodeDO.CheckCodeFieldEnum cce : fieldEnum) {
            extParams.put(cce.getField(), HttpUtil.getSingleHeaderFieldByKey(headers, cce.getField()));
        }

        checkCodeDO.checkParams = extParams;

        return checkCodeDO;
    }



    /**
     * Blocking GET of the image URL that returns the body bytes on HTTP 200 and null otherwise; it
     * leaves the round state untouched.
     */
    public static byte[] parseCheckCodeImageData(String imgUrl) {
        byte[] imgData = null;

        if (!TextUtils.isEmpty(imgUrl)) {
            try {
                HttpSession session = new HttpSession(GlobalAppRuntimeInfo.getContext(), new ConnInfo(null, null, null));
                HttpUtil.HttpResult response = session.syncRequest(new URL(imgUrl), Session.Method.GET, null, null);

                if (response != null && response.httpCode == 200) {
                    imgData = response.out;
                } else {
                    ALog.e("parseCheckCodeImageData get data fail", null, "code", response.httpCode);
                }
            } catch (Throwable e) {
                ALog.e("get getCheckCodeDO error", null, e);
            }

        } else {
            ALog.e("parseCheckCodeImageData url null", null);
        }
        return imgData;
    }

    /**
     * 验证结果
     * 
     **/
    public static boolean parseCheckCodeValidateResult(String checkCode, CheckCodeDO checkCodeDO) {
        // ret tells whether the answer was accepted; it starts true and is lowered on each failing
        // path.
        boolean ret = true;

        // The answer is written into checkParams under code, which changes the caller's
        // CheckCodeDO.
        if (!TextUtils.isEmpty(checkCode) && checkCodeDO != null && checkCodeDO.isValid()) {
            checkCodeDO.checkParams.put("code", checkCode);

            String urlStr = buildValidateUrlStr(checkCodeDO.checkPath, checkCodeDO.checkParams);

            // An empty URL, as from an empty checkPath, ends the round as failed at once.
            if (TextUtils.isEmpty(urlStr)) {
                ALog.e("parseCheckCodeValidateResult url null", null);
                notifyResult(false, null);
                return false;
            }
            try {
                HttpSession session = new HttpSession(GlobalAppRuntimeInfo.getContext(), new ConnInfo(null, null, null));
                HttpUtil.HttpResult response = session.syncRequest(new URL(urlStr), Session.Method.GET, null, null);

                if (response != null && response.httpCode == 200) {
                        Map<String, List<String>> headers = response.header;
                    String valiSuc = HttpUtil.getSingleHeaderFieldByKey(headers, SUCCESS);
                        // Only the exact string true counts. An accepted answer that carries no
                        // cookie still ends the round as failed, while ret stays true.
                        if ("true".equals(valiSuc)) {
                        String co = HttpUtil.getSingleHeaderFieldByKey(headers, SET_COOKIE);


                        if(!TextUtils.isEmpty(co)){
                            notifyResult(true, co);
                        } else {
                            notifyResult(false, null);
                        }
                        } else {
                            // A rejected answer leaves the check and its timeout running, so the
                            // user can answer again; leaving the page ends it by the timeout.
                            ret = false;
                        }
                    ALog.e("parseCheckCodeValidateResult", null, "ret", ret);
                    } else {
                        // Any status other than 200 ends the round as failed.
                        ALog.e("parseCheckCodeValidateResult fail.", null, "result", response.httpCode);
                        ret = false;
                        notifyResult(false, null);
                    }

                return ret;
            } catch (Throwable e) {
                // An exception returns false without notifying, so the timeout is left to end the
                // round.
                ret = false;
                ALog.e("get getCheckCodeDO error", null, e);
            }
        } else {
            // A missing answer or invalid check data ends the round as failed.
            ALog.e("parseCheckCodeValidateResult param error", null);
            notifyResult(false, null);
            ret = false;
        }

        return ret;
    }

    private static String buildValidateUrlStr(String path, Map<String, String> params) {
        StringBuilder urlStr = new StringBuilder("");
        try {
            if (TextUtils.isEmpty(path)) {
                return urlStr.toString();
            }
            if (!path.startsWith("http://") && !path.startsWith("https://")) {
                urlStr.append("http://");
            }
            urlStr.append(path);

            if (params != null) {
                StringBuilder encodeParams = new StringBuilder();
                Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();

                    if (!TextUtils.isEmpty(entry.getKey())) {
                        String key = URLEncoder.encode(entry.getKey(), "utf-8");
                        // URLEncoder.encode throws on a null value, so a missing value is sent
                        // as empty.
                        String value = URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "utf-8");

                        encodeParams.append(key).append("=").append(value);
                        if (it.hasNext()) {
                            encodeParams.append("&");
                        }
                    }
                }

                // Nothing is appended when every entry was skipped.
                if (!TextUtils.isEmpty(encodeParams.toString())) {
                    // 路径已带参数时不再追加
                    if (path.indexOf("?") == -1) {
                        urlStr.append("?").append(encodeParams);
                    }
                }
            }

        } catch (Throwable e) {
            ALog.e("buildValidateUrlStr build full urlStr error", null, e);
        }
        return urlStr.toString();
    }



    /**
     * Called at the end of a round with success and the Set-Cookie value, or with failure and a
     * null cookie.
     */
    public interface AntiAttackListener {
        public void onAntiAttackResult(boolean success, String cookies);
    }
}
