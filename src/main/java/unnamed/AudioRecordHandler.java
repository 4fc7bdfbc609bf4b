/*
 * Handles recording messages for the chat activity. A what of 1 either reports a recording failure
 * or stores the new record time and starts a timer. A what of 2 finishes the recording whose time
 * matches. The stored record time ties the two: a finish message acts only when its "_time" equals
 * the stored time, which is then reset to -1. The method returns false, so the Handler's own
 * handleMessage still runs.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import java.io.File;

import pnf.this_.object.does.not.Exist;
import com.alibaba.icbu.openatm.R;

public class AudioRecordHandler implements Handler.Callback {
    final TalkingActivity activity;

    public AudioRecordHandler(TalkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean ret = false;
        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                if (data.getBoolean("exception", false)) {
                    TalkingActivity.resetRecording(activity);
                    DialogUtils.showShortToast(activity, R.string._atm_audio_exception);
                } else {
                    TalkingActivity.setRecordTime(activity, data.getLong("_time"));
                    // The timer is built with the time that was just stored and is posted 100 ms
                    // later.
                    TalkingActivity.getRecordHandler(activity).postDelayed(activity.new RecordTimer(TalkingActivity.getRecordTime(activity)), 100);
                }
                break;
            case 2:
                data = msg.getData();
                // A finish message from an older recording carries a different time and is
                // ignored. After the reset to -1, a repeat message with the same time no longer
                // matches.
                if (data.getLong("_time") == TalkingActivity.getRecordTime(activity)) {
                    Object obj = msg.obj;
                    if (obj instanceof File) {
                        File file = (File) obj;
                        // arg1 of 0 means nothing usable was recorded
                        if (msg.arg1 == 0) {
                            file.delete();
                        } else {
                            TalkingActivity.onRecordComplete(activity);
                            TalkingActivity.getChatController(activity).sendAudio(file, msg.arg1);
                        }
                    }
                    TalkingActivity.setRecordTime(activity, -1L);
                }
                break;
            default:
                break;
        }
        return ret;
    }
}
