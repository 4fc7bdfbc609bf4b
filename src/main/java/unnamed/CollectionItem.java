/*
 * Event source with fixed priority code 20303 whose data is the CollectionParams given to the
 * constructor.
 */
package unnamed;

import com.taobao.android.detail.sdk.event.params.CollectionParams;

public class CollectionItem implements EventSource {

    public CollectionParams params;

    public CollectionItem(CollectionParams params) {
        this.params = params;
    }

    @Override
    public int getPriority() {
        return 20303;
    }

    @Override
    public Object getData() {
        return params;
    }
}
