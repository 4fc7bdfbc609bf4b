/*
 * A bottom-bar definition registered statically for ExternalInjects. getLeftBar gives the loading
 * view, getBarClick the error view with its reload button, and getRightBar the empty view. Each
 * call builds a new provider.
 */
package unnamed;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = ExternalInjects.class)
public class LoadingViewFactory implements BottomBarDefinition {

    @Override
    public ViewFactory getLeftBar() {
        return new LoadingViewProvider(this);
    }

    @Override
    public ClickableViewFactory getBarClick() {
        return new ErrorViewProvider(this);
    }

    @Override
    public ViewFactory getRightBar() {
        return new EmptyViewProvider(this);
    }
}
