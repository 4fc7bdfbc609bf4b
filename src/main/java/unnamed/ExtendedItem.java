/*
 * Adds a summary, rank, link and image address to the ItemBase fields.
 */
package unnamed;

public interface ExtendedItem extends ItemBase
{
   
	String getSummary();
    
    int getRank();
    
    String getLink();
    
    String getImageUrl();
}
