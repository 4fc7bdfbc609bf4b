/*
 * Event source with fixed priority code 20401 whose data is the style DTO. The three Drawable
 * fields for disabled, normal and pressed states are not set here and start null.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;

public class SkuBottomBarStyleItem implements EventSource {

    public Drawable disabledBg;

    public SkuBottomBarStyleDTO style;

    public Drawable normalBg;

    public Drawable pressedBg;

    public SkuBottomBarStyleItem(SkuBottomBarStyleDTO style) {
        this.style = style;
    }

    @Override
    public int getPriority() {
        return 20401;
    }

    @Override
    public Object getData() {
        return style;
    }
}
