/*
 * Click listener that starts hiding the floating panel: it calls the fragment's alphaUp on its
 * llContainer and then moveDown, in that order.
 */
package unnamed;

import android.view.View;

import com.taobao.android.detail.kit.fragment.FloatFragment;

/**
 * @Description: 悬浮窗消失的点击事件
 */

public class FloatHideClickListener implements View.OnClickListener{

    final FloatFragment fragment;

    public FloatHideClickListener(FloatFragment floatFragment){
        this.fragment = floatFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.alphaUp(this.fragment.llContainer);
        this.fragment.moveDown();
    }
}
