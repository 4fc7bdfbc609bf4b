/*
 * Plain tree node for a selectable option: a title, a value, a weight, a selected flag and child
 * options.
 */
package unnamed;

import java.util.List;

public class OptionNode {
    public boolean selected;
    public double weight;
    public String title;
    public String value;
    public List<OptionNode> children;
}
