/*
 * Click listener for the floating panel's retry control: each click calls the fragment's queryData
 * again, with no guard against repeated taps.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.kit.fragment.FloatFragment;

/**
 * @Description: 悬浮窗重新请求数据的点击事件
 */

public class FloatRetryClickListener implements View.OnClickListener{

    final FloatFragment fragment;

    public FloatRetryClickListener(FloatFragment floatFragment){
        this.fragment = floatFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.queryData();
    }
}
