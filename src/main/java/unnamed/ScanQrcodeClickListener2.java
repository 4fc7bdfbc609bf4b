/*
 * Click handler that opens the "scan_qrcode" page from the fragment's activity. It appends an spm
 * parameter built from the same page value that the home tab arguments use.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.home.HomePageFragment;

public class ScanQrcodeClickListener2 implements View.OnClickListener {

    final HomePageFragment fragment;

    public ScanQrcodeClickListener2(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        HomeBundle.getInstance()
                .openPage(fragment.getActivity(), "scan_qrcode?spm="+ SpmUtils.buildPageSpm("7853450"));
    }
}
