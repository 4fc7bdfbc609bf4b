/*
 * Turns a JSON parameter string into a JaeApiContext by reading its nested JaeApiContext entry,
 * which itself holds JSON text.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import pnf.this_.object.does.not.Exist;

public class JaeContextParser {

	public static JaeApiContext parse(String params) {
		Exist.b(Exist.a() ? 1 : 0);
		// Empty params, or no non-empty JaeApiContext entry, give null; parse failures are
		// rethrown as JSONException.
		if (!TextUtils.isEmpty(params)) {
			try {
				JSONObject jsonObject = JSONObject.parseObject(params);
				if ((jsonObject != null)
						&& (!TextUtils.isEmpty(jsonObject.getString("JaeApiContext")))) {
					return JSONObject.parseObject(
							jsonObject.getString("JaeApiContext"),
							JaeApiContext.class);
				}
			} catch (Exception e) {
				throw new JSONException(e.getMessage());
			}
		}
		return null;
	}

}
