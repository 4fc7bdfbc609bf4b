/*
 * Shows the guide screen that comes before face liveness capture. It goes fullscreen, takes the
 * auth context registered under FaceLivenessActivity's name, stores the starting volume and
 * records some RecordService events, then lays out back, sound and start buttons. The sound button
 * flips soundOn and writes it into the auth context's params under K_SOUNDON. The start button
 * records an event, launches FaceLivenessActivity with this intent's extras and closes this
 * screen. Leaving by the back key reports code 159 through sendResponseError instead.
 */
package com.alibaba.security.biometrics.face.auth.view;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.security.biometrics.auth.processor.AuthActivityProcessor;
import com.alibaba.security.biometrics.face.auth.FaceBaseActivity;
import com.alibaba.security.biometrics.face.auth.FaceContext;
import com.alibaba.security.biometrics.face.auth.FaceLivenessActivity;
import com.alibaba.security.biometrics.face.auth.model.RecordService;
import com.alibaba.security.biometrics.facelivenesssdk.R;
import com.alibaba.security.biometrics.util.LogUtil;

public class FaceLivenessNavActitity extends FaceBaseActivity {
    protected boolean soundOn = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this runs before
        // the layout is set further down.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The context is looked up by the liveness activity's class name, so this screen works on
        // the same context as the capture step it launches. It may be null, which the sound
        // handling below checks before using it.
        authContext = AuthActivityProcessor.getAuthContextByName(FaceLivenessActivity.class.getName());
        RecordService.getInstance().setAuthContext(authContext);

        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        // vol_s stores the current music-stream volume as text when sound is on in the face
        // params, which default to on. When sound is off it stores "0".
        if (getFaceParams().getBundle().getBoolean("K_SOUNDON", true)) {
            FaceContext.getInstance().getBundle().putString("vol_s", String.valueOf(volume));
        } else {
            FaceContext.getInstance().getBundle().putString("vol_s", "0");

        }
        Bundle nbs = new Bundle();
        nbs.putString("nav", "1");
        RecordService.getInstance().record("10000",nbs);
        RecordService.getInstance().record("10001", null);
        setContentView(R.layout.face_nav_activity);

        Button back = (Button) findViewById(R.id.face_nav_title_bar_back_button);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button soundBtn = (Button) findViewById(R.id.face_nav_title_bar_sound_button);
        // soundOn keeps its default of true unless the auth context carries an explicit K_SOUNDON
        // value.
        if (authContext != null && authContext.getParams().containsKey("K_SOUNDON")) {
            soundOn = authContext.getParams().getBoolean("K_SOUNDON");
        }
        if (soundOn) {
            soundBtn.setBackgroundResource(R.drawable.face_top_sound_on);
        } else {
            soundBtn.setBackgroundResource(R.drawable.face_top_sound_off);
        }

        soundBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v instanceof Button) {
                    Button soundBtn = (Button) v;
                    soundOn = !soundOn;
                    if (authContext != null) {
                        // The toggled value is stored back into the same params map read above, so
                        // the choice stays in the shared auth context.
                        authContext.getParams().putBoolean("K_SOUNDON", soundOn);
                    }
                    if (soundOn) {
                        soundBtn.setBackgroundResource(R.drawable.face_top_sound_on);
                    } else {
                        soundBtn.setBackgroundResource(R.drawable.face_top_sound_off);
                    }
                }
            }
        });

        Button navStartButton = (Button) findViewById(R.id.abface_nav_start);
        navStartButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                gotoLivenessActivity();
            }

        });

        Display display = ((WindowManager) this.getApplicationContext().getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        display.getWidth();
        int dispHeight = display.getHeight();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) navStartButton.getLayoutParams();
        // The bottom margin scales with screen height. On a 1920-pixel-high display it is 1920 *
        // 230 / 1334 = 331 pixels after integer division.
        lp.bottomMargin = dispHeight * 230 / 1334;
        navStartButton.setLayoutParams(lp);
    }

    private void gotoLivenessActivity() {
        RecordService.getInstance().record("10002", null);
        Context context = this.getApplicationContext();
        Intent intent = new Intent();
        // The intent is started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK must be set.
        intent.setClassName(context, FaceLivenessActivity.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // All extras this screen was started with are copied into the new intent, so the liveness
        // activity receives the same parameters.
        bundle.putAll(getIntent().getExtras());
        intent.putExtras(bundle);

        startActivity(intent);
        // Finishing here takes the guide off the back stack once the liveness screen has been
        // launched.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                LogUtil.info("KeyEvent.KEYCODE_BACK");
                // A back key press reports code 159 before the default key handling runs.
                sendResponseError(159, null);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onBackPressed records the same event as the start button, then reports code 159.
        RecordService.getInstance().record("10002", null);
        sendResponseError(159, null);
    }

}
