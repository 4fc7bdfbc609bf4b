/*
 * Lazily created process-wide singleton wrapping one ThreadPoolExecutor sized from the CPU count.
 * Tasks passed to execute run on it, and a null task is logged as a warning and dropped.
 */
package android.taobao.promotion.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 趣网页服务-线程池
 *
 */
public class PromotionThreadPool {
	private static PromotionThreadPool instance;
	
	private ExecutorService executor = null;
	
	/**
	 * With 4 processors the core size is 5 and the maximum 9. The queue is unbounded, so
	 * submissions made while the core threads are busy wait in it rather than being rejected.
	 */
	private static final int cpuCount = Runtime.getRuntime().availableProcessors();
	private static final int corePoolSize = cpuCount + 1;
	private static final int maxPoolSize = cpuCount * 2 + 1;
	
	private PromotionThreadPool() {
		if (null == executor) {
			executor = new ThreadPoolExecutor(corePoolSize,
					maxPoolSize, 500,
					TimeUnit.MILLISECONDS,
					new LinkedBlockingQueue<Runnable>());
		}
	}
	
	/**
	 * Synchronized so that concurrent first calls create only one instance.
	 */
	public static synchronized PromotionThreadPool getInstance() {
		if (null == instance) {
			instance = new PromotionThreadPool();
		}
		return instance;
	}
	
	/**
	 * 执行task 
	 * @param task
	 */
	public void execute(Runnable task) {
		if (null == task) {
			DLog.warn("PromotionThreadPool", "execute task is null.");
			return;
		}
		executor.execute(task);
	}
}
