/*
 * A click handler. In edit mode it submits the text of the name field. Otherwise it opens the
 * address picker when root areas are loaded; when they are not, it sends a root LocationQuery
 * whose Message comes from the fragment's handler with what 0.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;

import pnf.this_.object.does.not.Exist;

public class ProfileSubmitClickListener implements View.OnClickListener {

    final SelfProfileInputFragment fragment;

    public ProfileSubmitClickListener(SelfProfileInputFragment fragment2) {
        super();
        this.fragment=fragment2;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (SelfProfileInputFragment.isEditMode(this.fragment)) {
            EditText nameInput = SelfProfileInputFragment.getNameInput(this.fragment);
            SelfProfileInputFragment.submitProfile(this.fragment, nameInput.getText().toString());
        } else {
            // 请求地址信息
           AddressSelection profile=SelfProfileInputFragment.getAreaSelection(this.fragment);
            // With no roots, this click only starts the fetch; LocationQuery adds the roots when
            // it completes, and the picker is not opened here.
            if (profile.getRootNodes().isEmpty()) {
                SelfProfileInputFragment.sendAddressQuery(this.fragment,
                		SelfProfileInputFragment.getAddressQueryProxy(this.fragment).newLocationQuery(SelfProfileInputFragment.getHandler(this.fragment)
                        .obtainMessage(0)));
            }else{
                SelfProfileInputFragment.showAddressPicker(this.fragment);
            }
        }
    }
}
