/*
 * Converter that casts its argument to String. Null comes back as null, and any non-String value
 * throws ClassCastException.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.node.ItemNode;

public class ItemStringConverter implements Converter {
    final ItemNode node;

    public ItemStringConverter(final ItemNode node2) {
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
