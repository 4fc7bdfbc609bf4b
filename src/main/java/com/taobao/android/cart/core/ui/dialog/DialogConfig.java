/*
 * Holds dialog settings fixed when the nested Builder builds them: type, stage, texts with
 * resource-id fallbacks, listeners, a payload and the cancelable and show-keyboard flags. The
 * manager reads them through getters to choose and fill a dialog. DialogHandle is what the
 * manager's show returns, with its type holding a DialogType ordinal. DialogType lists the kinds
 * the manager switches on.
 */
package com.taobao.android.cart.core.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

/****
 * use builder to create a new DialogConfig
 */
public class DialogConfig {
    private final DialogType type;
    /**
     * Not final, but only the constructor writes it. The manager compares it between successive
     * alerts to decide whether to rebuild the alert dialog.
     */
    private int stage = 0;
    private final View.OnClickListener positiveListener;
    private final View.OnClickListener negativeListener;

    private final View.OnClickListener neutralListener;

    /**
     * Passed through untyped. The manager's edit dialog uses it only when it is an ItemComponent.
     */
    private final Object payload;

    private final View view;
    private final int viewResId;

    private final String title;
    /**
     * The manager treats a resource id of 0 or less as absent and uses the matching text field
     * first when it is non-empty.
     */
    private final int titleResId;
    private final String message;
    private final int messageResId;
    private final String negativeText;
    private final int negativeResId;
    private final String positiveText;
    private final int positiveResId;
    private final String hint;
    private final int hintResId;

    private final DialogInterface.OnCancelListener cancelListener;
    private final CartDialogInterface.OnOperateListener operateListener;

    /**
     * Like showKeyboard, this is false unless the builder sets it.
     */
    private final boolean cancelable;

    private final boolean showKeyboard;

    /**
     * Private, so a config can only come from Builder.build. Values are copied once, so later
     * changes to the builder leave a built config unchanged, though the listener, view and payload
     * objects are shared by reference.
     */
    private DialogConfig(Builder builder) {
        type = builder.type;
        stage = builder.stage;

        title = builder.title;
        titleResId = builder.titleResId;

        negativeText = builder.negativeText;
        negativeResId = builder.negativeResId;

        message = builder.message;
        messageResId = builder.positiveResId;

        positiveText = builder.message;
        positiveResId = builder.messageResId;

        hint = builder.hint;
        hintResId = builder.hintResId;

        view = builder.view;
        viewResId = builder.viewResId;

        positiveListener = builder.positiveListener;
        negativeListener = builder.negativeListener;
        neutralListener = builder.neutralListener;
        payload = builder.payload;
        operateListener = builder.operateListener;

        cancelListener = builder.cancelListener;

        cancelable = builder.cancelable;
        showKeyboard = builder.showKeyboard;
    }

    public DialogType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isShowKeyboard() {
        return showKeyboard;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public int getNegativeResId() {
        return negativeResId;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageResId() {
        return messageResId;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public int getPositiveResId() {
        return positiveResId;
    }

    public int getStage() {
        return stage;
    }

    public View.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public View.OnClickListener getNegativeListener() {
        return negativeListener;
    }

    public DialogInterface.OnCancelListener getCancelListener() {
        return cancelListener;
    }

    public Object getPayload() {
        return payload;
    }

    public CartDialogInterface.OnOperateListener getOperateListener() {
        return operateListener;
    }

    /**
     * Each setter stores one value and returns the builder so calls can be chained. Fields left
     * unset stay null, 0 or false, and stage starts at 0. The manager's show switches on the type,
     * and a switch on a null enum throws NullPointerException, so set a type before building.
     */
    public static class Builder {
        private DialogType type;
        private boolean cancelable;
        private boolean showKeyboard;

        private int stage = 0;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        private View.OnClickListener neutralListener;

        private Object payload;

        private View view;
        private int viewResId;

        private String title;
        private int titleResId;
        private String negativeText;
        private int negativeResId;
        private String message;
        private int messageResId;

        private int positiveResId;
        private String hint;
        private int hintResId;

        private DialogInterface.OnCancelListener cancelListener;
        private CartDialogInterface.OnOperateListener operateListener;

        /**
         * Can be called more than once; each call makes a new config from the builder's current
         * values.
         */
        public DialogConfig build() {
            return new DialogConfig(this);
        }

        public Builder setType(DialogType type) {
            this.type = type;
            return this;
        }

        public Builder setStage(int stage) {
            this.stage = stage;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowKeyboard(boolean showKeyboard) {
            this.showKeyboard = showKeyboard;
            return this;
        }

        public Builder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveListener(View.OnClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeListener(View.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setOperateListener(CartDialogInterface.OnOperateListener operateListener) {
            this.operateListener = operateListener;
            return this;
        }
    }

    /**
     * type holds DialogType.ordinal(), and dismiss compares it against ordinal() again. Reordering
     * the enum therefore changes which number each kind maps to. The edit dialog sets view to its
     * EditText.
     */
    public static class DialogHandle {
        public int type;
        public Object payload;
        public View view;
    }

    /**
     * The order matters because handles store ordinal values. The manager handles ALERT, PROGRESS,
     * GOODS_EDIT, LIMIT and CUSTOM, and returns a null handle for the other three.
     */
    public enum DialogType {
        ALERT, LIST, SINGLE_CHOICE, MULTI_CHOICE, PROGRESS, GOODS_EDIT, LIMIT, CUSTOM
    }
}
