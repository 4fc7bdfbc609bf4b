/*
 * Builds the trade screens' dialog view in code: onCreateView stacks an optional title, the view
 * the subclass returns from createContentView, and a right-aligned row of cancel and confirm
 * buttons inside a white vertical layout. Title, editability and the two click listeners are plain
 * fields that the setters fill. Title and editability are read only when the view is created, so
 * they must be set before that. Each button reads its listener only at click time. A button with
 * no listener for its side dismisses the dialog; one with a listener leaves dismissing to that
 * listener.
 */
package com.taobao.android.trade.ui.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The dialog of the trade screens: a title, the subclass's content and a cancel and a confirm
 * button. The buttons call the listeners set at the time of the click.
 */
public abstract class AbsTradeDialog extends DialogFragment {

    /**
     * Read by the confirm button when it is clicked; while null, a confirm click just dismisses
     * the dialog.
     */
    protected View.OnClickListener positiveClickListener;

    protected View.OnClickListener negativeClickListener;

    private String title;

    /**
     * A nonzero resource id wins over the title string; 0 means no resource was set.
     */
    private int titleRes;

    private boolean editable;

    protected abstract View createContentView(ViewGroup container);

    public void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** An editable dialog lets the soft keyboard come up for its content. */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        this.positiveClickListener = listener;
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        this.negativeClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog() can be null, and then the window setup is skipped and only the view is
        // built.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // requestFeature must run before the window gets its content, which is why it happens
            // here; the platform title bar is dropped because the title is drawn as a TextView
            // below.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            if (editable) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }
        // dp converts through the display density: at density 2.0 this is 32 px, and the bottom
        // padding is half, 16 px.
        int padding = dp(16);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding / 2);

        // With titleRes 0 the string is used; an empty or null result adds no title view at all.
        String text = titleRes != 0 ? getString(titleRes) : title;
        if (!TextUtils.isEmpty(text)) {
            TextView titleView = new TextView(getActivity());
            titleView.setText(text);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 0, 0, padding / 2);
            root.addView(titleView);
        }

        // root is passed only as the container; the returned view must have no parent yet, since
        // addView below attaches it. A null content is simply left out.
        View content = createContentView(root);
        if (content != null) {
            root.addView(content);
        }

        LinearLayout buttons = new LinearLayout(getActivity());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.addView(button(getString(android.R.string.cancel), Color.parseColor("#666666"), false));
        buttons.addView(button(getString(android.R.string.ok), Color.parseColor("#FF5000"), true));
        root.addView(buttons);
        return root;
    }

    private TextView button(String text, int color, final boolean positive) {
        TextView button = new TextView(getActivity());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read on each click, not when the button is made, so a listener set
                // after the dialog is showing still takes effect.
                View.OnClickListener listener = positive ? positiveClickListener : negativeClickListener;
                if (listener != null) {
                    listener.onClick(view);
                } else {
                    dismiss();
                }
            }
        });
        return button;
    }

    /**
     * The float result is truncated toward zero: 16 dp at density 1.5 gives 24 px. It needs an
     * attached fragment, since it goes through getActivity().
     */
    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getActivity().getResources().getDisplayMetrics());
    }
}
