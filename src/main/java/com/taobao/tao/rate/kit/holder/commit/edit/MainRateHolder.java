/*
 * Edit-screen main-rate row that adds a free-text field to the shared main-rate holder and keeps
 * it in step with the bound component. After the base views are found, one text watcher is
 * attached to the field. Each keystroke copies the full text into mMainComponent.feedback, and
 * binding writes the component's stored feedback back into the field.
 */
package com.taobao.tao.rate.kit.holder.commit.edit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taobao.tao.rate.data.component.biz.MainRateComponent;
import com.taobao.tao.rate.kit.R;
import com.taobao.tao.rate.kit.engine.IRateContext;
import com.taobao.tao.rate.kit.holder.AbsMainRateHolder;

public class MainRateHolder extends AbsMainRateHolder {

    private EditText mEditText;

    public MainRateHolder(IRateContext context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rate_edit_main_rate;
    }

    @Override
    protected void findAllViews(ViewGroup mainView) {
        super.findAllViews(mainView);
        setPhotoPreview(true);

        // Stays null if the layout has no such id; initEditText then attaches nothing.
        mEditText = (EditText) mainView.findViewById(R.id.et_rate_text);
        initEditText();
    }

    private void initEditText() {
        if (mEditText != null) {
            mEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies the whole current text, not just the changed span, so feedback
                    // mirrors the field after every edit.
                    mMainComponent.feedback = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    protected void bindMainRateComponent(MainRateComponent mainRateComponent) {
        super.bindMainRateComponent(mainRateComponent);
        // setText also fires the watcher above, which writes the same text into
        // mMainComponent.feedback again.
        mEditText.setText(mainRateComponent.feedback);
    }
}
