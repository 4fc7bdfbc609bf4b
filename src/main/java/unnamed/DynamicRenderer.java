package unnamed;

import android.view.View;

/**
 * A template engine: inflate makes a view from template data (null when it cannot), bind fills it.
 */
public interface DynamicRenderer {

    View inflate(byte[] templateData);

    void bind(View view, Object data);
}
