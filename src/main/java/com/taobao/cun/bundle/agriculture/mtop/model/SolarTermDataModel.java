package com.taobao.cun.bundle.agriculture.mtop.model;

import java.io.Serializable;

/**
 * The current solar term, by its name.
 */
public class SolarTermDataModel implements Serializable {
	private String name;

	public String getName() {
		return name;
	}
}
