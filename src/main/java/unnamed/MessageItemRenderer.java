/*
 * Abstract renderer: each subclass turns item i of a message list into a View.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class MessageItemRenderer {
    public abstract View render(Context c, List<BaseMessage2> l, int i);
}
