/*
 * Load-more row that keeps the page object and binds itself to a load-more holder. The holder is
 * reused from a recycled view's tag when one is given.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.ComponentType;

public class LoadMoreComponent extends BaseComponent2 {
    public HomePage data;

    @Override
    public ComponentType getType() {
        return ComponentType.LOAD_MORE;
    }

    @Override
    public View getView(Context context, View parent) {
        LoadMoreHolder holder = parent == null ? new LoadMoreHolder(context)
                : (LoadMoreHolder)parent.getTag();
        holder.bind(this);
        return holder.view;
    }
}
