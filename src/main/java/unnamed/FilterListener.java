/*
 * Callbacks for filter text edits and for clicks on group or child items.
 */
package unnamed;

public interface FilterListener {

    void onFilterTextChanged(String text);

    boolean onItemClicked(FilterItem group);

    boolean onItemPicked(FilterItem group, FilterItem child);
}
