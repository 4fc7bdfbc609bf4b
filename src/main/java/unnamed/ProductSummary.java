/*
 * List entry summarizing a product by date, name, image, link, description and price text.
 */
package unnamed;

public interface ProductSummary extends ListItem
{
	long getDate();
    
	String getName();
    
	String getImage();
    
	String getUrl();
    
	String getDescription();
    
	String getPrice();
}
