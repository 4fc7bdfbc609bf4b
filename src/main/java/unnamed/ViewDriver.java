package unnamed;

import android.view.View;

import com.taobao.android.magic.template.TemplateDescriptor;

/**
 * Makes the view of a list item from its template descriptor and binds the item's data to it.
 */
public interface ViewDriver {

    View createView(TemplateDescriptor descriptor, Object data);

    void bindData(View view, Object data);
}
