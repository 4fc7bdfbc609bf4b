/*
 * Plays one video full screen and finishes the screen when playback completes, fails, or no url is
 * given. onCreate shows a progress dialog and schedules progressTask 500 ms after starting
 * playback. onDestroy removes the pending task, closes the dialog and stops playback, so nothing
 * posted or showing outlives the screen. The static accessors at the end expose the view, dialog,
 * handler, task and last position to code outside the class.
 */
package com.taobao.browser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.taobao.browser.cun.R;

import unnamed.VideoKeyListener;
import unnamed.VideoProgressTask;

/**
 * Plays the video whose address the intent carries (its data, or the "url" extra) full screen;
 * a waiting dialog shows while the playback position stands still, back on it leaves the screen.
 */
public class VideoPlayerActivity extends Activity {

    private VideoView videoView;
    /**
     * Starts at 0 and is read and written only through the static accessors.
     */
    private int lastPosition;
    private Dialog waitingDialog;
    /**
     * Created with the activity, so it posts to the thread that builds it, the main thread.
     */
    private final Handler handler = new Handler();
    private final Runnable progressTask = new VideoProgressTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);
        videoView = (VideoView) findViewById(R.id.videoView);

        // The intent data wins; the "url" extra is only a fallback, and with neither the screen
        // finishes at once.
        String url = getIntent().getDataString();
        if (TextUtils.isEmpty(url)) {
            url = getIntent().getStringExtra("url");
        }
        if (TextUtils.isEmpty(url)) {
            finish();
            // finish() does not end onCreate, so this return keeps the rest from running with no
            // url.
            return;
        }

        ProgressDialog dialog = new ProgressDialog(this);
        // Touching outside cannot close the dialog; its keys go to VideoKeyListener instead.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new VideoKeyListener(this));
        waitingDialog = dialog;

        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                finish();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own before the screen closes.
                return true;
            }
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        waitingDialog.show();
        // First run 500 ms after playback starts.
        handler.postDelayed(progressTask, 500);
    }

    @Override
    protected void onDestroy() {
        // Removed first, so a pending run cannot reach the dialog or the view after the screen is
        // gone.
        handler.removeCallbacks(progressTask);
        // The dialog is null when onCreate finished early for a missing url.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    public static VideoView getVideoView(VideoPlayerActivity activity) {
        return activity.videoView;
    }

    public static int getLastPosition(VideoPlayerActivity activity) {
        return activity.lastPosition;
    }

    public static Dialog getWaitingDialog(VideoPlayerActivity activity) {
        return activity.waitingDialog;
    }

    public static void setLastPosition(VideoPlayerActivity activity, int position) {
        activity.lastPosition = position;
    }

    public static Runnable getProgressTask(VideoPlayerActivity activity) {
        return activity.progressTask;
    }

    public static Handler getHandler(VideoPlayerActivity activity) {
        return activity.handler;
    }
}
