/*
 * Holds one process-wide AppChannel that wraps an IAppChannel and forwards event ids, with or
 * without data, to its sendCommand methods.
 */
package com.alibaba.icbu.openatm;

import com.alibaba.icbu.openatm.framework.IAppChannel;

public class AppChannel {

	private IAppChannel channel;

	public static void install(IAppChannel channel) {
		// Each call replaces the held instance; getInstance returns null until install has run.
		AppCallbackInstance.instance = new AppChannel(channel);
	}

	public static AppChannel getInstance() {
		return AppCallbackInstance.instance;
	}

	private AppChannel(IAppChannel channel) {
		this.channel = channel;
	}

	public void dispatchEvent(int eventId) {
		channel.sendCommand(eventId);
	}

	public void dispatchEventWithData(int eventId, Object data) {
		channel.sendCommand(eventId, data);
	}

	static class AppCallbackInstance {
		private static AppChannel instance;
	}
}
