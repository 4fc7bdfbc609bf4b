/*
 * Dismisses the page on a fast upward fling. The velocity must be below the negated drag
 * threshold: with a threshold of 800, a velocity of -900 dismisses the page and -700 does not.
 */
package unnamed;

import com.taobao.android.detail.fragment.minidetail.MinidetailMainPage;
import com.taobao.android.detail.view.widget.minidetail.MinidetailView;

public class MinidetailSlideListener implements MinidetailView.OnFlingUpListener{

    final MinidetailMainPage page;

    public MinidetailSlideListener(MinidetailMainPage page){
        this.page = page;
    }

    @Override
    public void onFlingUp(float velocity) {
        if (velocity < -MinidetailMainPage.getDragThreshold(page)) {
            page.dismiss();
        }
    }

}
