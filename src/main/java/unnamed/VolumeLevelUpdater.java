package unnamed;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

/**
 * Sets the volume view's drawable level to the value VolumeLevelListener computed; posted to that
 * view, so it runs through the view's queue.
 */
class VolumeLevelUpdater implements Runnable {

    final VolumeLevelListener parent;
    final int level;
    
    VolumeLevelUpdater(VolumeLevelListener parent, int i) {
        this.parent = parent;
        this.level = i;
    }

    @Override
    public void run() {
        Exist.consume(Exist.isEnabled() ? 1 : 0);
        TalkingActivity.getVolumeView(this.parent.holder.activity).getDrawable().setLevel(this.level);
    }
}
