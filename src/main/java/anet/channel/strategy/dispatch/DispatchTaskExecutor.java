/*
 * Collects host names from repeated calls and sends them together as one dispatch request after a
 * short delay. addTask adds hosts to a shared set under the object lock and schedules one delayed
 * task if none is pending. That task drains the set, drops IP literals and passes the rest to
 * DispatchCore.sendRequest. A network change empties the set and cancels the pending task.
 */
package anet.channel.strategy.dispatch;

import anet.channel.util.ALog;
import anet.channel.util.NetworkStatusHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

class DispatchTaskExecutor implements NetworkStatusHelper.INetworkStatusChangeListener {
	public static final int CORE_POOL_SIZE = 1;

	/**
	 * Single worker thread; tasks it rejects are silently discarded.
	 */
	private final ScheduledExecutorService pool;
	final Set<String> cachingHosts = new HashSet<String>();
	volatile Future<?> future;
	/**
	 * Only the preIp from the most recent addTask call is used for the merged request.
	 */
	volatile String preIp;
	public static final int REQUEST_MERGE_PERIOD = 4;

	public DispatchTaskExecutor() {
		pool = new ScheduledThreadPoolExecutor(CORE_POOL_SIZE, new ThreadPoolExecutor.DiscardPolicy());
	}

	/**
	 * accept dispatch task request; hosts added within REQUEST_MERGE_PERIOD
	 * seconds are merged into one request
	 */
	public void addTask(List<String> hosts, String preIp) {
		if (pool == null) {
			return;
		}
		synchronized (this) {
			this.cachingHosts.addAll(hosts);
			this.preIp = preIp;
		}
		// Calls that arrive inside the 4-second window only add hosts; the one pending task sends
		// them all.
		if (future == null) {
			future = pool.schedule(new Runnable() {

				@Override
				public void run() {
					try {
						// Cleared first so that addTask calls arriving while this run is working
						// schedule a new task.
						future = null;
						// When offline, the cached hosts stay in the set and go out with the next
						// scheduled task.
						if (NetworkStatusHelper.isConnected()) {
							List<String> hosts = null;
							synchronized (DispatchTaskExecutor.this) {
								hosts = new ArrayList<String>(cachingHosts);
								cachingHosts.clear();
							}
							Iterator<String> hostItr = hosts.listIterator();
							while (hostItr.hasNext()) {
								// IP addresses are dropped; if no host names remain, no request is
								// sent.
								if (DispatchUtil.isIPAddress(hostItr.next())) {
									hostItr.remove();
								}
							}
							if (!hosts.isEmpty()) {
								DispatchCore.sendRequest(DispatchParamBuilder.buildParamMap(hosts, DispatchTaskExecutor.this.preIp));
							}
						}
					} catch (Exception e) {
						ALog.e("exec amdc task failed.", null, e);
					}
				}
			}, REQUEST_MERGE_PERIOD, TimeUnit.SECONDS);
		}
	}

	@Override
	public void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus networkStatus) {
		synchronized (this) {
			cachingHosts.clear();
			preIp = null;
		}
		if (future != null) {
			// cancel(true) may interrupt a run that has already started.
			future.cancel(true);
			future = null;
		}
	}
}
