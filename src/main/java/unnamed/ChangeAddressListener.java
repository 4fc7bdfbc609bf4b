/*
 * Click handler that asks the message module to open the "changeaddress" page from the fragment's
 * activity, with no extra arguments.
 */
package unnamed;

import android.view.View;

import com.taobao.cun.bundle.messagecenter.fragment.MessageFragment;

public class ChangeAddressListener implements View.OnClickListener {

    public ChangeAddressListener(MessageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /** 主业务界面 */
    final MessageFragment fragment;

    @Override
    public void onClick(View v) {
        MessageModule.getInstance()//
                    .open(fragment.getActivity(), "changeaddress", null);
    }
}
