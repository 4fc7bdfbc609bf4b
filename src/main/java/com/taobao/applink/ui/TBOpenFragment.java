/*
 * Gateway fragment that checks the calling app's parameters, runs the authorization query and
 * hands the result to DistributionCenter. It runs on creation and whenever it is shown again. An
 * invalid TBOpenContext.openParam leads straight to handleCancel, and in the shown-again case also
 * to a toast. Otherwise execute starts TBOpenAuth's query, and the query's outcome picks the next
 * step: success runs the API, failure cancels, and cancel is treated as a login failure.
 */
package com.taobao.applink.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.taobao.applink.TBOpenContext;
import com.taobao.applink.auth.TBOpenAuth;
import com.taobao.applink.auth.TBOpenAuthListener;
import com.taobao.applink.distribution.DistributionCenter;
import com.taobao.wopcbundle.R;

/**
 * 中转页：校验三方app的跳转参数并执行用户授权，根据授权结果分发到对应的处理
 */
public class TBOpenFragment extends Fragment {

    /**
     * Progress overlay from the inflated layout. It stays null if that id is missing, and the show
     * and close helpers check for it.
     */
    private View mProgressDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.tbopen_getway_activity, container, false);
        mProgressDialog = view.findViewById(R.id.tbopen_progressLayout);

        // A missing param or an unsuccessful reply cancels at once and returns the view without
        // starting a query.
        if (null == TBOpenContext.openParam || !TBOpenContext.openParam.replySuccess()) {
            DistributionCenter.handleCancel();
            return view;
        }
        execute();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The progress layout is shown before validation. The invalid case below returns
            // without hiding it.
            showAppCheckProgressDialog();

            // Unlike onCreateView, this path also tells the user with a toast before cancelling.
            if (null == TBOpenContext.openParam || !TBOpenContext.openParam.replySuccess()) {
                Toast.makeText(getActivity(), "三方app跳转参数错误", Toast.LENGTH_LONG).show();
                DistributionCenter.handleCancel();
                return;
            }
            execute();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 在中转页执行用户授权操作，并根据结果分发到对应的处理
     * @return 始终返回 false
     */
    private boolean execute() {

        showAppCheckProgressDialog();

        // The three outcomes map to different handlers. onCancel goes to handleLoginFailure, not
        // handleCancel, and every branch hides the progress layout first.
        TBOpenAuth.getInstance().queryAuthInfo(new TBOpenAuthListener() {

            @Override
            public void onSuccess() {
                //校验通过，进入接口页面
                closeCheckProgress();
                DistributionCenter.executeApi();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                closeCheckProgress();
                DistributionCenter.handleCancel();
            }

            @Override
            public void onCancel() {
                closeCheckProgress();
                DistributionCenter.handleLoginFailure();
            }
        });

        //提交中转页事件，携带启动本页的 Intent 数据
        Intent intent = getActivity().getIntent();
        // This runs right after the query starts, whatever its outcome. The fragment must be
        // attached, because getActivity() is dereferenced here.
        TBOpenContext.commitGatewayEvent(intent.getData());

        // Both callers ignore this value.
        return false;
    }

    private void showAppCheckProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.setVisibility(View.VISIBLE);
        }
    }

    private void closeCheckProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.setVisibility(View.GONE);
        }
    }
}
