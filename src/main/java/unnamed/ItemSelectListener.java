/*
 * Callback for a chosen item; RecommendPagerAdapter passes the clicked item model.
 */
package unnamed;

public interface ItemSelectListener {
    public void onItemSelected(Object source);
}
