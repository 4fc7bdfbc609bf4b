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

    // a picture message's preview address and file size, which the chat channel sends
    String getPreviewUrl();

    int getFileSize();
}
