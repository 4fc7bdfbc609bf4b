/*
 * Event source with fixed priority code 20501 whose data is a RateKeyword. The no-arg constructor
 * leaves the keyword null.
 */
package unnamed;

import com.taobao.android.detail.sdk.model.node.RateNode;

public class RateKeywordItem implements EventSource {
    public RateNode.RateKeyword keyword;

    public RateKeywordItem(RateNode.RateKeyword keyword) {
        this.keyword = keyword;
    }

    public RateKeywordItem() {
    }

    @Override
    public int getPriority() {
        return 20501;
    }

    @Override
    public Object getData() {
        return keyword;
    }
}
