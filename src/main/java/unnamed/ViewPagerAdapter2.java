/*
 * Pager adapter over a fixed list of prebuilt page views. instantiateItem adds a page's view to
 * the ViewPager and returns that view as its key, and destroyItem removes it.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter2 extends PagerAdapter {
    private List<View> views;
    

    public ViewPagerAdapter2(Context ctx, List<View> views) {
        
        // A null list becomes an empty one, so getCount gives 0.
        this.views = views != null ? views : new ArrayList<View>();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(views.get(position));
        // The view itself is the page key, and isViewFromObject matches it by identity.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved or restored; the pages come only from the view list.
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }

    @Override
    public int getItemPosition(Object object) {

        // POSITION_NONE makes notifyDataSetChanged remove and recreate every page instead of
        // keeping the current ones.
        return POSITION_NONE;
    }

}
