/*
 * Installs a wrapping Window.Callback at construction, so key events, panel menus and menu open or
 * close calls reach abstract hooks that subclasses implement. It also provides shared handling of
 * the action bar, menu inflater, title and themed context. Only one delegate may wrap a given
 * Window, and a second wrap is rejected by checking the callback's type. getSupportActionBar and
 * the first getMenuInflater call both run the subclass's ensureSubDecor first. State shared with
 * subclasses lives in public fields such as actionBar, menuInflater and the feature flags.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.ActionBar;
import android.support.v7.internal.view.SupportMenuInflater;
import android.support.v7.internal.view.WindowCallbackWrapper;
import android.support.v7.internal.view.menu.MenuBuilder;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.Window;

import pnf.this_.object.does.not.Exist;

/**
 * 包装Window的回调，并提供ActionBar和MenuInflater的基础实现
 */
public abstract class AppCompatDelegateBase extends ActionBarDelegate {

    public final Window window;
    public final Context context;
    /**
     * Callback the window had before wrapping. The wrapper forwards to it, and getTitleInternal
     * reads the title from it when it is an Activity.
     */
    public final Window.Callback originalCallback;
    public final Window.Callback wrappedCallback;
    public final AppCompatCallback callbackOwner;
    /**
     * Set by onDestroy and never cleared.
     */
    private boolean destroyed;

    public AppCompatDelegateBase(final Context context, final Window window, final AppCompatCallback callback) {
        this.context = context;
        this.window = window;
        this.callbackOwner = callback;
        // We wrap the Window's Callback to allow us to intercept various calls
        this.originalCallback = window.getCallback();
        // A callback of this type means a delegate already wrapped this window, and wrapping again
        // would nest one wrapper inside another.
        if (this.originalCallback instanceof AppCompatWindowCallback) {
            throw new IllegalStateException("AppCompat has already installed itself into the Window");
        }
        // createWindowCallback can be overridden and is called from the constructor, so subclass
        // fields are not yet initialised when an override runs.
        wrappedCallback = this.createWindowCallback(this.originalCallback);
        window.setCallback(wrappedCallback);
    }

    /**
     * Default wrapper; subclasses may return another callback.
     */
    Window.Callback createWindowCallback(Window.Callback callback) {
        Exist.b(Exist.a() ? 1 : 0);
        return new AppCompatWindowCallback(callback);
    }

    @Override
    public ActionBar getSupportActionBar() {
        Exist.b(Exist.a() ? 1 : 0);
        ensureSubDecor(); //只要用到ActionBar，就确保SubDecor已被安装了
        return actionBar;
    }

    /**
     * Returns the field directly without calling ensureSubDecor, so it may still be null before
     * the decor is installed.
     */
    public final ActionBar getActionBarInternal() {
        Exist.b(Exist.a() ? 1 : 0);
        return actionBar;
    }

    @Override
    public MenuInflater getMenuInflater() {
        Exist.b(Exist.a() ? 1 : 0);
        // Built once and then cached. When an action bar exists, its themed context is used so
        // inflated menus follow its theme; otherwise the delegate's context is used.
        if (menuInflater == null) {
            ensureSubDecor();
            menuInflater = new SupportMenuInflater(actionBar != null ? actionBar.getThemedContext() : this.context);
        }
        return menuInflater;
    }

    @Override
    public final ActionBarToggle.ActionModeCallback getDrawerToggleDelegate() {
        Exist.b(Exist.a() ? 1 : 0);
        return new HomeActionCallback();
    }

    public abstract void ensureSubDecor();

    /**
     * Goes through getSupportActionBar, so this also triggers ensureSubDecor. It falls back to the
     * delegate's context when there is no bar or the bar has no themed context.
     */
    public final Context getThemedContextInternal() {
        Exist.b(Exist.a() ? 1 : 0);
        Context themedContext = null;
        // If we have an action bar, let it return the themed context
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            themedContext = ab.getThemedContext();
        }
        // If not, we use the one exposed to us
        if (themedContext == null) {
            themedContext = this.context;
        }
        return themedContext;
    }

    @Override
    public final void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        destroyed = true;
    }

    /**
     * The base answer is false; subclasses may override it.
     */
    public boolean shouldUseDefaultMenu() {
        Exist.b(Exist.a() ? 1 : 0);
        return false;
    }

    public final boolean isDestroyed() {
        Exist.b(Exist.a() ? 1 : 0);
        return destroyed;
    }

    /**
     * Reads the window's current callback, which is the wrapper unless it has been replaced since
     * construction.
     */
    public final Window.Callback getWindowCallback() {
        Exist.b(Exist.a() ? 1 : 0);
        return window.getCallback();
    }

    private CharSequence title;

    @Override
    public final void setTitle(CharSequence title) {
        Exist.b(Exist.a() ? 1 : 0);
        // The stored title is only returned for callbacks that are not Activities.
        this.title = title;
        onTitleChanged(title);
    }

    public final CharSequence getTitleInternal() {
        Exist.b(Exist.a() ? 1 : 0);
        // An Activity keeps its own title, so the value stored by setTitle is ignored in that
        // case.
        if (originalCallback instanceof Activity) {
            return ((Activity) originalCallback).getTitle();
        } else {
            return title;
        }
    }
    public abstract void onTitleChanged(CharSequence title);
    public abstract void onPanelClosedInternal(int featureId, Menu menu);
    public abstract boolean onMenuOpenedInternal(int featureId, Menu menu);
    public abstract boolean dispatchKeyEventInternal(KeyEvent event);
    public abstract boolean onKeyShortcutInternal(int keyCode, KeyEvent event);
    public abstract ActionMode startActionModeInternal(ActionMode.ActionModeCallbackHost callback);

    /**
     * Intercepts window callbacks. Each override forwards to the wrapped callback and to the
     * matching subclass hook.
     */
    class AppCompatWindowCallback extends WindowCallbackWrapper {

        AppCompatWindowCallback(Window.Callback wrapped) {
            super(wrapped);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            Exist.b(Exist.a() ? 1 : 0);
            // The subclass hook sees each key first, and the original callback gets the key only
            // if the hook returns false.
            return dispatchKeyEventInternal(event) || super.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            Exist.b(Exist.a() ? 1 : 0);
            // Shortcuts go the other way round: the wrapped callback first, and the subclass hook
            // only if that did not consume the event.
            return super.dispatchKeyShortcutEvent(event) ||
                    onKeyShortcutInternal(event.getKeyCode(), event);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            Exist.b(Exist.a() ? 1 : 0);
            // Declines the options panel when its menu is not a MenuBuilder, so only support menus
            // are filled. Other panels go straight to the wrapped callback.
            return !(featureId == Window.FEATURE_OPTIONS_PANEL && !(menu instanceof MenuBuilder))
                    && super.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public void onContentChanged() {
            Exist.b(Exist.a() ? 1 : 0);
            // Nothing to do here.
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            Exist.b(Exist.a() ? 1 : 0);
            MenuBuilder mb = (menu instanceof MenuBuilder) ? (MenuBuilder) menu : null;

            // If we don't have a menu or we're at the top of a hierarchy (sub-menu callbacks
            // will have a null Menu) we may need to override the visible menu items
            boolean wasOverriddenVisibility = false;
            boolean continueToPrepare = true;
            // Feature 0 is the options panel. Without a MenuBuilder it is not prepared, and false
            // is returned.
            if (featureId == 0 && mb == null) {
                continueToPrepare = false;
            } else if (mb != null) {
                if (!wasOverriddenVisibility) {
                    // The MenuBuilder reports every item as visible while the wrapped callback
                    // prepares it; the flag is cleared below.
                    mb.setOverrideVisibleItems(true);
                    wasOverriddenVisibility = true; // Make sure we un-set the flag
                }
            }

            boolean handled = false;
            if (continueToPrepare) {
                handled = super.onPreparePanel(featureId, view, menu);
            }

            // Restores normal visibility whether preparation ran or not.
            if (mb != null && wasOverriddenVisibility) {
                mb.setOverrideVisibleItems(false);
            }

            return handled;
        }


        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            Exist.b(Exist.a() ? 1 : 0);
            // Always reports the menu as opened, whatever the wrapped callback returns.
            super.onMenuOpened(featureId, menu);
            onMenuOpenedInternal(featureId, menu);
            return true;
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            Exist.b(Exist.a() ? 1 : 0);
            super.onPanelClosed(featureId, menu);
            onPanelClosedInternal(featureId, menu);
        }
    }

    /**
     * Not assigned in this class. getSupportActionBar, getMenuInflater, getThemedContextInternal
     * and HomeActionCallback read it.
     */
    public ActionBar actionBar;

    /**
     * Created on demand by getMenuInflater and reused afterwards.
     */
    public MenuInflater menuInflater;

    /**
     * Sets the home button's content description on the current action bar, and does nothing when
     * there is no action bar.
     */
    class HomeActionCallback implements ActionBarToggle.ActionModeCallback {

        private HomeActionCallback() {}

        @Override
        public void setHomeDescription(int res) {
            Exist.b(Exist.a() ? 1 : 0);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeActionContentDescription(res);
            }
        }
    }

    /**
     * Feature flags kept for subclasses; nothing in this class reads or writes them.
     */
    public boolean isContentFeatureRequested;
    public boolean isWindowTitle;
    public boolean isFloatingTitle;
    public boolean isMenuRequested;
    public boolean isOverlayActionMode;
}
