/*
 * Shows one Splash, passed in as JSON, as a full-screen image or video read from a locally cached
 * file, with a countdown on a skip button. onCreate validates the data and finishes at once if the
 * cached file is missing. It then builds the content and starts a handler that re-posts run()
 * about once a second to count down. The screen is left by routing to "home", or to the splash's
 * target URL when the content is tapped or auto-opened. The paused flag freezes the countdown
 * while the screen is in the background. The splashOpened flag sends the user home on return from
 * the target page. The back key is ignored.
 */
package com.taobao.cun.bootscreen.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.taobao.cun.bootscreen.BootScreenUtil;
import com.taobao.cun.bootscreen.R;
import com.taobao.cun.bootscreen.data.Splash;
import com.taobao.cun.bootscreen.view.BootScreenVideoView;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.foundation.trace.TrackAnnotation;
import com.taobao.cun.downloader.FileDownloader;
import com.taobao.cun.ui.statusbar.StatusBarUtil;
import com.taobao.cun.util.ImageUtils;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.io.File;
import java.util.HashMap;

@TrackAnnotation(pageName = BootScreenActivity.PAGE_NAME, spm = "8260705")
public class BootScreenActivity extends FragmentActivity implements Runnable {

    public static final String SPLASH_KEY = "splash_key";
    public static final String PAGE_NAME = "Page_CunBootScreen";

    /**
     * Tick interval in milliseconds, slightly under one second.
     */
    private static final int SECOND = 990;
    /**
     * Cached local copy of splash.contentUrl resolved in pickData; image or video content is read
     * only from this file.
     */
    private File dataFile;

    private Splash splash;
    private Handler handler;
    /**
     * Seconds left on the countdown; it starts at splash.duration and only run() decrements it.
     */
    private int time;
    private TextView skipButton;
    private ViewGroup container;
    private BootScreenVideoView videoView;

    /**
     * Set in onPause and cleared in onResume; while true, run() keeps rescheduling but does not
     * decrement time.
     */
    private boolean paused;
    /**
     * Set once the target URL has been routed to, so that coming back to this screen goes home
     * instead of resuming.
     */
    private boolean splashOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every later step reads splash and dataFile, so when parsing fails the activity finishes
        // before any layout is set.
        if (!pickData()) {
            finish();
            return;
        }

        updatePageProperties();

        setContentView(R.layout.activity_bootscreen);

        initSplashContent();
        // initSkipButton also posts the first countdown tick.
        initSkipButton();
        initAdFlag();
        // 状态栏设置为透明
        new StatusBarUtil.Builder().setTransparentStatusBar().setTransparentNavigationBar().setUseAlpha(false).build()
                .apply(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;

        // Returning from the target page goes straight home, and the splash is not shown again.
        if (splashOpened) {
            skipSplash();
        } else if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;

        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            time = 0;
            // Removing the pending tick stops the countdown from routing after destruction.
            handler.removeCallbacks(this);
        }
        if (videoView != null) {
            videoView.destory();
        }
    }

    private void updatePageProperties() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", splash.id);
        BundlePlatform.getService(TraceService.class).pageAppearWithParams(this, params);
    }

    private void widgetUsed(String widgetId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", splash.id);
        BundlePlatform.getService(TraceService.class).sendEventWithParams(PAGE_NAME, widgetId, params);
    }

    private boolean pickData() {
        Intent intent = getIntent();
        if (intent == null) {
            return false;
        }
        String pickedSplash = intent.getStringExtra(SPLASH_KEY);
        // A missing or blank extra counts as invalid and makes onCreate finish.
        if (StringUtil.isEmptyOrWhitespace(pickedSplash)) return false;
        try {
            Splash parsed = JSON.parseObject(pickedSplash, Splash.class);
            if (BootScreenUtil.isValid(parsed)) {
                splash = parsed;
                dataFile = FileDownloader.getInstance().getCacheFile(splash.contentUrl);
                // Success needs a splash that passes isValid and a cached file that exists as a
                // regular file; a null or missing cache entry returns false.
                return dataFile != null && dataFile.isFile();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // 启动画面不允许按返回键退出
    }

    private void initAdFlag() {
        findViewById(R.id.ad_flag).setVisibility(splash.adFlag ? View.VISIBLE : View.GONE);
    }

    private void initSplashContent() {
        container = (ViewGroup) findViewById(R.id.splash_container);
        // A content type that is neither video nor image leaves the container empty, but the
        // countdown still runs.
        if (Splash.TYPE_VIDEO.equals(splash.contentType)) {
            playVideo();
        } else if (Splash.TYPE_IMAGE.equals(splash.contentType)) {
            showImage();
        }
    }

    private void playVideo() {
        videoView = new BootScreenVideoView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(videoView, lp);
        setTargetOnClickListener(videoView);
        // Any playback error leaves the screen and routes home.
        videoView.setCallback(new BootScreenVideoView.OnErrorCallback() {
            @Override
            public void onError2() {
                skipSplash();
            }
        });
        videoView.play(dataFile.getAbsolutePath());
    }

    private void showImage() {
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        setTargetOnClickListener(image);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(image, lp);
        Bitmap bitmap = ImageUtils.decodeSampledBitmap(dataFile.getAbsolutePath(), 1000000);
        // A null bitmap means decoding failed, so the screen is left at once rather than shown
        // blank.
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            skipSplash();
        }
    }

    private void initSkipButton() {
        time = splash.duration;
        skipButton = (TextView) findViewById(R.id.skip_button);
        updateSkipButton();
        handler = new Handler();
        // The button first shows the full duration, and the first decrement happens one tick
        // later.
        handler.postDelayed(this, SECOND);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the splash is not skippable, the button only displays the remaining time
                // and taps on it do nothing.
                if (splash.skippable) {
                    widgetUsed("skipButton");
                    skipSplash();
                }
            }
        });
    }

    private void updateSkipButton() {
        // The remaining seconds fill the string's format argument; the skippable flag picks which
        // string is used.
        skipButton.setText(getString(splash.skippable ? R.string.skip_boot_screen : R.string.remain_boot_screen,
                String.valueOf(time)));
    }

    private void skipSplash() {
        // Once finish() has run, isFinishing() is true, so a later skip or countdown end cannot
        // route home a second time.
        if (!isFinishing()) {
            BundlePlatform.route(this, "home");
            finish();
        }
    }

    private void openSplash() {
        // This runs only when the countdown ends with autoOpen set; without a target it falls back
        // to home. It does not finish, so onResume sends the user home on return.
        if (StringUtil.containsNonWhitespace(splash.targetUrl)) {
            splashOpened = true;
            BundlePlatform.route(this, splash.targetUrl);
        } else {
            skipSplash();
        }
    }

    private void setTargetOnClickListener(View view) {
        // Without a target URL the content gets no click listener.
        if (StringUtil.containsNonWhitespace(splash.targetUrl)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike a skip, this does not finish; the home routing happens in onResume
                    // when the user comes back.
                    splashOpened = true;
                    widgetUsed("content");
                    BundlePlatform.route(BootScreenActivity.this, splash.targetUrl);
                }
            });
        }
    }

    @Override
    public void run() {
        // With a duration of 3, ticks at about 0.99s, 1.98s and 2.97s take time from 3 to 2, then
        // 1, then 0. The third tick then leaves the screen.
        if (!paused) {
            time--;
        }
        if (time > 0) {
            updateSkipButton();
            handler.postDelayed(this, SECOND);
        } else if (splash.autoOpen) {
            openSplash();
        } else {
            skipSplash();
        }
    }
}
