/*
 * A single entry with a label, a value and an int kind.
 */
package unnamed;

public interface ListItem
{
    
    String getLabel();
    
    String getValue();
    int getKind();
}
