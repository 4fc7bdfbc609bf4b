/*
 * Opens AccountDetailActivity from the information fragment and passes the cached user's login id
 * and mobile number as string extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.cun.bundle.personalcenter.activity.AccountDetailActivity;
import com.taobao.cun.bundle.personalcenter.fragment.MyInformationFragment;

public class AccountDetailClickListener implements View.OnClickListener {
    final MyInformationFragment fragment;

    public AccountDetailClickListener(MyInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AccountDetailActivity.class);

        // CurrentUserHolder is read at click time, so the extras reflect the last profile fetch.
        // When no profile is cached, both "alipay" and "phone_num" are sent as empty strings
        // rather than left out.
        UserInfo userInfo = CurrentUserHolder.getInstance().getUserInfo();
        intent.putExtra("alipay", userInfo != null ? userInfo.alipayLoginId : "");
        intent.putExtra("phone_num", userInfo != null ? userInfo.mobile : "");

        fragment.startActivity(intent);
    }
}
