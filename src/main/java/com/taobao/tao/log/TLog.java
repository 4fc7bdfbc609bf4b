package com.taobao.tao.log;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.tao.log.file.LogCache;
import com.taobao.tao.log.profession.ProfessionLogCache;

/**
 * TLog基础日志类
 */
public class TLog {

	private static final String TAG = "TLog.TLog";

	
	private static void log(LogLevel logLevel, String tag,
							String format, Object... content) {
		makeLog(logLevel, tag, "C", "", "", format, content);
	}

	/**
	 * 生成日志的打印类
	 * @param logLevel 日志等级
	 * @param tag 命名空间
	 * @param type 日志类型
	 * @param clientID 客户端ID
	 * @param serverID 服务器ID
	 * @param format 日志格式化字符串
	 * @param content 格式化参数
	 */
	private static void makeLog(LogLevel logLevel, String tag, String type,
                                String clientID, String serverID, String format, Object... content) {

		// The entry is kept only when isFilter returns true. With no controller yet, nothing is
		// recorded, even though the public callers may already have echoed to logcat.
		if (TLogInitializer.getTLogControler() == null
				|| !TLogInitializer.getTLogControler().isFilter(logLevel, tag)) {
			return;
		}

		// Under memory pressure only levels whose index is at most W's are cached, and the rest
		// are dropped.
		if (LogCache.getInstance().isMemoryLimit()
				&& logLevel.getIndex() > LogLevel.W.getIndex()) {
			Log.v(TAG, "delete the log because the memory is limited!");
			return;
		}

		TLogEntity entity = new TLogEntity();
		entity.logLevel = logLevel;
		entity.tag = tag;
		entity.type = type;
		entity.clientID = clientID;
		entity.serverID = serverID;
		entity.format = format;
		entity.content = content;
		entity.timestamp = System.currentTimeMillis();
		// This is computed last because it reads the entity's other fields.
		entity.length = TLogUtils.countLengthOfLog(entity);

		LogCache.getInstance().put(entity);
	}

	/**
	 * 产生专业级别日志的生成方法
	 * @param clientID 客户端ID
	 * @param serverID 服务器端ID
	 * @param logLevel 日志等级
	 * @param tag 命名空间
	 * @param type 日志类型
	 * @param content 日志内容，可变参数
	 */
	private static void professionLog(String clientID, String serverID,
			LogLevel logLevel, String tag, String type, Object... content) {
		// This path is gated only by isOpenLog. It skips level and tag filtering, is not dropped
		// under memory pressure, and goes to the "profession" cache.
		if (TLogInitializer.getTLogControler() == null
				|| !TLogInitializer.getTLogControler().isOpenLog()) {
			return;
		}

		TLogEntity entity = new TLogEntity();
		entity.logLevel = logLevel;
		entity.tag = tag;
		entity.type = type;
		entity.clientID = clientID;
		entity.serverID = serverID;
		entity.format = "";
		entity.content = content;
		entity.timestamp = System.currentTimeMillis();

		entity.length = TLogUtils.countLengthOfLog(entity);

		ProfessionLogCache.getInstance().put(entity);

	}

	/**
	 * 格式化TLog的Verbose日志
	 * tag 命名空间
	 * format 日志格式化字符串
	 * content 格式化参数
	 */
	public static void formatLogv(String tag, String format,
			Object... content) {

		// A non-empty tag, a non-empty format and at least one argument are required. A plain
		// message without arguments belongs in logv.
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format)
				|| content.length == 0) {
			return;
		}

		// The formatted string is built only for the logcat echo. The cache keeps the format and
		// the arguments separately.
		if (TLogInitializer.isDebugable()) {
			Log.v(tag, String.format(format, content));
		}
		log(LogLevel.V, tag, format, content);
	}

	/**
	 * 格式化TLog的debug日志
     * tag 命名空间
     * format 日志格式化字符串
     * content 格式化参数
	 */
	public static void formatLogd(String tag, String format,
			Object... content) {
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format)
				|| content.length == 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			Log.d(tag, String.format(format, content));
		}
		log(LogLevel.D, tag, format, content);
	}

	/**
	 * 格式化TLog的info日志
     * tag 命名空间
     * format 日志格式化字符串
     * content 格式化参数
	 */
	public static void formatLogi(String tag, String format,
			Object... content) {
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format)
				|| content.length == 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			Log.i(tag, String.format(format, content));
		}
		log(LogLevel.I, tag, format, content);
	}

	/**
	 * 格式化TLog的warn日志
     * tag 命名空间
     * format 日志格式化字符串
     * content 格式化参数
	 */
	public static void formatLogw(String tag, String format,
			Object... content) {
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format)
				|| content.length == 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			Log.w(tag, String.format(format, content));
		}

		log(LogLevel.W, tag, format, content);

	}

	/**
	 * 格式化TLog的error日志
     * tag 命名空间
     * format 日志格式化字符串
     * content 格式化参数
	 */
	public static void formatLoge(String tag, String format,
			Object... content) {
		if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(format)
				|| content.length == 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			Log.e(tag, String.format(format, content));
		}

		log(LogLevel.E, tag, format, content);
	}

	/**
	 * 记录Verbose日志
     * tag 命名空间
     * content 日志内容
	 */
	public static void logv(String tag, String content) {
		// A call with exactly one message string resolves to this overload, not the varargs one.
		// The message is stored as the only argument, with a null format.
		if (tag == null || content == null) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			Log.v(tag, content);
		}

		log(LogLevel.V, tag, null, content);
	}

	/**
	 * 记录Debug日志
     * tag 命名空间
     * content 日志内容
	 */
	public static void logd(String tag, String content) {

		if (tag == null || content == null) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			Log.d(tag, content);
		}

		log(LogLevel.D, tag, null, content);
	}


	/**
	 * 记录Info日志
     * tag 命名空间
     * content 日志内容
	 */
	public static void logi(String tag, String content) {

		if (tag == null || content == null) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			Log.i(tag, content);
		}

		log(LogLevel.I, tag, null, content);
	}

	/**
	 * 记录Warn日志
     * tag 命名空间
     * content 日志内容
	 */
	public static void logw(String tag, String content) {

		if (tag == null || content == null) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			Log.w(tag, content);
		}

		log(LogLevel.W, tag, null, content);
	}

	/**
	 * 记录error日志
     * tag 命名空间
     * content 日志内容
	 */
	public static void loge(String tag, String content) {

		if (tag == null || content == null) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			Log.e(tag, content);
		}

		log(LogLevel.E, tag, null, content);
	}

	/**
	 * 记录Verbose日志
	 * tag 命名空间
	 * content 日志内容
	 */
	public static void logv(String tag, String... content) {

		// The logcat echo puts a space after each string, so ("a", "b") prints "a b ".
		if (tag == null || content == null || content.length <= 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < content.length; i++) {
				sb.append(content[i]).append(" ");
			}
			Log.v(tag, sb.toString());
		}

		// The cast passes the strings as the argument array itself, one element per string, rather
		// than as a single nested element.
		log(LogLevel.V, tag, null, (Object[]) content);
	}

	/**
	 * 记录debug日志
	 * tag 命名空间
	 * content 日志内容
	 */
	public static void logd(String tag, String... content) {
		if (tag == null || content == null || content.length <= 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < content.length; i++) {
				sb.append(content[i]).append(" ");
			}
			Log.d(tag, sb.toString());
		}

		log(LogLevel.D, tag, null, (Object[]) content);
	}

	/**
	 * 记录info日志
	 * tag 命名空间
	 * content 日志内容
	 */
	public static void logi(String tag, String... content) {
		if (tag == null || content == null || content.length <= 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < content.length; i++) {
				sb.append(content[i]).append(" ");
			}
			Log.i(tag, sb.toString());
		}
		log(LogLevel.I, tag, null, (Object[]) content);
	}

	/**
	 * 记录warn日志
	 * tag 命名空间
	 * content 日志内容
	 */
	public static void logw(String tag, String... content) {
		if (tag == null || content == null || content.length <= 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < content.length; i++) {
				sb.append(content[i]).append(" ");
			}
			Log.w(tag, sb.toString());
		}
		log(LogLevel.W, tag, null, (Object[]) content);
	}

	/**
	 * 记录error日志
	 * tag 命名空间
	 * content 日志内容
	 */
	public static void loge(String tag, String... content) {
		if (tag == null || content == null || content.length <= 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < content.length; i++) {
				sb.append(content[i]).append(" ");
			}
			Log.e(tag, sb.toString());
		}
		log(LogLevel.E, tag, null, (Object[]) content);
	}

	/**
	 * aop统计数据的日志打印
	 * @param tag 命名空间
	 * @param content 日志内容
	 */
	public static void aopLog(String tag, String... content){
		if (tag == null || content == null || content.length <= 0) {
			return;
		}

		if (TLogInitializer.isDebugable()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < content.length; i++) {
				sb.append(content[i]).append(" ");
			}
			Log.i(tag, sb.toString());
		}
		// This is recorded at level E with type "A", while the logcat echo uses info.
		makeLog(LogLevel.E, tag, "A", "", "", null, (Object[]) content);
	}

	/**
	 * Returns null when the throwable is null. A throwable without a message still gives its type
	 * and stack trace, its message written as "null". For example, prefix "Load" and an
	 * IOException with message "timeout" give "\tLoad\tjava.io.IOException  timeout\r\n", followed
	 * by one "\tat  frame\r\n" line per frame.
	 */
	private static String getExceptionMsg(String prefixTitle, Throwable throwable) {
		String str = null;
		if (throwable != null) {
			StringBuilder sb = new StringBuilder();
			String msg = throwable.getMessage();
			String type = throwable.getClass().getName();
			sb.append("\t");
			sb.append(prefixTitle).append("\t");
			sb.append(type);
			sb.append("  ");
			sb.append(msg);
			sb.append("\r\n");

			StackTraceElement[] elements = throwable.getStackTrace();
			for (int i = 0;i < elements.length;i++ ) {
				sb.append("\tat  ");
				sb.append(elements[i]);
				sb.append("\r\n");
			}
			str = sb.toString();
		}
		return str;
	}
	/**
	 * 记录warn异常日志
	 * @param s 命名空间
	 * @param prefixTitle 日志内容头Title
	 * @param throwable 异常信息
	 */
	public static void logw(String s, String prefixTitle, Throwable throwable){
		// The filter is checked here, before the stack trace is turned into text, so filtered
		// calls skip that work. makeLog checks the filter again.
		if(throwable != null){
			if (TLogInitializer.getTLogControler() == null
					|| !TLogInitializer.getTLogControler().isFilter(LogLevel.W, s)) {
				return;
			}
			String content = getExceptionMsg(prefixTitle, throwable);
			// The text is passed as content, not as the format, so a '%' in a message is kept.
			log(LogLevel.W, s, null, content);
		}
	}

	/**
	 * 记录error异常日志
	 * @param s 命名空间
	 * @param prefixTitle 日志内容头Title
	 * @param throwable 异常信息
	 */
	public static void loge(String s, String prefixTitle, Throwable throwable){
		if(throwable != null){
			if (TLogInitializer.getTLogControler() == null
					|| !TLogInitializer.getTLogControler().isFilter(LogLevel.E, s)) {
				return;
			}
			String content = getExceptionMsg(prefixTitle, throwable);
			log(LogLevel.E, s, null, content);
		}
	}
	
	/*************************************. 专业级别的TLOG ****************************************************************/
	
	/**
	 * 专业级别的log输出
	 * clientID 客户端ID
	 * serverID 服务端ID
	 */
	public static void traceLog(String clientID, String serverID) {

		// Both ids must be non-empty. The entry has no content, only the ids, under tag "Trace"
		// and type "T".
		if (TextUtils.isEmpty(clientID) || TextUtils.isEmpty(serverID)) {
			return;
		}

		professionLog(clientID, serverID, LogLevel.I, "Trace", "T");
	}

	/**
	 * 用户操作日志
	 * @param clientID 命名空间
	 * @param serverID 操作内容
	 * @param pageName 当前界面名称
	 * @param buttonName 按钮名称
	 */
	public static void userOptionLog(String clientID, String serverID,
			String pageName, String buttonName) {

		if (TextUtils.isEmpty(clientID) || TextUtils.isEmpty(serverID)) {
			return;
		}

		// clientID becomes the tag, and serverID, pageName and buttonName become the content,
		// while the entry's own ids stay empty. pageName and buttonName are not checked and may be
		// null.
		professionLog("", "", LogLevel.I, clientID, "U", serverID,
				pageName, buttonName);
	}

	/**
	 * 业务错误日志打印
	 * @param errorCode 错误码
	 * @param serviceName 业务名称
	 * @param apiName Api名称
	 */
	public static void logicErrorLog(String errorCode, String serviceName,
			String apiName) {
		if (TextUtils.isEmpty(errorCode) || TextUtils.isEmpty(serviceName)) {
			return;
		}

		// errorCode becomes the tag and serviceName and apiName the content. apiName is not
		// checked and may be null.
		professionLog("", "", LogLevel.I, errorCode, "F", serviceName,
				apiName);

	}

	/**
	 * 场景日志
	 * @param module　操作类型
	 * @param moduleKey　操作内容
	 * @param operate　操作名称
	 */
	public static void sceneLog(String module, String moduleKey, String operate) {

		if (TextUtils.isEmpty(module) || TextUtils.isEmpty(moduleKey)) {
			return;
		}

		// module becomes the tag and moduleKey and operate the content. operate is not checked and
		// may be null.
		professionLog("", "", LogLevel.I, module, "D", moduleKey, operate);
	}

	/******************* 专业级别的TLOG end ********************************************************************************/

	/**
	 * 检查大小
	 */
	private static boolean checkLogLength(String logBuffer) {

		if (TLogInitializer.getTLogControler() == null) {
			return true;
		}
		return TLogInitializer.getTLogControler().checkLogLength(logBuffer);
	}

	/**
	 * 获取内存日志字符串
	 */
	public static String getMemoryLog() {

		return LogCache.getInstance().getMemoryLog();
	}
}
