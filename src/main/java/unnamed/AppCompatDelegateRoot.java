/*
 * Chooses a window delegate implementation by platform API level and declares the operations an
 * activity or dialog forwards to it. These operations cover content views, the action bar, menu
 * inflation, the title, window features and lifecycle callbacks. Both public create factories
 * resolve a Context and a Window from their host and pass them to createForWindow, which makes the
 * choice.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegateImplV7;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import pnf.this_.object.does.not.Exist;

public abstract class AppCompatDelegateRoot {
    public static AppCompatDelegateRoot create(Activity activity, DelegateOwner callback) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // An activity serves as its own Context, and its own Window is used.
        return createForWindow(activity, activity.getWindow(), callback);
    }

    public static AppCompatDelegateRoot create(Dialog dialog, DelegateOwner callback) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // A dialog is not a Context, so its context comes from getContext(), and its own Window is
        // used.
        return createForWindow(dialog.getContext(), dialog.getWindow(), callback);
    }

    private static AppCompatDelegateRoot createForWindow(Context context, Window window, DelegateOwner callback) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        int sdk = Build.VERSION.SDK_INT;
        // Thresholds are tested from highest to lowest and the first match wins. For example, SDK
        // 21 fails the 23 test but passes 14 and gets BaseWindowDelegate, while SDK 10 fails all
        // three tests and gets AppCompatDelegateImplV7.
        return sdk >= 23 ? new WindowDelegate(context, window, callback) : (sdk >= 14 ? new BaseWindowDelegate(context, window, callback) : (sdk >= 11 ? new ThemeDelegate(context, window, callback) : new AppCompatDelegateImplV7(context, window, callback)));
    }

    AppCompatDelegateRoot() {
    }

    public abstract ActionMode2 startActionMode(ActionMode2.ActionModeCallbackHost callback);

    public abstract ActionBar getSupportActionBar();

    public abstract void setContentView(int layoutResId);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);

    public abstract MenuInflater getMenuInflater();

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void onPostResume();

    public abstract void onStart();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract ActionModeHost.ActionModeCallback getDrawerToggleDelegate();

    public abstract void invalidateOptionsMenu();
}
