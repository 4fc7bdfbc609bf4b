/*
 * Content description that can also write its content to an output stream.
 */
package unnamed;

import java.io.OutputStream;

public interface DataSource2 extends DataInfo
{
    void writeTo(final OutputStream p0);
    
    String getMainType();
}
