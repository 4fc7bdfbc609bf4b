package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

/**
 * Turns recorder amplitude readings into a volume level and posts it to the volume view.
 */
public class VolumeLevelListener implements VoiceRecorder.AmplitudeCallback {

    final TalkingActivity.VoiceInputHandler holder;
    
    public VolumeLevelListener(TalkingActivity.VoiceInputHandler holder) {
        this.holder = holder;
    }

    @Override
    public void onAmplitude(double amplitude) {
        // The amplitude is divided into steps of 25 and truncated, so 60 gives 2. Only the top is
        // capped: 130 gives 5, which becomes 4.
        int level = (int) (amplitude / 25.0d);
        if (level > 4) {
            level = 4;
        }
        // The level is posted to the view, so the drawable is changed through the view's queue and
        // not by the recorder callback.
        TalkingActivity.getVolumeView(this.holder.activity).post(new VolumeLevelUpdater(this, level));
    }
}
