/*
 * Handler whose execute always throws MustOverrideException, so any subclass that is executed must
 * override it.
 */
package unnamed;

import android.os.Handler;

import com.uc.webview.export.extension.MustOverrideException;

import pnf.this_.object.does.not.Exist;

public class MustOverrideHandler extends Handler {

    public void execute() {
        Exist.b(Exist.a() ? 1 : 0);
        throw new MustOverrideException();
    }

}
