package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Implementation of {@link ViewPagerAdapter} that uses a list of
 * views for displaying and processing the view stack.
 */
public class ViewListPagerAdapter extends ViewPagerAdapter {

    /**
     * Holds the caller's list reference. A null list yields zero pages.
     */
    ArrayList<View> views = null;

    public ViewListPagerAdapter(ArrayList<View> views){
        super();
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        View toBranchView = views.get(position);
        // Returns the view itself as its key, which is what the identity check in isViewFromObject
        // expects.
        parent.addView(toBranchView, 0);
        return toBranchView;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        // Removes the passed key object, which is the page's own view.
        View currentView = (View) object;
        parent.removeView(currentView);
    }
}
