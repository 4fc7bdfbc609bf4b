/*
 * Describes the context of one event: a required module type, an accuracy that may be left unset,
 * and a timestamp that stays 0 until it is set.
 */
package android.taobao.promotion.bean;

import android.taobao.promotion.core.Module.Accuracy;
import android.taobao.promotion.core.Module.Type;
import android.taobao.promotion.exception.ModuleException;

import com.pnf.dex2jar0;

/**
 * 数据事件的环境数据，包括模块、类型、精度等描述
 * 
 */
public class EventMetaData {
	private Type type;
	private Accuracy accuracy;
	private long timestamp;

	public EventMetaData(Type type) {
		super();
		// A null type is rejected, so every instance carries a type.
		if (type == null) {
			throw new ModuleException("模块类型不能为空");
		}
		this.type = type;
	}

	public void setAccuracy(Accuracy accuracy) {
		this.accuracy = accuracy;
	}

	public long getTimestamp() {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
