/*
 * Works like SearchClickListener and opens the searchProduct page on a tap, but adds an spm query
 * parameter that SpmUtils builds from a fixed page code.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.home.HomePageFragment;

/**
 * 搜索点击监听
 */
public class SpmSearchClickListener implements View.OnClickListener {

    final HomePageFragment fragment;

    public SpmSearchClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HomeBundle.getInstance().openPage(fragment.getActivity(), "searchProduct?spm=" + SpmUtils.buildPageSpm("7853450"));
    }
}
