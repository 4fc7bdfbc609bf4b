/*
 * Shows video in a view that listens to its own surface holder and, once the surface exists,
 * enables onDraw so every draw fills the canvas with opaque white before the superclass draws.
 */
package com.taobao.android.detail.ext.kit.view.widget.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.widget.VideoView;

import pnf.this_.object.does.not.Exist;

public class VideoViewFT extends VideoView implements SurfaceHolder.Callback {

    public VideoViewFT(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoViewFT(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        Exist.b(Exist.a() ? 1 : 0);
        // Both constructors route here, so the callback is registered before any surface is
        // created.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Exist.b(Exist.a() ? 1 : 0);
        // SurfaceView-based views skip onDraw by default, so without this the white fill never
        // runs.
        setWillNotDraw(false);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Exist.b(Exist.a() ? 1 : 0);
        if (null != canvas) {
            canvas.drawColor(Color.parseColor("#ffffff"));
        }
        // The superclass draws after the fill, on top of the white.
        super.onDraw(canvas);
    }
}
