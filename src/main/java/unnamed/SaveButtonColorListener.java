/*
 * Reacts to validity changes from SelfProfileInputFragment by recoloring the activity's next
 * button, using the available save color when the input is valid and the unavailable color
 * otherwise. This listener changes only the text color.
 */
package unnamed;

import com.taobao.cun.bundle.addressmanager.activity.SelfProfileInputActivity;
import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;

/**
 * 改变保存按钮颜色
 */
public class SaveButtonColorListener implements SelfProfileInputFragment.TextValidityListener {

    final SelfProfileInputActivity activity;

    public SaveButtonColorListener(SelfProfileInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidityChanged(boolean valid) {
        SelfProfileInputActivity.getNextButton(activity).setTextColor(activity.getResources().getColor(valid ? AppResources3.Color2.text_color_save_available : AppResources3.Color2.text_color_save_unavailable));
    }
}
