/*
 * Holds a JhsNode and converts by casting the argument to String. Null passes through; other types
 * throw ClassCastException.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.node.JhsNode;

public class JhsStringConverter implements Converter {
    final JhsNode node;

    public JhsStringConverter(final JhsNode node2) {
        this.node = node2;
    }

    @Override
    public Object convert(final Object o) {
        return this.asString(o);
    }

    public String asString(final Object o) {
        return (String) o;
    }
}
