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
        // The close action reaches the presenter only when access$200 returns non-null; otherwise
        // the click does nothing.
        if (SkuTitleView.access$200(this.titleView) != null) {
            ((ITitlePresenter) SkuTitleView.access$300(this.titleView)).onCloseBtnClicked();
        }
    }
}
