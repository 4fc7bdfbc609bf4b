/*
 * A click handler that always opens the fragment's level picker with the arguments 3 and 4,
 * whatever the edit mode.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;

import pnf.this_.object.does.not.Exist;

public class ProfileSkipClickListener implements View.OnClickListener {

    final SelfProfileInputFragment fragment;

    public ProfileSkipClickListener(SelfProfileInputFragment fragment2) {
        super();
        this.fragment=fragment2;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        SelfProfileInputFragment.showLevelPicker(this.fragment, 3, 4);
    }
}
