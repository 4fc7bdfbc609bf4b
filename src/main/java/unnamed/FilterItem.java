/*
 * One selectable entry, group or child, with a label and a selected flag.
 */
package unnamed;

public interface FilterItem {

    String getLabel();

    void setSelected(boolean selected);

    boolean isSelected();

}
