/*
 * ViewPager listener for the image preview. Only page selection acts, telling ImagePreviewActivity
 * to show the new index; scroll progress and scroll-state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.alibaba.icbu.openatm.activity.ImagePreviewActivity;

import pnf.this_.object.does.not.Exist;

public class ImagePageChangeListener implements ViewPager.OnPageChangeListener
{

    final ImagePreviewActivity activity;

    public ImagePageChangeListener(ImagePreviewActivity atm)
    {
        this.activity = atm;
    }

    @Override
    public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels)
    {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public void onPageSelected(int index)
    {
        Exist.b(Exist.a() ? 1 : 0);
        // Passes the zero-based index exactly as ViewPager reports it.
        activity.showPageIndex(index);
    }

    @Override
    public void onPageScrollStateChanged(int arg0)
    {
        Exist.b(Exist.a() ? 1 : 0);
    }

}
