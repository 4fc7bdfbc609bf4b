/*
 * Click listener that calls requestClose on the bound BaseSkuFragment for every click, with no
 * condition on the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.tao.sku.view.base.BaseSkuFragment;

import pnf.this_.object.does.not.Exist;

public class SkuFragmentCloseListener implements View.OnClickListener {
    final BaseSkuFragment fragment;

    public SkuFragmentCloseListener(BaseSkuFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        this.fragment.requestClose();
    }
}
