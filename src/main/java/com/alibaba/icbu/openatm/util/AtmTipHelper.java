package com.alibaba.icbu.openatm.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.alibaba.icbu.openatm.AppRuntime;

/**
 * The new-message tip: a sound, a vibration or nothing, as the device's ringer mode says.
 */
public class AtmTipHelper {

    /**
     * MessageCenter gives a tip (notification and ring) when this is true: the device is not in
     * silent mode.
     */
    public static boolean isTipDisabled() {
        return ringerMode() != AudioManager.RINGER_MODE_SILENT;
    }

    public static void notifyByRingerMode() {
        Context context = AppRuntime.getApplication();
        int mode = ringerMode();
        if (mode == AudioManager.RINGER_MODE_NORMAL) {
            Ringtone ringtone = RingtoneManager.getRingtone(context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        } else if (mode == AudioManager.RINGER_MODE_VIBRATE) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
    }

    private static int ringerMode() {
        AudioManager audio = (AudioManager) AppRuntime.getApplication().getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? AudioManager.RINGER_MODE_NORMAL : audio.getRingerMode();
    }
}
