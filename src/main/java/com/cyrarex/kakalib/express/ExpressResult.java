package com.cyrarex.kakalib.express;

import java.io.Serializable;

/**
 * One step of an express bill's trace: when, and what happened.
 */
public class ExpressResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String time;

	private String desc;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public String toString() {
		return time + " " + desc;
	}
}
