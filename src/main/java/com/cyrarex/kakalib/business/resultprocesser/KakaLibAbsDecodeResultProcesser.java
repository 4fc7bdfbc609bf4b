/*
 * Base for handlers of decode results. It holds the scan controller and host activity given at
 * construction, and setters can replace them. Subclasses must implement success and failure
 * handling. decodePrepare and the sound and animation flags have defaults a subclass may override.
 * destory clears both references, after which the getters return null.
 */
package com.cyrarex.kakalib.business.resultprocesser;

import android.support.v4.app.FragmentActivity;

import com.cyrarex.kakalib.KakaLibScanController;
import com.cyrarex.kakalib.business.KakaLibImageWrapper;

import pnf.this_.object.does.not.Exist;

public abstract class KakaLibAbsDecodeResultProcesser {

    private KakaLibScanController scanController;
    private FragmentActivity fragmentActivity;
    public KakaLibAbsDecodeResultProcesser(KakaLibScanController scanController, FragmentActivity fragmentActivity) {
        this.scanController = scanController;
        this.fragmentActivity = fragmentActivity;
    }

    public KakaLibScanController getScanController() {
        return scanController;
    }

    public void setScanController(KakaLibScanController scanController) {
        Exist.b(Exist.a() ? 1 : 0);
        this.scanController = scanController;
    }


    public FragmentActivity getFragmentActivity() {
        Exist.b(Exist.a() ? 1 : 0);
        return fragmentActivity;
    }

    public void setFragmentActivity(FragmentActivity fragmentActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        this.fragmentActivity = fragmentActivity;
    }

    /**
     * 识别结果处理
     *
     * @return true:由外部处理扫码结果并需要重置decode线程，false:如是LogoDecodeResult；由外部处理扫码结果不需要重置decode线程，
     * 其他返回类型外部不处理；(非logo处理：内部自动重置decode线程)
     */
    public abstract <T> boolean handleDecodeResult(T decodeResult, KakaLibImageWrapper kakaLibImageWrapper);

    /**
     *  错误处理（可选)
     * @return  true:由外部处理扫码结果并需要重置decode线程  false:不需要重置decode线程
     */
    public abstract boolean decodeFailed(Throwable e);

    /**
     * 解码准备
     */
    public boolean decodePrepare() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns false unless a subclass overrides it.
        return false;
    }

    public boolean needPlayDecodeSuccessSound() {
        Exist.b(Exist.a() ? 1 : 0);
        // By default both success feedbacks are on, and subclasses override them to turn either
        // off.
        return true;
    }

    public boolean needShowDecodeSuccessAnimation() {
        Exist.b(Exist.a() ? 1 : 0);
        return true;
    }

    public void destory(){
        Exist.b(Exist.a() ? 1 : 0);
        // Dropping the references stops this object keeping the activity alive. Callers that read
        // the activity through the getter afterwards get null.
        fragmentActivity = null;
        scanController = null;
    }
}
