/*
 * Generic holder for one view of type T, with a plain getter and setter. Subclasses supply onInit,
 * which the no-argument constructor calls once with a null context, null attributes and a zero
 * style.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import pnf.this_.object.does.not.Exist;

public abstract class BaseViewWrapper<T extends View> {
    protected T view;
    
    public BaseViewWrapper() {
        // subclass initialisation runs here, without a context or attributes
        onInit(null, null, 0);
    }
    
    public void setView(T view) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        this.view = view;
    }
    
    public T getView() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return view;
    }
    
    /**
     * Implementations must accept null context and attrs. Because the constructor calls this, it
     * runs before the subclass's own field initialisers.
     */
    public abstract void onInit(Context context, AttributeSet attrs, int defStyleAttr);
}
