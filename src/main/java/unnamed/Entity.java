package unnamed;

/**
 * Base accessors inherited by most item interfaces in this package.
 */
public interface Entity
{
  
    long getId();
       long getTime();
    
        String getName2();
    
    int getFlags();
    
    byte[] getData();
    
        String getTag();
    String getUrl();
    
    String getTypeName();

    // the chat message's text, id, source and sender nick, which the chat channel sends
    String getContent();

    long getMsgId();

    String getFrom();

    String getNickName();
}
