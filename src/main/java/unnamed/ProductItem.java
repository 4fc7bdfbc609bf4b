/*
 * List entry describing a product by time, name, brand, category, sku, color, quantity and rating.
 */
package unnamed;

public interface ProductItem extends ListItem
{
   
	long getTime();
    
	String getName();
    
	String getBrand();
    
	String getCategory();
    
	String getSku();
    
	String getColor();
    
	int getQuantity();
    
	int getRating();
}
