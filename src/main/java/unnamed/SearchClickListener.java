/*
 * On a tap, opens the searchProduct page from the fragment's activity through HomeBundle, with no
 * query parameters.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.home.HomePageFragment;

/**
 * 搜索点击监听
 */
public class SearchClickListener implements View.OnClickListener {

    final HomePageFragment fragment;

    public SearchClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeBundle.getInstance().openPage(fragment.getActivity(), "searchProduct");
    }
}
