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
}
