/*
 * Pairs one key string with one value string as an anetwork Param; both are set only by the
 * constructor and returned unchanged, null included, by the getters.
 */
package mtopsdk.mtop.protocol;

import anetwork.channel.Param;

import pnf.this_.object.does.not.Exist;

public class DefaultStringParam implements Param {
	private String key;
	private String value;

	public String getKey() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.key;
	}

	public String getValue() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.value;
	}

	public DefaultStringParam(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
