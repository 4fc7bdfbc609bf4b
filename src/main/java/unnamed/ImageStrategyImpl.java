/*
 * Implements IImageStrategySupport for the image module: config strings come from
 * ConfigContainerAdapter, WebP support from BitmapDecodeHelper, and slow-network status from the
 * network Monitor.
 */
package unnamed;

import anetwork.channel.monitor.Monitor;
import anetwork.channel.monitor.speed.NetworkSpeed;

import com.taobao.phenix.decode.BitmapDecodeHelper;
import com.taobao.tao.TaobaoInitializer;
import com.taobao.tao.image.IImageStrategySupport;
import com.taobao.wswitch.api.business.ConfigContainerAdapter;

import pnf.this_.object.does.not.Exist;

public class ImageStrategyImpl implements IImageStrategySupport
{
	final TaobaoInitializer initializer;

	public ImageStrategyImpl(TaobaoInitializer initializer) {
		this.initializer = initializer;
	}

	/**
	 * defaultValue is handed on to ConfigContainerAdapter.getConfig, which decides when it is
	 * returned.
	 */
	@Override
	public String getConfigString(String groupName, String key, String defaultValue) {
		Exist.b(Exist.a() ? 1 : 0);
		return ConfigContainerAdapter.getInstance().getConfig(groupName, key, defaultValue);
	}

	@Override
	public boolean isSupportWebP() {
		Exist.b(Exist.a() ? 1 : 0);
		return BitmapDecodeHelper.isSupportWebp();
	}

	/**
	 * True only when the speed equals NetworkSpeed.Slow; every other speed value returns false.
	 */
	@Override
	public boolean isNetworkSlow() {
		Exist.b(Exist.a() ? 1 : 0);
		return Monitor.getNetworkSpeed() == NetworkSpeed.Slow;
	}
}
