/*
 * Observer that responds to any update, ignoring both the Observable and the argument, by calling
 * notifyConfigsChange on the ImageInitBusinss singleton.
 */
package unnamed;

import com.taobao.tao.TaobaoInitializer;
import com.taobao.tao.image.ImageInitBusinss;

import java.util.Observable;
import java.util.Observer;

import pnf.this_.object.does.not.Exist;

public class ImageConfigObserver implements Observer
{
	final TaobaoInitializer initializer;

	public ImageConfigObserver(TaobaoInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public void update(Observable paramObservable, Object paramObject) {
		Exist.b(Exist.a() ? 1 : 0);
		ImageInitBusinss.getInstance().notifyConfigsChange();
	}
}
