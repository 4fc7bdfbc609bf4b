/*
 * Posts a CreateFullDescEvent with true to the event center for the fragment's activity. The check
 * always answers true, whatever becomes of the posted event.
 */
package unnamed;

import com.taobao.android.detail.event.definition.CreateFullDescEvent;
import com.taobao.android.detail.fragment.desc.DescPageController;
import com.taobao.android.detail.fragment.desc.templated.DetailFullDescNativeFragment;

/**
 * Full desc callback.
 */
public class FullDescCallback implements DescPageController.Checker {

    /**
     * 触发该Callback的父Fragment
     */
    final DetailFullDescNativeFragment fragment;

    public FullDescCallback(DetailFullDescNativeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public boolean check() {
        EventCenterManager.post(fragment.getActivity(), new CreateFullDescEvent(true));
        return true;
    }
}
