/*
 * Toggle row for the agency-pay option; it attaches an AgencyPayCheckListener to the checkbox that
 * the parent toggle holder builds.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.taobao.tao.purchase.ui.holder.ToggleViewHolder;

final class AgencyPayHolder extends ToggleViewHolder {

    /**
     * Last state recorded by the listener; starting at false makes the first check show the tip.
     */
    boolean checked = false;

    AgencyPayHolder(Context context) {
        super(context);
    }

    // Gives the check listener access to the bound component
    ComponentBase getBoundComponent() {
        return component;
    }

    @Override
    protected View makeView() {

        View itemView = super.makeView();

        // Must follow super.makeView(), which is where checkBox is created.
        checkBox.setOnCheckedChangeListener(new AgencyPayCheckListener(this));

        return itemView;
    }

    @Override
    protected void bindData() {
        super.bindData();
    }
}
