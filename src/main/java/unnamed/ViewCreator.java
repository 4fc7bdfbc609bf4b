/*
 * Builds an Android view from a data value of type E.
 */
package unnamed;

import android.view.View;

public interface ViewCreator<T, E> {
	View createView(E data);
}
