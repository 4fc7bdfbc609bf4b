/*
 * Handles taps on the home page's help control in three cases: a logged-out user is sent to login,
 * a user with an address gets the help popup toggled, and a user without one gets a dialog. The
 * listeners it attaches receive this listener, through which they reach the fragment and its
 * managers.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.taobao.cun.bundle.home.HomePageFragment;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

/**
 * 点击帮助事件监听器
 */
public class HelpClickListener2 implements View.OnClickListener {


    final HomePageFragment fragment;
    final View view;
    final View view1;

    public HelpClickListener2(HomePageFragment fragment, View view, View view1) {
        this.fragment = fragment;
        this.view = view;
        this.view1 = view1;
    }

    @Override
    public void onClick(View v) {
        // Reported before any branch, so every tap is counted whichever path it takes.
        TBS.Adv.ctrlClicked(CT.Button, "help");

        if (!fragment.mUserInfoManager.isLogin()) {
            fragment.mUserInfoManager.login();
        } else if (fragment.mUserLocationManager.hasAddress()) {
            if (fragment.mHelpPopupWindow.isShowing()) {
                fragment.mHelpPopupWindow.dismiss();//隐藏掉
            } else {
                // The popup is anchored below view, shifted 240 px left and 8 px down, and its row
                // listeners are attached again each time it opens.
                fragment.mHelpPopupWindow.showAsDropDown(view, -240, 8);

                view1.findViewById(ResourceIds3.IdRes.wangwang_zone_help).setOnClickListener(new HelpWangwangClickListener(this));
                View view2 = view1.findViewById(ResourceIds3.IdRes.mobile_zone_help);
                // The phone row is shown, and given a listener, only when the mobile number is
                // non-empty.
                if (!StringUtils2.isEmpty(fragment.mUserLocationManager.getMobile())) {
                    view2.setOnClickListener(new HelpPhoneClickListener(this));
                    view2.setVisibility(View.VISIBLE);
                } else {
                    //没有号码就直接隐藏
                    view2.setVisibility(View.GONE);
                }
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            View inflate = LayoutInflater.from(fragment.getActivity()).inflate(ResourceIds3.LayoutRes.help_dialog, null);
            builder.setView(inflate);
            final AlertDialog dialog = builder.create();
            dialog.show();

            // The size is applied after show(), on the window the dialog has set up. A 1080x1920
            // display gives an 810 by 480 dialog.
            Display defaultDisplay = fragment.getActivity().getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.width = (int) (defaultDisplay.getWidth() * 0.75);//调整取值，调节返回对话框的宽度
            params.height = (int) (defaultDisplay.getHeight() * 0.25);//调整取值，调节返回对话框的高度
            dialog.getWindow().setAttributes(params);

            TextView tv = (TextView) inflate.findViewById(ResourceIds3.IdRes.text_dialog);
            // A null location becomes an empty string, so the formatted message does not read
            // null.
            String loc = fragment.mUserLocationManager.getLocationName() == null ? "" : fragment.mUserLocationManager.getLocationName();
            tv.setText(fragment.getString(ResourceIds3.StringRes.dont_has_address, loc));

            Button btn = (Button) inflate.findViewById(ResourceIds3.IdRes.button_dialog);
            // The address button's listener receives the dialog as well as this listener.
            btn.setOnClickListener(new ChangeAddressClickListener2(this, dialog));
        }
    }
}
