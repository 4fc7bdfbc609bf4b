package unnamed;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Saves an editor with apply() when the platform has it, and with commit() otherwise.
 */
public class EditorCompat {

    /**
     * {@link android.content.SharedPreferences.Editor#apply()} looked up by reflection;
     * null where it is missing, in which case
     * {@link android.content.SharedPreferences.Editor#commit()} is used.
     */
    private static final Method APPLY_METHOD = findApplyMethod();

    /**
     * Runs once at class load, so the reflection lookup is not repeated on every save.
     */
    private static Method findApplyMethod() {
        try {
            Class cls = SharedPreferences.Editor.class;
            return cls.getMethod("apply");
        } catch (NoSuchMethodException unused) {
            // fallback
        }
        return null;
    }

    public static void applyOrCommit(SharedPreferences.Editor editor) {
        if (APPLY_METHOD != null) {
            try {
                APPLY_METHOD.invoke(editor);
                return;
            } catch (InvocationTargetException unused) {
                // fallthrough
            } catch (IllegalAccessException unused) {
                // fallthrough
            }
        }
        // Also reached when invoking apply() failed, so the edit is still written.
        editor.commit();
    }
}
