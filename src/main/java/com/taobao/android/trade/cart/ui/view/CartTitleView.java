/*
 * Inflates the cart title bar into this FrameLayout and exposes its title text, edit button,
 * divider line and message view through getters. The layout id comes from the CartRuntime config
 * and falls back to the bundled cart4_title layout. The same config decides whether the divider
 * and message view show and whether the back view shows with a FinishClickListener. All setup runs
 * once in the constructor chain, so the getters return the views found then.
 */
package com.taobao.android.trade.cart.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

import unnamed.FinishClickListener;
import unnamed.R;
import unnamed.CartRuntime;

public class CartTitleView extends FrameLayout {
    private final static String TAG = CartTitleView.class.getSimpleName();
    private TextView cartTitle;
    private Button editBtn;
    private View backToDetailView;
    private View line;
    private View messageView;

    public CartTitleView(Context context) {
        this(context, null);
    }

    public CartTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        int id = CartRuntime.getConfig().getTitleLayoutId();
        // A configured id of zero or below falls back to the default layout. A custom layout must
        // still contain every id looked up below, or the setVisibility calls fail on null.
        if (id <= 0) {
            id = R.layout.cart4_title;
        }

        // With a null parent, the inflated root's own width and height attributes are not applied;
        // addView gives it the frame's default layout params instead.
        View view = LayoutInflater.from(getContext()).inflate(id, null, false);
        addView(view);
        backToDetailView = view.findViewById(R.id.ll_cart_back_to_detail);
        cartTitle = (TextView) view.findViewById(R.id.tv_cart_title);
        editBtn = (Button) view.findViewById(R.id.btn_edit);
        line = view.findViewById(R.id.line);
        messageView = view.findViewById(R.id.expand_action_item);

        boolean isStandAlone = CartRuntime.getConfig().isStandAlone();
        // The divider and message view share one switch, so they are either both shown
        // (stand-alone) or both hidden.
        if (isStandAlone) {
            line.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
        }

        boolean isBackBtnVisible = CartRuntime.getConfig().isBackButtonVisible();
        // The back view gets a click listener only when it is visible.
        if (!isBackBtnVisible) {
            backToDetailView.setVisibility(View.GONE);
        } else {
            backToDetailView.setVisibility(View.VISIBLE);
            backToDetailView.setOnClickListener(new FinishClickListener(this, context));
        }
    }



    public TextView getCartTitle() {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        return cartTitle;
    }

    public Button getEditBtn() {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        return editBtn;
    }

    public View getLine() {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        return line;
    }

    public View getMessage() {
        Exist.trace(Exist.isEnabled() ? 1 : 0);
        return messageView;
    }



}
