/*
 * Entity with header and footer text that redeclares getFlags.
 */
package unnamed;

public interface ViewItem extends Entity
{
  
    	String getHeader();
    @Override
    int getFlags();
    
    String getFooter();
}
