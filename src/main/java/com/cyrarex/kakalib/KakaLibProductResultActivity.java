/*
 * Shows a scanned product passed in the intent as a serializable result. onCreate sets the page
 * name for the base tracking, reads the result, sets up the title bar and an image binder, and
 * adds a product fragment whose click starts a keyword search in an external client app. Each
 * onResume checks whether the companion app is installed and labels a button "open" or "download"
 * to match. onDestroy releases the image binder.
 */
package com.cyrarex.kakalib;

import android.content.ActivityNotFoundException;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.taobao.imagebinder.ImagePoolBinder;
import android.view.View;
import android.widget.Button;

import com.cyrarex.kakalib.api.beans.TBBarcodeResult;
import com.cyrarex.kakalib.util.KaKaLibUtils;
import com.cyrarex.kakalib.util.KakaLibCallTaoBaoClientUtil;
import com.cyrarex.kakalib.util.KakaLibLog;
import com.cyrarex.kakalib.util.KakaLibResourceUtil;
import com.cyrarex.kakalib.util.KakaLibTitleBarHelper;
import com.cyrarex.kakalib.util.UserTrackHelper;
import com.cyrarex.kakalib.views.Product4TaobaoDialogFragment;

/**
 * 扫码得到的Taobao商品展示结果
 */
public class KakaLibProductResultActivity extends BaseFragmentActivity {

    protected static final String TAG = "KakaLibProductResultActivity";
    public static final String KEY_OF_PRODUCT = "KEY_OF_PRODUCT";
    private ImagePoolBinder mImageBinder;

    public ImagePoolBinder getmImageBinder() {
        return mImageBinder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class reports the create event under this name.
        setPageName("huoyansdk_barcode_tb");
        super.onCreate(savedInstanceState);
        setContentView(KakaLibResourceUtil.getLayoutIdByName(this, "kakalib_product_result_activity", 2130903066));
        TBBarcodeResult result = (TBBarcodeResult) this.getIntent().getSerializableExtra(KEY_OF_PRODUCT);
        // With no product extra there is nothing to show; the return also leaves mImageBinder
        // null, which onDestroy checks.
        if (result == null) {
            finish();
            return;
        }
        initHeaders();
        // Created before the fragment so it can be handed to it and shared for image loading;
        // released in onDestroy.
        mImageBinder = new ImagePoolBinder(getClass().getName(), getApplication(), 1,
                0);
        showProductMessageFragment(result);
        checkHuoyanPRMsg();
    }

    /**
     * 头部标题栏初始化
     */
    private void initHeaders() {
        // The left title button acts as back and shows the page title as its text.
        Button btnBack = (Button) findViewById(KakaLibTitleBarHelper.getLeftButtonId(this));
        btnBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnBack.setText(KakaLibResourceUtil.getStringIdByName(this, "kakalib_activity_name_product"));
    }

    @Override
    public void onResume() {

        final Button btnDownload = (Button) this.findViewById(KakaLibResourceUtil.getIdByName(this, "buttonDownloadHuoyan",
                com.taobao.cun.R.style.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small));
        // Checked on every resume, so the label and action follow an install or removal made while
        // the screen was in the background.
        final boolean appInstalled = KaKaLibUtils.isAppInstalled(KakaLibProductResultActivity.this,
                getString(KakaLibResourceUtil.getStringIdByName(this, "kakalib_kaka_package_name", R.raw.kakalib_scan)));
        if (appInstalled) {
            // 显示打开字样
            btnDownload.setText(KakaLibResourceUtil.getStringIdByName(this, "kakalib_huoyan_ad_open", 2131165203));
        } else {
            // 显示下载字样
            btnDownload.setText(KakaLibResourceUtil.getStringIdByName(this, "kakalib_huoyan_ad_download", 2131165204));
        }

        // The listener captures this resume's appInstalled value and replaces the previous
        // listener.
        btnDownload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                KakaLibLog.Logd(TAG, "huoyan button clicked");
                if (appInstalled) {
                    KaKaLibUtils.openApp(KakaLibProductResultActivity.this,
                            getString(KakaLibResourceUtil.getStringIdByName(KakaLibProductResultActivity.this, "kakalib_kaka_package_name",
                                    R.raw.kakalib_scan)));
                } else {
                    // 数据埋点
                    UserTrackHelper.getUserTrackWrapper().onButtonClick("huoyansdk_barcode_tb_down");
                    // Only the download path records a click event; opening the installed app is
                    // not tracked.
                    KaKaLibUtils.openHuoyanDownloadPage(KakaLibProductResultActivity.this);
                }
            }
        });
        // Called last, so the base class reports resume only after the button is set up.
        super.onResume();
    }

    private void checkHuoyanPRMsg() {

    }

    @Override
    public void onDestroy() {
        KakaLibLog.Logi(TAG, "------onDestroy");
        super.onDestroy();
        // Null check covers the early finish in onCreate, where the binder is never created.
        if (getmImageBinder() != null) {
            getmImageBinder().destroy();
        }
    }

    /**
     * 显示商品基本信息fragment
     */
    private void showProductMessageFragment(final TBBarcodeResult result) {
        if (result != null) {
            FragmentTransaction fu = getSupportFragmentManager().beginTransaction();
            // Removing a fragment already under this tag in the same transaction keeps a recreated
            // activity from showing two product fragments.
            Fragment restored = getSupportFragmentManager().findFragmentByTag(KEY_OF_PRODUCT);
            if (restored != null) {
                fu.remove(restored);
            }
            Product4TaobaoDialogFragment productMessage = Product4TaobaoDialogFragment.newInstance(result);
            productMessage.setImageBinder(getmImageBinder());
            productMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 数据埋点
                    UserTrackHelper.getUserTrackWrapper().onButtonClick("huoyansdk_barcode_tb_search");
                    try {
                        KakaLibCallTaoBaoClientUtil.goTaobaoClientSearchListActivity(KakaLibProductResultActivity.this, result.getKeyword());
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            fu.add(KakaLibResourceUtil.getIdByName(this, "containerOfProductMsg",
                    android.R.id.content), productMessage, KEY_OF_PRODUCT);
            fu.commit();
        }
    }

}
