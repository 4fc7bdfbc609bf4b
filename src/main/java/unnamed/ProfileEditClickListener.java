/*
 * A click handler. In edit mode it submits the text of the fragment's detail field; otherwise it
 * opens the level picker with the arguments 2 and 3.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;

import pnf.this_.object.does.not.Exist;

public class ProfileEditClickListener implements View.OnClickListener {

    final SelfProfileInputFragment fragment;

    public ProfileEditClickListener(SelfProfileInputFragment fragment2) {
        super();
        this.fragment=fragment2;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (SelfProfileInputFragment.isEditMode(this.fragment)) {
            EditText detailInput = SelfProfileInputFragment.getDetailInput(this.fragment);
            // The text is passed exactly as typed; no trimming or empty check happens here.
            SelfProfileInputFragment.submitProfile(this.fragment, detailInput.getText().toString());
        } else {
            SelfProfileInputFragment.showLevelPicker(this.fragment, 2, 3);
        }
    }
}
