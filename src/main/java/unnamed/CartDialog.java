/*
 * Builds a dialog whose style, layout and button background come from the CartManager singleton
 * when it returns a positive id, and from bundled resources otherwise. The constructor inflates
 * the layout once and caches its views. By default it wires both buttons to dismiss the dialog.
 * The fluent setters fill in text, replace the message area with a custom view, or swap a button's
 * listener for a wrapper that dismisses first. show and dismiss check isShowing, so a repeated
 * call does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

public class CartDialog {
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private RelativeLayout messageContainer;
    private Button positiveButton;
    private Button negativeButton;
    private View contentView;

    public CartDialog(Context context) {
        int style = CartManager.getInstance().getDialogStyle();
        // A style of zero or below means none is configured, so for example a value of 0 selects
        // R.style.CartDialog.
        this.setup(context, style <= 0?R.style.CartDialog:style);
    }

    private void setup(Context context, int cartDialog) {
        Exist.b(Exist.a() ? 1 : 0);
        // Like the style, a layout id of zero or below falls back to the bundled
        // cart_dialog_layout.
        int layout = CartManager.getInstance().getCustomLayoutId();
        if(layout <= 0) {
            layout = R.layout.cart_dialog_layout;
        }

        // The layout is inflated with a null parent, so the root's layout attributes are dropped
        // and explicit params are set below.
        this.contentView = LayoutInflater.from(context).inflate(layout, (ViewGroup)null);
        this.titleView = (TextView)this.contentView.findViewById(R.id.cart_dialog_title);
        this.messageView = (TextView)this.contentView.findViewById(R.id.cart_dialog_message);
        // A custom layout must contain both buttons, because they are used below without a check.
        // The title, message and container are null-checked in their setters.
        this.positiveButton = (Button)this.contentView.findViewById(R.id.cart_dialog_positive);
        this.negativeButton = (Button)this.contentView.findViewById(R.id.cart_dialog_negtive);
        this.messageContainer = (RelativeLayout)this.contentView.findViewById(R.id.cart_dialog_message_container);
        this.dialog = new Dialog(context, cartDialog);
        int buttonBg = CartManager.getInstance().getButtonBackground();
        if(buttonBg <= 0) {
            buttonBg = R.drawable.button_bg_normal;
        }
        this.positiveButton.setBackgroundResource(buttonBg);
        this.negativeButton.setBackgroundResource(buttonBg);

        // These default listeners only dismiss the dialog. setPositiveListener and
        // setNegativeListener replace them with wrappers that still dismiss before calling the
        // caller's listener.
        this.positiveButton.setOnClickListener(new DismissOnPositiveClick(this));
        this.negativeButton.setOnClickListener(new DismissOnNegativeClick(this));
        this.contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.dialog.setContentView(this.contentView);
    }

    public CartDialog setTitle(String title) {
        Exist.b(Exist.a() ? 1 : 0);
        if(this.titleView != null) {
            this.titleView.setText(title);
        }

        return this;
    }

    public CartDialog setMessage(String message) {
        Exist.b(Exist.a() ? 1 : 0);
        if(this.messageView != null) {
            this.messageView.setText(message);
        }

        return this;
    }

    public CartDialog setCustomView(View view, RelativeLayout.LayoutParams lp) {
        Exist.b(Exist.a() ? 1 : 0);
        if(this.messageContainer != null) {
            // Every child of the container is removed first, so repeated calls leave only the
            // latest view.
            this.messageContainer.removeAllViews();
            this.messageContainer.addView(view, lp);
        }

        return this;
    }

    public CartDialog setPositiveListener(View.OnClickListener positiveListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if(this.positiveButton != null) {
            // A null listener still gets a wrapper, so the button keeps dismissing the dialog.
            this.positiveButton.setOnClickListener(new PositiveClickWrapper(this, positiveListener));
        }

        return this;
    }

    public CartDialog setPositiveText(String text) {
        Exist.b(Exist.a() ? 1 : 0);
        if(this.positiveButton != null) {
            this.positiveButton.setText(text);
        }

        return this;
    }

    public CartDialog setNegativeListener(View.OnClickListener negativeListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if(this.negativeButton != null) {
            this.negativeButton.setOnClickListener(new NegativeClickWrapper(this, negativeListener));
        }

        return this;
    }

    public void show() {
        Exist.b(Exist.a() ? 1 : 0);
        if(this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
        }

    }

    public void dismiss() {
        Exist.b(Exist.a() ? 1 : 0);
        if(this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

    }
}
