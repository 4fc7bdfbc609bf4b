/*
 * Detects shakes from the accelerometer and reports each one as a TBSHAKE_SHAKED message on the
 * caller's handler. TBShakeHelper scores each reading; a strong one increments mShakeCount and
 * calls checkShake(). checkShake() sends the message on the third strong reading, provided no gap
 * between hits exceeds three seconds. Optional vibration and a sound from a one-stream SoundPool
 * accompany the message, selected by setShakeForCoin(), needVibrate() and needSound(). start() and
 * stop() drive the underlying TBSensor.
 */
package com.taobao.tao.connecterrordialog;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.taobao.util.TaoLog;

import com.taobao.tao.Globals;
import com.taobao.taobaocompat.R;

import java.util.HashMap;

public class TBShake {
    private long mLastShakeTime = -1;

    private long mLastSensorTime = -1;

    private TBSensor mShakeSensor;

    private Handler msgHandler;

    private int mShakeCount = 0;

    private boolean mHardToTrig = false;

    // 需要摇一摇页面需要开启声音和震动
    private boolean mShakeForCoin = false;

    /**
     * Equals 4096, the what code that ConnectErrorDialog.handleMessage checks for.
     */
    public static final int TBSHAKE_SHAKED = 1 << 12;

    private boolean mNeedVibrate = false;

    private boolean mNeedSound = false; 

    public TBShake(Context context, Handler msgHandler) {
        this(context, msgHandler, false);
    }

    /**
     * With hardToTrigger true, readings within 500 ms of the last counted one are ignored.
     */
    public TBShake(Context context, Handler msgHandler, boolean hardToTrigger) {
        setmShakeSensor(new TBSensor(context, Sensor.TYPE_ACCELEROMETER, new TBShakeHelper()));
        this.msgHandler = msgHandler;
        this.mHardToTrig = hardToTrigger;
        vibrator = (Vibrator) Globals.getApplication().getSystemService(Globals.getApplication().VIBRATOR_SERVICE);
    }

    /**
     * 摇一摇时开启震动和声音，并加载摇一摇的声音
     */
    public void setShakeForCoin() {
        // Releases any earlier SoundPool and loads the shake sound under key 1. needSound() does
        // the same, so whichever call runs last owns the pool.
        mShakeForCoin = true;
        if (soundPool != null)
            soundPool.release();
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundMap = new HashMap<Integer, Integer>();
        soundMap.put(1, soundPool.load(Globals.getApplication(), R.raw.shake, 1));
    }

    public void needVibrate(boolean isNeed) {
        mNeedVibrate = isNeed;
    }

    public void needSound(boolean isNeed) {
        mNeedSound = isNeed;
        if (soundPool != null)
            soundPool.release();
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundMap = new HashMap<Integer, Integer>();
        soundMap.put(1, soundPool.load(Globals.getApplication(), R.raw.shake, 1));
    }

    /**
     * For example, hits at 0 s, 1 s and 2 s give counts 1, 2 and 3, and the third sends the
     * message before the count and time reset. If a hit comes more than 3000 ms after the previous
     * one, the count is set back to 1, so that hit starts a new run.
     */
    private void checkShake() {
        if (mLastShakeTime > 0) {
            long l = System.currentTimeMillis();
            long dis = l - mLastShakeTime;
            if (dis > 3000) {
                mShakeCount = 1;
                TaoLog.Logv("shake", "shake happens not in time");
            }
        }
        mLastShakeTime = System.currentTimeMillis();
        // The vibration, the sound and the message all depend on msgHandler. After
        // clearReference() the count still resets, but nothing is reported.
        if (mShakeCount >= 3) {
            if (msgHandler != null) {
                /**
                 * 本次情况摇一摇的时候要处理震动和声音，要有一个开关控制
                 */
                if (mShakeForCoin) {
                    // In coin mode, giveSomeResponse() always vibrates and plays the sound,
                    // ignoring the mNeedVibrate and mNeedSound flags used in the other branch.
                    giveSomeResponse();
                } else {
                    if (mNeedVibrate) {
                        vibrator = (Vibrator) Globals.getApplication().getSystemService(Globals.getApplication().VIBRATOR_SERVICE);
                        if (vibrator != null)
                            vibrator.vibrate(500);
                    }
                    if (mNeedSound) {
                        playSound();
                    }
                }
                TaoLog.Logv("shake", "shake send");
                Message msg = msgHandler.obtainMessage();
                msg.what = TBSHAKE_SHAKED;
                msgHandler.sendMessage(msg);
            }
            mShakeCount = 0;
            mLastShakeTime = -1;
        }
    }

    /**
     * Vibrates for 500 ms with the vibrator fetched in the constructor, then plays the shake sound
     * if one has been loaded.
     */
    @SuppressWarnings("deprecation")
    public void giveSomeResponse() {
        if (vibrator != null)
            vibrator.vibrate(500);
        playSound();
    }

    public void clearReference() {
        msgHandler = null;
    }

    private Vibrator vibrator;

    private SoundPool soundPool;

    private HashMap<Integer, Integer> soundMap;

    /**
     * Clears the last hit time, so the first hit after starting skips the gap check; mShakeCount
     * keeps its earlier value.
     */
    public void start() {
        mLastShakeTime = -1;
        if (getmShakeSensor() != null) {
            getmShakeSensor().startSensor(SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (getmShakeSensor() != null)
            getmShakeSensor().stopSensor();
    }

     /**
      * Plays key 1 at full left and right volume, with no loop and at normal rate. SoundPool loads
      * asynchronously, so a call made before loading finishes may stay silent.
      */
     public void playSound() {
         try {
             if (soundPool != null && soundMap != null && soundMap.get(1) != null)
                 soundPool.play(soundMap.get(1), 1, 1, 0, 0, 1);
         } catch (NullPointerException e) {
             e.printStackTrace();
         }
    }

    class TBShakeHelper implements SensorHelper {
        private double powerOfLength = 0;

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // mLastSensorTime is -1 until the first counted reading, so the first strong reading
            // always passes this check.
            if (mHardToTrig && System.currentTimeMillis() - mLastSensorTime < 500) {
                return;
            }

            float difLevel = 0.8f;

            // Each axis is scaled by 0.8 before the vector length is taken, so the threshold of 15
            // means a raw acceleration above 18.75. For example, (16, 10, 5) gives 0.8 × √381 ≈
            // 15.6 and counts, while (15, 10, 5) gives about 14.97 and does not.
            powerOfLength = Math.pow(difLevel * event.values[0], 2) + Math.pow(difLevel * event.values[1], 2) + Math.pow(difLevel * event.values[2], 2);
            powerOfLength = Math.sqrt(powerOfLength);
            if (powerOfLength > 15) {
                TaoLog.Logv("shake", "onSensorChanged" + mLastSensorTime);
                mLastSensorTime = System.currentTimeMillis();
                TaoLog.Logv("shake", "mShakeCount" + mShakeCount + ",powerOfLength:" + powerOfLength);
                mShakeCount = mShakeCount + 1;
                checkShake();
            }
        }

    }

    public void setmShakeSensor(TBSensor mShakeSensor) {
        this.mShakeSensor = mShakeSensor;
    }

    public TBSensor getmShakeSensor() {
        return mShakeSensor;
    }

    // 关闭摇一摇时的震动和声音，此处不释放资源
    public void setShakeNotSoundAndVibrator() {
        mShakeForCoin = false;
    }
    
    /**
     * Releases only the SoundPool and the sound map; stopping the sensor is left to stop().
     */
    public void destroy() {
    	if(soundPool != null){
    		soundPool.release();
    		soundPool = null;
    	}
    	if(soundMap != null)
    		soundMap = null;
    }
    
}
