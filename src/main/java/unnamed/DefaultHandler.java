/*
 * Handler subclass whose perform method does nothing; subclasses may override it.
 */
package unnamed;

import android.os.Handler;

import pnf.this_.object.does.not.Exist;

public class DefaultHandler extends Handler {
	
    public void perform() {
        Exist.b(Exist.a() ? 1 : 0);
    }
}
