package unnamed;

/**
 * Entity with a count, title and priority.
 */
public interface RecordItem extends Entity
{
    @Override
	String getTypeName();
    
    int getCount();
    
    String getTitle();
    
    int getPriority();

    // a voice message's play time and file size, which the chat channel sends
    int getPlayTime();

    int getFileSize();
}
