/*
 * Event source with fixed priority code 20703 whose data is the JoinJhsParams passed to the
 * constructor.
 */
package unnamed;

import com.taobao.android.detail.sdk.event.params.JoinJhsParams;

public class JoinJhsItem implements EventSource {

    public JoinJhsParams params;

    public JoinJhsItem(JoinJhsParams params) {
        this.params = params;
    }

    @Override
    public int getPriority() {
        return 20703;
    }

    @Override
    public Object getData() {
        return params;
    }
}
