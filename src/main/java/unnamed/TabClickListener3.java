/*
 * Inserts a string chosen by the clicked view's id into the activity's input view. The id is used
 * as an index into ids, so view id 2 inserts ids[2], and an id outside the array throws.
 */
package unnamed;

import android.view.View;

import com.alibaba.icbu.openatm.activity.TalkingActivity;

import pnf.this_.object.does.not.Exist;

public class TabClickListener3 implements View.OnClickListener {
    final String[] ids;
    final TalkingActivity activity;

    public TabClickListener3(TalkingActivity activity, String[] ids) {
        this.activity = activity;
        this.ids = ids;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        TalkingActivity.insertText(activity, ids[v.getId()], TalkingActivity.getInputView(activity));
    }
}
