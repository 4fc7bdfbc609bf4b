/*
 * Hosts the scanning screen: onCreate sets up the layout and posts a delayed message, and the
 * handler then builds the scan fragment and its controller and attaches them. The controller gets
 * two decode flows: a default preview flow for QR and barcodes with a product result processer,
 * and an album flow with a raw result processer. onRestart posts the message again if the fragment
 * is gone, and onStop removes pending messages so the fragment is never added after the activity
 * has stopped.
 */
package com.cyrarex.kakalib;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.Toast;

import com.cyrarex.kakalib.business.decodeflow.KakaLibAbsDecodeFlow;
import com.cyrarex.kakalib.business.decodeflow.KakaLibDecodeFlowBuilder;
import com.cyrarex.kakalib.business.decodeflow.KakaLibQRCodeFromAlbumDecodeFlow;
import com.cyrarex.kakalib.business.resultprocesser.KakaLibDecodeResultProcesserBuilder;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;

/**
 * 灵感主界面 activity，承载扫描预览界面的fragment
 */
public class CaptureBarcodeActivity extends BaseFragmentActivity {

    private static final String TAG = "CaptureBarcodeActivity";

    private static final int WHAT_SHOW_OPEN_CAMERA = 1;
    private static final int WHAT_SHOW_START_SCAN_PAGE = 2;

    /**
     * Runs on the main thread, so the fragment transaction below happens on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == WHAT_SHOW_START_SCAN_PAGE) {
                CaptureCodeFragment scanFragment = new CaptureCodeFragment();
                KakaLibScanController scanController = new KakaLibScanController(scanFragment, CaptureBarcodeActivity.this);

                // The same preview flow is registered as the result processer and set as the
                // current preview flow; both calls are needed for preview decoding to route
                // results.
                KakaLibAbsDecodeFlow mPreviewDefaultFlow = KakaLibDecodeFlowBuilder.buildDecodeQRAndBarCodeFlow(scanController, KakaLibDecodeResultProcesserBuilder.builderTaobaoProductProcesser(scanController, CaptureBarcodeActivity.this));
                scanController.registerDecodeResultProcesser(mPreviewDefaultFlow);
                scanController.setCurrentPreviewDecodeFlow(mPreviewDefaultFlow);

                KakaLibQRCodeFromAlbumDecodeFlow qrCodeAlbumFlow = KakaLibDecodeFlowBuilder.buildQRCodeFromAlbumDecodeFlow(
                        scanController,
                        KakaLibDecodeResultProcesserBuilder.builderQrFromAlbumRawProcesser(scanController, CaptureBarcodeActivity.this));
                scanController.setmAlbumDecodeFlow(qrCodeAlbumFlow);

                // The controller must be set on the fragment before the transaction commits, so
                // the fragment has it when its own lifecycle starts.
                scanFragment.setScanController(scanController);
                // Tagged "scanFragment" so onRestart can find it; if the "container" id is not
                // found, android.R.id.content is passed as the fallback.
                getSupportFragmentManager().beginTransaction()
                        .add(KakaLibResourceUtil.getIdByName(CaptureBarcodeActivity.this, "container",
                                android.R.id.content), scanFragment, "scanFragment")
                        .commit();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        KakaLibLog.Logd("time", "@_@火眼MainActivity create " + System.currentTimeMillis());
        super.onCreate(savedInstanceState);

        // On API level 7 or lower the screen is closed; the return skips layout setup and the
        // delayed message.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
            Toast.makeText(getApplicationContext(), "对不起！您的手机系统版本过低，扫描功能不可用！",
                    Toast.LENGTH_LONG).show();
            finish();
            return;

        }

        // Keeps the display on while the scanning screen is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(KakaLibResourceUtil.getLayoutIdByName(this, "kakalib_activity_capture", R.layout.kakalib_activity_capture));

        KakaLibLog.Logd("time", "@_@火眼MainActivity start showDialog " + System.currentTimeMillis());
        // 延时显示扫描界面
        mHandler.sendEmptyMessageDelayed(WHAT_SHOW_START_SCAN_PAGE, 100);

        KakaLibLog.Logd("time", "@_@火眼MainActivity create end " + System.currentTimeMillis());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        KakaLibLog.Logi(TAG, "@_@ Activity onReStart");

        // 扫描界面不存在时，重新显示
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("scanFragment");
        if (fragment == null) {
            // Re-adds the scan fragment when it was not kept, using the same 100 ms delay as
            // onCreate.
            mHandler.sendEmptyMessageDelayed(WHAT_SHOW_START_SCAN_PAGE, 100);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        KakaLibLog.Logi(TAG, "@_@ Activity onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        KakaLibLog.Logi(TAG, "@_@ Activity Resume");
    }


    @Override
    public void onPause() {
        super.onPause();
        KakaLibLog.Logi(TAG, "@_@Activity onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing pending messages keeps the handler from committing a fragment transaction after
        // state is saved, which would throw IllegalStateException.
        mHandler.removeMessages(WHAT_SHOW_OPEN_CAMERA);
        mHandler.removeMessages(WHAT_SHOW_START_SCAN_PAGE);
        KakaLibLog.Logi(TAG, "@_@onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KakaLibLog.Logi(TAG, "@_@onDestroy");
    }

    /**
     * Does not call super, so no activity or fragment state is stored; onRestart rebuilds the
     * fragment instead.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true with no items shows an empty options menu.
        return true;
    }

}
