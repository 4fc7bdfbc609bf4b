package unnamed;

/**
 * Entity with count, status, flags, code and title.
 */
public interface ItemBase extends Entity
{
 
    int getCount();
    
    int getStatus();
    
    int getFlags2(); 
	String getCode();
    
    String getTitle();
    
    @Override
    String getTypeName();
}
