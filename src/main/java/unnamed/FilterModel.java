/*
 * Two-level data source: groups indexed by position, each with its own children.
 */
package unnamed;

public interface FilterModel {

    int getGroupCount();
    int getChildCount(int groupPos);
    FilterItem getGroup(int groupPos);
    FilterItem getChild(int groupPos, int childPos);


}
