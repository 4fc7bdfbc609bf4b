/*
 * Starts whatever activity the fragment's mMoreBottomSheet describes through createIntent. The
 * launch is made from the fragment itself rather than by showing the sheet.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class OpenProfileIntentClickListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    public OpenProfileIntentClickListener(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(fragment.mMoreBottomSheet.createIntent());
    }
}
