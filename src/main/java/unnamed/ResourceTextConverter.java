/*
 * Converter callback that passes a text-group element through as a String.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.node.ResourceNode;

public class ResourceTextConverter implements Converter {

    final ResourceNode.TextGroup resourceItem;

    public ResourceTextConverter(ResourceNode.TextGroup resourceItem) {
        this.resourceItem = resourceItem;
    }

    @Override
    public Object convert(Object o) {
        return parseResourceText(o);
    }

    /**
     * A non-string element throws ClassCastException, and null yields null.
     */
    public String parseResourceText(Object o) {
        return (String) o;
    }
}
