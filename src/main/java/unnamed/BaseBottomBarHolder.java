/*
 * Bridges the untyped bind call of the bottom-bar component base to a typed bindModel, which
 * applies the model's minimum width to the inherited root view.
 */
package unnamed;

import android.content.Context;

public abstract class BaseBottomBarHolder<T extends BarComponentModel> extends AbstractBottomBarComponent {
    public BaseBottomBarHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindComponent(BaseComponentModel baseComponentModel) {
        bindModel((T) baseComponentModel);
    }

    protected void bindModel(T barComponentModel) {
        // Only a positive width is applied; 0 or less leaves the root view's current minimum width
        // as it was.
        if (barComponentModel.getMinWidth() > 0) {
            rootView.setMinimumWidth(barComponentModel.getMinWidth());
        }
    }
}
