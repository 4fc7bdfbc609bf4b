/*
 * Named background task that passes Constants.screen_width and screen_height to the ApiRequestMgr
 * singleton; the values are read when run executes, not when the task is built.
 */
package unnamed;

import android.taobao.apirequest.ApiRequestMgr;

import com.taobao.tao.TaobaoInitializer;
import com.taobao.tao.util.Constants;

import pnf.this_.object.does.not.Exist;

public class ScreenInfoTask extends BackgroundTaskRunner.NamedTask
{
	final TaobaoInitializer initializer;

	public ScreenInfoTask(TaobaoInitializer initializer, String paramString) {
		super(paramString);
		this.initializer = initializer;
	}

	@Override
	public void run() {
		Exist.b(Exist.a() ? 1 : 0);
		ApiRequestMgr.getInstance().setScreenInfo(Constants.screen_width, Constants.screen_height);
	}
}
