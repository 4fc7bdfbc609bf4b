// Stand-in for the Puti template engine (outside code, not available): its view driver makes no
// view, so each item falls back to its native view.
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.android.magic.driver.DefaultViewDriver;

/**
 * The view driver of Puti templates. The Puti template engine is not part of this app: it makes no
 * view, so each item is shown by its native view (the restorer).
 */
public class PutiRenderer extends DefaultViewDriver {

    public PutiRenderer(Context context, ViewRestorer restorer) {
        super(context, new DynamicRenderer() {
            @Override
            public View inflate(byte[] templateData) {
                return null;
            }

            @Override
            public void bind(View view, Object data) {
            }
        }, restorer);
    }
}
