package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class providing the adapter to populate pages inside of
 * a VerticalViewPager.
 * 
 * <p>Like {@link android.widget.Adapter} adapters supply views
 * to be placed inside of VerticalViewPager.</p>
 */
public abstract class ViewPagerAdapter {
  /**
   * Observers are only stored here. Nothing in this class notifies them.
   */
  private DataSetObservable observable = new DataSetObservable();
  
    /**
     * Return the number of views available.
     */
    public abstract int getCount();
    
    public void startUpdate(ViewGroup container) {
        startUpdateView((View) container);
    }
    
    public void startUpdateView(View container) {
       
    }
    
    /**
     * The default path ends in an exception. Subclasses must override instantiateItem or
     * instantiateItemView.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItemView((View) container, position);
    }
    
    public Object instantiateItemView(View container, int position){
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }
    
    /**
     * Same as instantiateItem: destroyItem or destroyItemView must be overridden.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItemView((View) container, position, object);
    }
    
    public void destroyItemView(View container, int position, Object object) {
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }
    
    /**
     * setPrimaryItem, startUpdate and finishUpdate are optional hooks that do nothing by default.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItemView((View) container, position, object);
    }
    
    public void setPrimaryItemView(View container, int position, Object object) {
    }
    
    public void finishUpdate(ViewGroup container) {
        finishUpdateView((View) container);
    }
    
    public void finishUpdateView(View container) {
    }
    
    /**
     * Determines wheter the view returned by {@link ViewPagerAdapter#instantiateItem(ViewGroup, int)}
     * is associated with key object returned by the same method.
     * 
     * @param view        View object to check for association with keyObject
     * @param keyObject   Key object to check for association wtih view
     * @return            true if view is associated with keyObject, false otherwise
     */
    public abstract boolean isViewFromObject(View view, Object keyObject);
    
    /**
     * Save any instance-specific state for this adapter.
     * 
     * @return Parcelable representing adapter instances state. Can be Null.
     */
    public Parcelable saveState() {
        // null means the adapter has no state to save.
        return null;
    }
    
    /**
     * Restore any instance-specific state for this adapter.
     * 
     * @param state       Parcelable representing adapter instance state.
     * @param loader      ClassLoader that should be used to instantiate any
     *                    restored object.
     */
    public void restoreState(Parcelable state, ClassLoader loader) {
        
    } 
    
    /**
     * Return the positional location of a data item within an adapter
     * for a given key Object.
     * 
     * @param keyObject   Key Object returned by {@link ViewPagerAdapter#instantiateItem(ViewGroup, int)}.
     * 
     * @return An integer indicating the item's new output position; -1 by default.
     */
    public int getItemPosition(Object keyObject) {
        // Returns -1 for every key unless overridden.
        return -1;
    }
    
    public void registerDataSetObserver(DataSetObserver observer) {
      observable.registerObserver(observer);
    }
    
    public void unregisterDataSetObserver(DataSetObserver observer) {
      observable.unregisterObserver(observer);
    }
    
    public float getPageWidth(int position) {
        // Each page takes one full page extent by default.
        return 1.f;
    }
    
    public float getPageOffset(int position) {
        // The offset also defaults to 1 for every position.
        return 1.f;
    }

}
