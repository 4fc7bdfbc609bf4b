/*
 * Blank spacer row whose height comes from SpaceComponent.height and is applied again on every
 * bind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import pnf.this_.object.does.not.Exist;

public class SpaceHolder {

    public View view;

    public SpaceHolder(Context context) {
        view = View.inflate(context, Resources3.LayoutResources.component_market_space, null);
        view.setTag(this);
    }

    public void bind(SpaceComponent component) {
        Exist.record(Exist.probe() ? 1 : 0);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A view inflated with a null parent has no layout params until it is added, so the first
        // bind creates full-width AbsListView params; later binds only change the height.
        if (lp == null) {
            lp = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    component.height);
        } else {
            lp.height = component.height;
        }
        view.setLayoutParams(lp);
    }

}
