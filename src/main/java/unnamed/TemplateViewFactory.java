/*
 * Creates a view from a template descriptor and a cell model, and binds an existing view to a cell
 * model.
 */
package unnamed;

import android.view.View;

import com.taobao.android.magic.template.TemplateDescriptor;

public interface TemplateViewFactory {
	public View createView(TemplateDescriptor descriptor, Object cellModel);
	public void bindView(View view, Object cellModel);
}
