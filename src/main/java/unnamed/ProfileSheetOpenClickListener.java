/*
 * On tap, calls mMoreBottomSheet.show with the fragment's host activity, the same behavior as
 * ProfileSheetClickListener, so either can be attached to the button.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class ProfileSheetOpenClickListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    public ProfileSheetOpenClickListener(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mMoreBottomSheet.show(fragment.getActivity());
    }
}
