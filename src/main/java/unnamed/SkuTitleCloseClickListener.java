package unnamed;

import android.view.View;

import com.taobao.tao.sku.presenter.title.ITitlePresenter;
import com.taobao.tao.sku.view.title.SkuTitleView;

import pnf.this_.object.does.not.Exist;

public class SkuTitleCloseClickListener implements View.OnClickListener {
    final SkuTitleView titleView;

    public SkuTitleCloseClickListener(SkuTitleView titleView) {
        this.titleView = titleView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // The close action reaches the presenter only when the view has one; otherwise the click
        // does nothing.
        if (this.titleView.mPresenter != null) {
            this.titleView.mPresenter.onCloseBtnClicked();
        }
    }
}
