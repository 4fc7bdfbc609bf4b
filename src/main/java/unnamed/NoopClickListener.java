/*
 * Click listener whose onClick ignores the tap; the fragment passed in is only stored.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.home.HomePageFragment;

/**
 * 空点击监听
 */
public class NoopClickListener implements View.OnClickListener {
    final HomePageFragment fragment;

    public NoopClickListener(HomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 不做任何处理
    }
}
