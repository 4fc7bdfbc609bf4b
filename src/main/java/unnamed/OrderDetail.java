/*
 * List entry carrying an order's amount, note, id, buyer, seller, address and status text.
 */
package unnamed;

public interface OrderDetail extends ListItem
{
   
	long getAmount();
    
	String getNote();
    
	String getOrderId();
    
    String getBuyer();
    
	String getSeller();
    
	String getAddress();
    
	String getStatus();
}
