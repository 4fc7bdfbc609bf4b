/*
 * Creates the view cell for a component from its numeric type code. It returns null for a null
 * activity or component, or for any type code not listed.
 */
package unnamed;

import android.app.Activity;

public class ViewHolderFactory2 implements ItemComponentFactory {

    public BaseCell<? extends BaseComponentModel> createViewHolder(Activity context, BaseComponentModel component) {
        BaseCell container = null;
        if (context != null && component != null) {
            // 按组件类型创建对应视图
            switch (component.getType()) {
                case 30001:
                	container = new ProductCarousel(context);
                    break;
                case 44001:
                    container = new CnQualityPriceHolder(context);
                	// Returning here gives the same result as the break used by the other cases.
                	return container;
                case 44002:
                	container = new BusinessExtInfoCell(context);
                    break;
                case 34002:
                	container = new WebViewComponent(context);
                    break;
            }
        }
        return container;
    }

	@Override
	public Object createViewHolder(Activity context, Object data) {
		// Untyped entry point; it casts data, so anything that is not a BaseComponentModel throws
		// ClassCastException.
		return createViewHolder(context, (BaseComponentModel) data);
	}
}
