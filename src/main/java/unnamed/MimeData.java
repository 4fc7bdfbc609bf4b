/*
 * Base for data sources that takes a MIME type at construction, splits it at the first slash into
 * a main type and a subtype, and returns it unchanged from getMimeType. Writing and the remaining
 * accessors are left to subclasses.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public abstract class MimeData implements DataSource2
{
    private final String mimeType;
    private final String type;
    private final String subtype;

    
    public MimeData(final String mimeType) {
        if (mimeType == null) {
            throw new IllegalArgumentException("MIME type may not be null");
        }
        this.mimeType = mimeType;
        // 47 is '/', separating the main type from the subtype
        final int index = mimeType.indexOf(47);
        // For example, text/plain gives type text and subtype plain, a/b/c gives a and b/c, and
        // text alone gives type text with a null subtype.
        if (index != -1) {
            this.type = mimeType.substring(0, index);
            this.subtype = mimeType.substring(index + 1);
        }
        else {
            this.type = mimeType;
            this.subtype = null;
        }
    }
    
    @Override
    public String getMimeType() {
        Exist.record(Exist.check() ? 1 : 0);
        return this.mimeType;
    }
}
