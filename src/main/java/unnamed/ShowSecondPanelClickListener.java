/*
 * Marks the hide option as chosen by showing its check mark and hiding the online and offline
 * marks.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.seller.AtmSetActivity;

import pnf.this_.object.does.not.Exist;

public class ShowSecondPanelClickListener implements View.OnClickListener {
    final AtmSetActivity activity;

    public ShowSecondPanelClickListener(AtmSetActivity atmSetActivity) {
        this.activity = atmSetActivity;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // 0 is View.VISIBLE and 8 is View.GONE, so only the hide mark remains shown and the others
        // take no space.
        AtmSetActivity.getOnlineCheckedMark(this.activity).setVisibility(8);
        AtmSetActivity.getHideCheckedMark(this.activity).setVisibility(0);
        AtmSetActivity.getOfflineCheckedMark(this.activity).setVisibility(8);
    }
}
