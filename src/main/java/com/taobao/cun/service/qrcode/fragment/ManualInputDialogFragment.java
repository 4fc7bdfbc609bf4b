package com.taobao.cun.service.qrcode.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.service.qrcode.R;
import com.taobao.cun.ui.UIHelper;

import java.util.regex.Pattern;

public final class ManualInputDialogFragment extends DialogFragment {

    private static final String TAG = ManualInputDialogFragment.class.getSimpleName();
    private static final String KEY_HISTORYCODE = "Key_HistoryCode";
    private static final String REGULAR_EXPRESSION = "[\\u0000-\\u007f]+";

    public static ManualInputDialogFragment getInstance(String historycode) {
        ManualInputDialogFragment manualInputDialogFragment = new ManualInputDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString(KEY_HISTORYCODE, historycode);
        manualInputDialogFragment.setArguments(bundle);

        return manualInputDialogFragment;
    }

    private Context mContext;
    private Resources mResources;
    private Window mDialogWindow;
    private final DisplayMetrics mDisplayMetrics = new DisplayMetrics();

    private EditText mInputEdit;
    private TextView mCancelButton;
    private ImageView mClearButton;

    private String mHistoryCode;
    private OpeType mOpeType;

    private final CommonCallbackListener mCommonListener = new CommonCallbackListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onCreate(savedInstanceState);

        mContext = getActivity();
        mResources = mContext.getResources();
        mHistoryCode = getArguments().getString(KEY_HISTORYCODE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        Dialog dialog = new Dialog(getActivity(), R.style.ManualInputCodeDailogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(mCommonListener);
        mDialogWindow = dialog.getWindow();
        mDialogWindow.setGravity(Gravity.TOP);
        mDialogWindow.setWindowAnimations(R.style.ManualInputCodeDailogAnimStyle);

        // the dialog width is applied in onShow
        Activity a = getActivity();
        a.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        View rootView = inflater.inflate(R.layout.dialog_manualinput, container, false);

        mInputEdit = (EditText) rootView.findViewById(R.id.dialog_manualinput_input);
        mInputEdit.setOnEditorActionListener(mCommonListener);
        mInputEdit.addTextChangedListener(mCommonListener);

        mCancelButton = (TextView) rootView.findViewById(R.id.dialog_manualinput_cancel);
        mCancelButton.setOnClickListener(mCommonListener);

        mClearButton = (ImageView) rootView.findViewById(R.id.dialog_manualinput_clear);
        mClearButton.setOnClickListener(mCommonListener);

        if (!TextUtils.isEmpty(mHistoryCode)) {
            mInputEdit.setText(mHistoryCode);
        }

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        super.onDismiss(dialog);

        if (mOnInputDialogListener != null) {
            switch (mOpeType) {
                case CANCEL:
                    mOnInputDialogListener.onInputCancelled(this);
                    break;
                case CONFIRM:
                    mOnInputDialogListener.onInputConfirmed(this, mInputEdit.getText().toString().trim());
                    break;
                default:
                    break;
            }
        }
        mOnInputDialogListener = null;
    }

    public void showAtTopOnScreen(FragmentManager manager) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // ensure no more than one is visible
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(TAG);
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        show(transaction, TAG);

        mOpeType = OpeType.CANCEL;
    }

    private OnInputDialogListener mOnInputDialogListener;

    public void setOnInputDialogListener(OnInputDialogListener listener) {
        mOnInputDialogListener = listener;
    }

    public interface OnInputDialogListener {

        void onInputCancelled(ManualInputDialogFragment me);

        void onInputConfirmed(ManualInputDialogFragment me, String code);
    }

    public enum OpeType {
        /**
         * 确定事件
         */
        CONFIRM,
        /**
         * 取消事件
         */
        CANCEL,
    }

    class CommonCallbackListener implements DialogInterface.OnShowListener, TextWatcher, View.OnClickListener,
            TextView.OnEditorActionListener {

        private CommonCallbackListener() {
        }

        @Override
        public void onShow(DialogInterface dialog) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            Activity a = getActivity();
            a.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

            WindowManager.LayoutParams params = mDialogWindow.getAttributes();
            params.width = mDisplayMetrics.widthPixels;
            mDialogWindow.setAttributes(params);
        }

        @Override
        public void onClick(View v) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            switch (v.getId()) {
                case R.id.dialog_manualinput_cancel:
                    if (mCancelButton.getText().equals(mResources.getString(R.string.qrcode_input_cancel))) {
                        mOpeType = OpeType.CANCEL;
                        dismiss();
                    } else if (mCancelButton.getText().equals(mResources.getString(R.string.qrcode_input_confirm))) {
                        if (checkoUserInputLegal(mInputEdit.getText().toString().trim())) {
                            mOpeType = OpeType.CONFIRM;
                            dismiss();
                        } else {
                            mOpeType = OpeType.CANCEL;
                        }
                    }
                    break;
                case R.id.dialog_manualinput_clear:
                    mInputEdit.setText("");
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            boolean handled = false;
            switch (v.getId()) {
                case R.id.dialog_manualinput_input:
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (checkoUserInputLegal(mInputEdit.getText().toString().trim())) {
                            mOpeType = OpeType.CONFIRM;
                            dismiss();
                        } else {
                            mOpeType = OpeType.CANCEL;
                        }
                        handled = true;
                    }
                    break;
                default:
                    break;
            }
            return handled;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // do nothing
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dex2jar3.b(dex2jar3.a() ? 1 : 0);
            if (s.length() == 0) {
                mCancelButton.setText(R.string.qrcode_input_cancel);
                mClearButton.setVisibility(View.INVISIBLE);
            } else {
                mCancelButton.setText(R.string.qrcode_input_confirm);
                mClearButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // do nothing
        }

    }

    private boolean checkoUserInputLegal(String userInput) {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        boolean isLegal = false;

        if (TextUtils.isEmpty(userInput)) {
            UIHelper.showTypedToast(getActivity(), 3, "输入为空");
            mInputEdit.setHint(Html.fromHtml(getString(R.string.qrcode_hint_null)));
            mInputEdit.setText("");
        } else {
            if (Pattern.matches(REGULAR_EXPRESSION, userInput)) {
                isLegal = true;
            } else {
                UIHelper.showTypedToast(getActivity(), 3, "请输入合法的扫描码");
                mInputEdit.setHint(Html.fromHtml(getString(R.string.qrcode_hint_invalid)));
                mInputEdit.setText("");
            }
        }

        return isLegal;
    }
}
