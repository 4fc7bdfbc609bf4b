/*
 * Supplies the current area's information as a map from string keys to string values.
 */
package com.taobao.cun.bundle.user;

import java.util.Map;

public interface UserInfoProxy {
	Map<String, String> getCurrentAreaInfo();
}
