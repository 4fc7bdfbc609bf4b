/*
 * Base for modal dialogs that share a title and a cancel/OK pair: the subclass supplies the layout
 * through inflate, the data through fillData and the action through confirm.
 */
package com.taobao.tao.purchase.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

public abstract class BaseDialog<T> implements Screen<T> {

    protected Activity activity;

    protected Dialog dialog;

    protected View contentView;

    protected TextView tvTitle;

    protected TextView tvCancel;

    protected TextView tvOK;

    public BaseDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.Purchase_BaseDialog);
        // inflate runs inside this constructor, before any subclass field initializers, so it must
        // not rely on subclass fields. Its layout must hold tv_title, tv_cancel and tv_OK, or
        // these lookups return null.
        contentView = inflate();
        tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tvOK = (TextView) contentView.findViewById(R.id.tv_OK);

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // confirm after the dismiss has been handled
                new Handler().post(new Runnable() {

                    @Override
                    public void run() {
                        confirm();
                    }
                });
            }
        });
    }

    @Override
    public void show(T data) {
        // fillData runs before the view is attached. The same contentView is set again on each
        // show, so repeated shows reuse one view tree with fresh data.
        fillData(data);
        dialog.setContentView(contentView);
        dialog.show();
    }

}
