/*
 * Shows the seckill question and closes its host Activity according to result codes. Each
 * constructor ends in the three-argument one, which installs a handler with three cases. Code -6
 * is ignored and the page stays open, and 2 closes the page without notifying anyone. Every other
 * code is first forwarded to the shared Seckill's adapter, then the page closes. initData must run
 * before any result arrives, because the handler finishes the Activity stored there. Image loading
 * goes to an optional SeckillImageLoader, which onDestroy releases, while onStop, onResume and
 * onPause do nothing.
 */
package com.taobao.sdk.seckill;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.taobao.sdk.seckill.bean.SeckillQstBean;

public class TaobaoDetailSeckillAnswerView extends DetailSecKillAnswerView {
    private Activity activity;
    private SeckillImageLoader imageLoader;

    public TaobaoDetailSeckillAnswerView(Context context) {
        this(context, null);
    }

    public TaobaoDetailSeckillAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaobaoDetailSeckillAnswerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setSeckillMessageHandler( new SeckillMessageHandler() {
            @Override
            public void onResult(int code) {
                switch (code){
                    case -6:
                        return;
                    case 2:
                        break;
                    default:
                        try{
                            Seckill.getInstance().getAdapter().onResult(code);
                        }catch(Exception e){
                            // 回调异常不影响关闭页面
                        }
                }
                // activity is null until initData runs, so any code other than -6 before then
                // throws NullPointerException here.
                activity.finish();
            }
        });
    }

    public void initData(Activity activity, SeckillQstBean seckillQst){
        this.activity = activity;
        super.initData(seckillQst);
    }

    public void setSeckillImageLoader(SeckillImageLoader seckillImageLoader){
        this.imageLoader = seckillImageLoader;
    }

    @Override
    public void loadImageDrawable(String url, ImageView imageView) {
        // With a null URL or no loader set, nothing is loaded and the ImageView is left unchanged.
        if (url != null) {
            if (imageLoader != null) {
                imageLoader.loadImage(url, imageView);
            }
        }
    }

    public void onStop() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    /**
     * Releases the loader only if one was set through setSeckillImageLoader.
     */
    public void onDestroy() {
        if (imageLoader != null) {
            imageLoader.release();
        }
    }
}
