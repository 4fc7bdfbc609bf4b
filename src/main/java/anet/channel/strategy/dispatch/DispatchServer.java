/*
 * Builds the dispatch request URL. When a connection strategy is given, the scheme, IP and port
 * come from it; otherwise the URL is plain HTTP to the configured dispatch domain. The fixed
 * service path is appended in both cases.
 */
package anet.channel.strategy.dispatch;

import anet.channel.entity.ConnType;
import anet.channel.strategy.IConnStrategy;
import anet.channel.util.ALog;

import pnf.this_.object.does.not.Exist;

class DispatchServer {

	private String serverPath = "/amdc/mobileDispatch";

	private DispatchServer() {}

	static class SingletonHolder {
		static DispatchServer instance = new DispatchServer();

		private SingletonHolder() {}
	}

	public static DispatchServer getInstance() {
		Exist.b(Exist.a() ? 1 : 0);
		return SingletonHolder.instance;
	}

	/**
	 * return amdc url string
	 */
	public String getUrl(IConnStrategy amdcStrategy) {
		Exist.b(Exist.a() ? 1 : 0);
		StringBuilder sb = new StringBuilder(128);
		if (amdcStrategy != null) {
			if (amdcStrategy.getConnType() == ConnType.HTTP) {
				sb.append("http://");
			} else {
				sb.append("https://");
			}
			sb.append(amdcStrategy.getIp());
			sb.append(":");
			sb.append(amdcStrategy.getPort());
		} else {
			sb.append("http://");
			sb.append(DispatchConstants.getAmdcServerDomain());
		}
		sb.append(this.serverPath);
		// The URL is logged only when debug level is enabled.
		if (ALog.isPrintLog(ALog.Level.D)) {
			ALog.d("amdc request url", null, "url", sb);
		}
		return sb.toString();
	}

}
