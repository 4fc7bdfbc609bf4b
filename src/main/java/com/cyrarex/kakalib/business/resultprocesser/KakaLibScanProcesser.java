/*
 * Handles logo decode results and counts consecutive failed decodes. A success resets the count
 * and passes the LogoDecodeResult to the registered LogoScanCallback. Failures raise the count
 * until it reaches mMaxFailTime; the count then resets and the callback is asked to handle the
 * failure. A request exception asks the callback at once. If the callback reports the failure as
 * handled, camera frames stop.
 */
package com.cyrarex.kakalib.business.resultprocesser;

import android.support.v4.app.FragmentActivity;

import com.cyrarex.kaka.decode.LogoDecodeResult;
import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.api.KakaLibMTopRequestException;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;
import com.cyrarex.kakalib.business.decodeflow.KakaLibScanLogoFlow;
import com.cyrarex.kakalib.util.KakaLibLog;

/**
 * 用于进行 logo 解码结果 ，使用的原始协议的处理方式。
 */
public class KakaLibScanProcesser extends KakaLibAbsDecodeResultProcesser {
    /**
     * Results 如果解码失败达到这个值，则停止
     */
    private int mMaxFailTime = 15;
    /**
     * Consecutive counted failures since the last success, reset or threshold hit.
     */
    private int failCount = 0;
    LogoScanCallback mLogoDecodeCallback;
    /**
     * True after the failure that reached the threshold, and it stays true until the callback
     * handles a failure or another failure is counted. reachFailTime exposes it.
     */
    private boolean needCallback;

    public KakaLibScanProcesser(KakaLibScanController scanController, FragmentActivity context) {
        super(scanController, context);
    }

    /**
     * Results 如果解码失败达到这个值，则停止
     */
    public void setMaxFailTime(int maxFailTime) {
        // Zero or negative limits are rejected.
        if (maxFailTime <= 0)
            throw new RuntimeException("the max fail times must bigger than 0");
        mMaxFailTime = maxFailTime;
    }

    public void resetFailTime() {
        failCount = 0;
    }

    public boolean reachFailTime() {
        return needCallback;
    }

    public void setLogoScanCallback(LogoScanCallback callbakd) {
        mLogoDecodeCallback = callbakd;
    }

    @Override
    public final boolean decodePrepare() {
        return true;
    }

    @Override
    public final <T>boolean handleDecodeResult(T result, KakaLibImageWrapper imageWrapper) {
        resetFailTime();
        // The generic result is cast without a check, so a value that is not a LogoDecodeResult
        // throws ClassCastException here.
        LogoDecodeResult logoResult = (LogoDecodeResult)result;
        if (mLogoDecodeCallback != null)
            mLogoDecodeCallback.onDecodeSuccess(logoResult);
        return true;

    }

    @Override
    public final boolean decodeFailed(Throwable error) {
        boolean handled = false;
        // LogoEngineResultNull errors are ignored: the count is unchanged and false is returned.
        if (!(error instanceof KakaLibScanLogoFlow.LogoEngineResultNull)) {
            KakaLibLog.Logi("TAG", "logoDecoeeFailed 第" + (failCount + 1));
            // With the default of 15, failures 1 to 14 raise failCount to 14. The fifteenth finds
            // 14 >= 14, resets the count and sets needCallback. A limit of 1 makes every failure
            // reach the threshold.
            if (failCount >= mMaxFailTime - 1) {
                resetFailTime();
                needCallback = true;
            } else {
                failCount++;
                needCallback = false;
            }
            // Without a registered callback nothing is notified, and needCallback stays as set
            // above.
            if ((needCallback || (error instanceof KakaLibMTopRequestException)) && mLogoDecodeCallback !=null) {
                handled = mLogoDecodeCallback.onDecodeFailed(error);
                if(handled) {
                    getScanController().stopCameraFrame();
                    resetFailTime();
                    needCallback = false;
                }
            }
        }
        return handled;
    }

    public interface LogoScanCallback {
        // decoder 返回结果
        void onDecodeSuccess(LogoDecodeResult result);

        // decoder 错误
        boolean onDecodeFailed(Throwable exception);
    }
}
