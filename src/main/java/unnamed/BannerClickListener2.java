/*
 * Forwards a click on one banner page to the page-click listener that the given ImageLoadBanner
 * holds, passing the page index fixed at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.uikit.extend.component.banner.ImageLoadBanner;

import pnf.this_.object.does.not.Exist;

public class BannerClickListener2 implements View.OnClickListener {
    final ImageLoadBanner banner;
    final int index;

    public BannerClickListener2(ImageLoadBanner banner, int index){
        this.banner = banner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        Exist.consume(Exist.probe() ? 1 : 0);
        // With no listener registered the click is dropped; the getter is called a second time for
        // the call itself.
        if(ImageLoadBanner.getOnPageClickListener(banner) != null){
            ImageLoadBanner.getOnPageClickListener(banner).onPageClick(index);
        }
    }
}
