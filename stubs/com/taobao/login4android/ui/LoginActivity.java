// Stand-in for the sign-in SDK's login screen: a name field, a password field and a button, with
// the texts and button style the app set through AliUserLogin.
package com.taobao.login4android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.common.api.AliUserLogin;
import com.ali.user.mobile.common.api.ButtonStyle;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.taobao.login4android.Login;

/**
 * onCreate builds the form in code and fills in the remembered name. submit passes the trimmed
 * name and the untrimmed password to Login.loginWithPassword and finishes on success; otherwise it
 * shows the hint of the empty field. Finishing any other way sends a cancel from onDestroy, but a
 * configuration change does not.
 */
public class LoginActivity extends Activity {

    private EditText nameInput;
    private EditText passwordInput;
    private TextView message;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Login.init(this);
        LoginApprearanceExtensions look = AliUserLogin.getAppreanceExtentions();
        String title = look.getLoginPageTitle();
        setTitle(TextUtils.isEmpty(title) ? "Login" : title);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        nameInput = new EditText(this);
        nameInput.setHint(TextUtils.isEmpty(look.getUserNameInputHint()) ? "Name" : look.getUserNameInputHint());
        nameInput.setSingleLine(true);
        if (Login.session != null && Login.session.getAutoLoginName() != null) {
            nameInput.setText(Login.session.getAutoLoginName());
        }
        root.addView(nameInput);

        passwordInput = new EditText(this);
        passwordInput.setHint(TextUtils.isEmpty(look.getPasswordInputHint()) ? "Password" : look.getPasswordInputHint());
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(passwordInput);

        message = new TextView(this);
        root.addView(message);

        Button button = new Button(this);
        button.setText(TextUtils.isEmpty(title) ? "Login" : title);
        ButtonStyle style = look.getButtonStyle();
        if (style != null) {
            button.setTextColor(style.textColor);
            if (style.background != 0) {
                button.setBackgroundResource(style.background);
            }
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.addView(button);
        setContentView(root);
    }

    void submit() {
        if (Login.loginWithPassword(nameInput.getText().toString().trim(), passwordInput.getText().toString())) {
            done = true;
            finish();
        } else {
            message.setText(nameInput.length() == 0 ? nameInput.getHint() : passwordInput.getHint());
        }
    }

    @Override
    protected void onDestroy() {
        if (!done && isFinishing()) {
            Login.cancelLogin();
        }
        super.onDestroy();
    }
}
