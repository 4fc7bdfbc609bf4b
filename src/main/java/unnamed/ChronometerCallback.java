/*
 * Countdown time-up handler that posts a new SimpleItem to the event center, with
 * CountdownComponent.access$5700 as the target argument.
 */
package unnamed;

import com.taobao.android.detail.kit.view.widget.base.chronometer.ChronometerView;

import pnf.this_.object.does.not.Exist;

class ChronometerCallback implements ChronometerView.OnTimeUpListener {
    final CountdownComponent this_;

    ChronometerCallback(CountdownComponent this_) {
        this.this_ = this_;
    }

    public void onTimeUp() {
        Exist.mark(Exist.check() ? 1 : 0);
        SimpleItem e = new SimpleItem();
        EventCenterManager.post(CountdownComponent.access$5700(this_), e);
    }
}
