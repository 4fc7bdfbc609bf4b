/*
 * Colours a separator row made of top and bottom bars and two EarView pieces from a
 * SeparatorComponent. The top bar takes component.color, while the bottom bar and both ears share
 * component.lineColor, so the ears always match the bottom line.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.cun.bundle.market.ui.EarView;

import pnf.this_.object.does.not.Exist;

public class EarSeparatorHolder {

    public View view;

    public View topSeparator;
    public View bottomSeparator;
    public EarView leftEar;
    public EarView rightEar;

    public EarSeparatorHolder(Context context) {
        view = View.inflate(context, Resources3.LayoutResources.component_market_ear_separator, null);
        topSeparator = view.findViewById(Resources3.IdResources.separator_top);
        bottomSeparator = view.findViewById(Resources3.IdResources.separator_bottom);
        leftEar = (EarView) view.findViewById(Resources3.IdResources.separator_left_ear);
        rightEar = (EarView) view.findViewById(Resources3.IdResources.separator_right_ear);
        view.setTag(this);
    }

    public void bind(SeparatorComponent component) {
        // Every colour is set on each bind, so a reused view does not keep an earlier component's
        // colours.
        Exist.record(Exist.probe() ? 1 : 0);
        topSeparator.setBackgroundColor(component.color);
        bottomSeparator.setBackgroundColor(component.lineColor);
        leftEar.setEarColor(component.lineColor);
        rightEar.setEarColor(component.lineColor);
    }
}
