package unnamed;

import android.view.View;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.presenter.title.ITitlePresenter;
import com.taobao.tao.sku.view.title.SkuTitleView;

import pnf.this_.object.does.not.Exist;

public class SkuTitlePicClickListener implements View.OnClickListener {
    final SkuTitleView titleView;

    public SkuTitlePicClickListener(SkuTitleView titleView) {
        this.titleView = titleView;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        // Clicks are ignored when the view's tag is missing or is not a SkuImageVO, and also
        // whenever the view has no presenter.
        if ((v.getTag() instanceof SkuImageVO) && this.titleView.mPresenter != null) {
            SkuImageVO imageVO = (SkuImageVO) v.getTag();
            this.titleView.mPresenter.onTitlePicClicked(imageVO);
        }
    }
}
