/*
 * Named background task whose run calls getImageConfig on the ImageInitBusinss singleton; the name
 * string goes to the NamedTask superclass.
 */
package unnamed;

import com.taobao.tao.TaobaoInitializer;
import com.taobao.tao.image.ImageInitBusinss;

import pnf.this_.object.does.not.Exist;

public class ImageConfigLoadTask extends BackgroundTaskRunner.NamedTask
{
	final TaobaoInitializer initializer;

	public ImageConfigLoadTask(TaobaoInitializer initializer, String paramString) {
		super(paramString);
		this.initializer = initializer;
	}

	@Override
	public void run() {
		Exist.b(Exist.a() ? 1 : 0);
		ImageInitBusinss.getInstance().getImageConfig();
	}
}
