/*
 * Toggles the copy popup when the title is long-pressed, building and sizing it from screen
 * density on first use, and shows it centred below the title only while the hosting BaseActivity
 * is alive.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import com.taobao.android.detail.kit.activity.BaseActivity;

class TitleLongClickListener implements View.OnLongClickListener {

    final TitleView owner;

    TitleLongClickListener(TitleView titleView) {
        owner = titleView;
    }

    @Override
    public boolean onLongClick(View view) {
        int width = (int) (170 * UiUtils.density);
        int border = (int) (1 * UiUtils.density + 0.5);
        // Three 48dp rows plus a border above and below; at density 2 this gives 2*2 + 96*3 = 292
        // px high and 340 px wide.
        int height = border * 2 + (int) (UiUtils.density * 48) * 3;
        int y = UiUtils.dp2;
        if (owner.copyPopup == null) {
            owner.createCopyPopup();
            if (DeviceUtil.isTmallApp()) {
                // Two rows and one border here, matching createCopyPopup hiding the URL row; the
                // size is fixed only when the popup is first built.
                height = border + (int) (UiUtils.density * 48) * 2;
            }
            owner.copyPopup = new PopupWindow(owner.popupView, width, height);
            owner.copyPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        if (owner.copyPopup.isShowing()) {
            owner.copyPopup.dismiss();
            owner.copyPopup.setFocusable(false);
        } else {
            if (owner.mContext instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) owner.mContext;
                if (!activity.isFinishing() && !activity.destroyed()) {
                    // Centres the popup under the title: a 700 px title and a 340 px popup give x
                    // = 180.
                    int x = (owner.titleText.getWidth() - width) / 2;
                    owner.copyPopup.showAsDropDown(owner.titleText, x, y);
                    owner.copyPopup.setFocusable(true);
                    owner.copyPopup.update();
                }
            }
        }
        return true;
    }
}
