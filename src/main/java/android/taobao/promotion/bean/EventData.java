/*
 * Holds one module event's values as key-value pairs together with its required metadata, and is
 * handed to subscribers when the event is delivered. Readers get each value either as text or as a
 * float parsed from that text, and the event time is read from the metadata's timestamp.
 */
package android.taobao.promotion.bean;

import android.taobao.promotion.exception.ModuleException;
import android.taobao.promotion.util.DLog;
import android.taobao.promotion.util.StringUtils;

import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件数据已经处理完成封装的数据，在回调时回传给调用方
 * 
 */
public class EventData {
	private Map<String, Object> values = new HashMap<String, Object>();
	private EventMetaData metaData;

	public EventData(EventMetaData metaData) {
		super();
		// A null metadata is rejected here, so getMetaData and getTime can rely on it being set.
		if (metaData == null) {
			throw new ModuleException("模块构造错误，必须给模块提供元信息");
		}
		this.metaData = metaData;
	}

	public String getString(String key) {
		Object object = values.get(key);
		// A missing key or a stored null gives an empty string rather than null; any other value
		// goes through String.valueOf, e.g. an Integer 5 becomes "5".
		return object == null ? "" : String.valueOf(object);
	}

	public float getFloat(String key) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		float result = 0;
		String str = getString(key);
		// A blank or missing value returns 0 without logging; unparsable text such as "abc" is
		// logged and also gives 0, while "1.5" gives 1.5f.
		if (!StringUtils.isBlank(str)) {
			try {
				result = Float.valueOf(str);
			} catch (Exception e) {
				DLog.errorWithThrowable("EventData", "获取浮点参数失败，KEY:" + key + "; VALUE:" + str, e);
			}
		}
		return result;
	}

	public void put(String key, Object value) {
		// A later put with the same key replaces the earlier value.
		values.put(key, value);
	}

	public EventMetaData getMetaData() {
		return metaData;
	}

	/** 事件发生的时间，取自元信息的时间戳 */
	public Time getTime() {
		// A new Time is built on each call from the current timestamp, which is 0 if it was never
		// set.
		return new Time(metaData.getTimestamp());
	}

	public static class Time {
		private final long millis;

		Time(long millis) {
			this.millis = millis;
		}

		public long getMillis() {
			return millis;
		}
	}
}
