/*
 * Describes content by MIME type, subtype, encoding and length.
 */
package unnamed;

public interface DataInfo
{
	String getMimeType();
    
    String getSubType();
    
    String getEncoding();
    
    long getLength();
}
