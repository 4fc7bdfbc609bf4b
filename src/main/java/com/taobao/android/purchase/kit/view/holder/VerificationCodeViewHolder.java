/*
 * Drives a verification-code input row. A TextWatcher copies typed text into the
 * VerificationCodeComponent. The send button shows one of three states: the send text, a countdown
 * of seconds, or the resend text. bindData rebuilds the whole row from the component and builds a
 * new CountDownTimer from getSecondsLeft(). The timer is cancelled before each rebuild, in
 * resetSendButton, and when the view leaves the window, so an old timer cannot keep writing into
 * the button.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.pnf.dex2jar2;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.VerificationCodeComponent;

@ScanEvent
public class VerificationCodeViewHolder extends PurchaseViewHolder implements View.OnAttachStateChangeListener {
    @BindEvent(1023)
    public Button sendButton;
    protected EditText inputView;
    protected TextView titleView;
    /**
     * The one timer this row owns. It is cancelled before bindData may replace it, so at most one
     * timer ticks into sendButton.
     */
    protected CountDownTimer countDownTimer;
    /**
     * Every edit becomes the component's value. This watcher is the only path from the field back
     * to the component, which is why bindData detaches it while writing the field.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            dex2jar2.b(dex2jar2.a() ? 1 : 0);
            String code = editable.toString();
            ((VerificationCodeComponent) component).setValue(code);
        }
    };

    public VerificationCodeViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View makeView() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_holder_verification_code, null);
        // Registered so that onViewDetachedFromWindow can cancel the countdown when the row leaves
        // the window.
        view.addOnAttachStateChangeListener(this);
        inputView = (EditText) view.findViewById(R.id.et_input);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        sendButton = (Button) view.findViewById(R.id.btn_send);
        return view;
    }

    @Override
    protected void bindData() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        VerificationCodeComponent codeComponent = (VerificationCodeComponent) this.component;
        // The watcher is removed while the stored text is put back into the field, so that setText
        // does not echo into setValue(code). It is re-added at the end of bindData.
        inputView.removeTextChangedListener(inputWatcher);

        String title = codeComponent.getTitle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        String holder = codeComponent.getPlaceholder();
        // A null or empty placeholder clears the hint, so no hint from an earlier bind stays
        // behind.
        if (holder != null && !holder.isEmpty()) {
            inputView.setHint(holder);
        } else {
            inputView.setHint("");
        }

        String currentText = codeComponent.getValue();
        // A null or empty value empties the field, for the same reason as the hint.
        if (currentText != null && !currentText.isEmpty()) {
            inputView.setText(currentText);
        } else {
            inputView.setText("");
        }

        // Cancels the timer from an earlier bind. Without this, two timers could tick into the
        // same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 发送验证码的按钮相关设置
        if (!TextUtils.isEmpty(codeComponent.getSendText())) {
            sendButton.setVisibility(View.VISIBLE);
            if (codeComponent.getCountDown() > 0) {
                // startCountDown() runs before getSecondsLeft() is read, and only when hasCountDownStarted() is false.
                if (!codeComponent.hasCountDownStarted()) {
                    codeComponent.startCountDown();
                }
                // If startCountDown leaves zero or fewer seconds, the button goes straight to the
                // resend state.
                if (codeComponent.getSecondsLeft() > 0) {
                    sendButton.setEnabled(false);
                    sendButton.setText(String.valueOf(codeComponent.getSecondsLeft()));
                    // With getSecondsLeft() = 60 this gives a 60000 ms timer ticking every 1000 ms.
                    countDownTimer = new CountDownTimer(codeComponent.getSecondsLeft() * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Rounding instead of truncating means a tick that arrives slightly
                            // early still shows the expected number. For example, 58600 ms shows
                            // 59, not 58.
                            sendButton.setText(String.valueOf(Math.round(millisUntilFinished / 1000f)));
                        }

                        @Override
                        public void onFinish() {
                            // When the count ends, the button becomes clickable again and shows
                            // getResendText().
                            resetSendButton();
                        }
                    };
                    countDownTimer.start();
                } else {
                    resetSendButton();
                }
            } else {
                // When getCountDown() is not positive there is no countdown; the button is enabled and shows
                // getSendText().
                sendButton.setEnabled(true);
                sendButton.setText(codeComponent.getSendText());
            }
        } else {
            sendButton.setVisibility(View.GONE);
        }

        inputView.addTextChangedListener(inputWatcher);
    }

    /**
     * Cancels any running timer, re-enables the button and shows getResendText(). It is also safe to call from
     * onFinish.
     */
    public void resetSendButton() {
        dex2jar0.b(dex2jar0.a() ? 1 : 0);
        VerificationCodeComponent codeComponent = (VerificationCodeComponent) this.component;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        sendButton.setEnabled(true);
        sendButton.setText(codeComponent.getResendText());
    }

    @Override
    public void onViewAttachedToWindow(View view) {

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Cancelling on detach stops onTick from updating a button that is off screen. The next
        // bindData builds a fresh timer from the component.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
