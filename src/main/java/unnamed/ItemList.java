/*
 * ItemBase that also holds an ordered list of ListItem entries.
 */
package unnamed;

import java.util.List;

public interface ItemList extends ItemBase, Entity
{
    
	List<ListItem> getItems();
}
