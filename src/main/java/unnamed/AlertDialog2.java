package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;

import pnf.this_.object.does.not.Exist;

/**
 * A dialog with a title, icon, custom view or list, built by {@link Builder}.
 */
public class AlertDialog2 extends BaseDialog2 implements DialogInterface {

    /**
     * Created in the constructor; Builder.create() applies its Params to it before the dialog is
     * returned.
     */
    private DialogController controller;

    /**
     * Collects settings in P and applies them to a new dialog in create(); several dialogs can be
     * created from the same Params.
     */
    public static class Builder {
        private final DialogController.Params P;
        private int mTheme;

        /**
         * Constructor using a context for this builder and the dialog it creates.
         */
        public Builder(Context context) {
            // Theme 0 falls through to the context theme's alertDialogTheme attribute.
            this(context, resolveThemeId(context, 0));
        }

        /**
         * Constructor using a context and theme for this builder and
         * the dialog it creates.
         */
        public Builder(Context context, int theme) {
            // The Params context carries the resolved theme, so views inflated from getContext2()
            // match the dialog's style.
            P = new DialogController.Params(new ContextThemeWrapper(
                    context, resolveThemeId(context, theme)));

            // The unresolved theme is kept; the dialog constructor resolves it again, with the
            // same result.
            mTheme = theme;
        }

        /**
         * Returns the themed {@link Context} used by this Builder.
         */
        public Context getContext2() {
            Exist.mark(Exist.check() ? 1 : 0);
            return P.context;
        }

        /**
         * Set the title displayed in the dialog.
         */
        public Builder setTitle2(CharSequence title) {
            Exist.mark(Exist.check() ? 1 : 0);
            P.title = title;
            return this;
        }

        /**
         * Set a custom view to be the contents of the dialog.
         *
         * @param view The view to use as the contents of the dialog.
         */
        public Builder setView(View view) {
            Exist.mark(Exist.check() ? 1 : 0);
            P.view = view;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            Exist.mark(Exist.check() ? 1 : 0);
            P.icon = icon;
            return this;
        }

        /**
         * Sets the callback that will be called if a key is dispatched to the dialog.
         */
        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            Exist.mark(Exist.check() ? 1 : 0);
            P.onKeyListener = onKeyListener;
            return this;
        }

        /**
         * Sets a list of items to be displayed in the dialog as the content, you will be notified of the
         * selected item via the supplied listener.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public Builder setAdapter(final ListAdapter adapter, final OnClickListener listener) {
            Exist.mark(Exist.check() ? 1 : 0);
            P.adapter = adapter;
            P.listener = listener;
            return this;
        }

        /**
         * Creates an {@link AlertDialog2} with the arguments supplied to this builder.
         */
        public AlertDialog2 create() {
            Exist.mark(Exist.check() ? 1 : 0);
            // The createContextWrapper argument is not read by the constructor.
            final AlertDialog2 dialog = new AlertDialog2(P.context, mTheme, false);
            // Params reach the controller before any listener is set on the dialog.
            P.apply(dialog.controller);
            dialog.setCancelable(P.cancelable);
            // Outside-touch cancelling is only switched on for cancelable dialogs.
            if (P.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(P.onCancelListener);
            dialog.setOnDismissListener(P.onDismissListener);
            // A null key listener is skipped rather than set.
            if (P.onKeyListener != null) {
                dialog.setOnKeyListener(P.onKeyListener);
            }
            return dialog;
        }

    }

    /**
     * Resource ids start at 0x01000000, so 0 or other small values mean "use the theme default".
     * For example, 0 resolves through alertDialogTheme, while 0x7f0e0001 is returned unchanged. If
     * the attribute is absent, resourceId stays 0.
     */
    static int resolveThemeId(Context context, int themeId) {
        Exist.mark(Exist.check() ? 1 : 0);
        // Values below 0x01000000 are no resource ids; use the theme's alertDialogTheme attribute instead
        if (themeId < 0x01000000) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(ThemeResources.AttrIds.alertDialogTheme, outValue, true);
            themeId = outValue.resourceId;
        }
        return themeId;
    }

    AlertDialog2(Context context, int theme, boolean createContextWrapper) {
        super(context, resolveThemeId(context, theme));
        // Built after super(), which provides the context and window handed to the controller.
        controller = new DialogController(getContext(), this, getWindow());
    }

    @Override
    public void setTitle(CharSequence title) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.setTitle(title);
        // Both the base dialog title and the controller's title view are updated.
        controller.setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Exist.mark(Exist.check() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // The controller installs its content after the base setup in super.onCreate().
        controller.installContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Exist.mark(Exist.check() ? 1 : 0);
        // The controller sees each key first; the base dialog handles it only if the controller
        // returns false.
        if (controller.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (controller.onKeyUp(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

}
