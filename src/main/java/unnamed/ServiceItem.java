/*
 * Holds one service entry parsed from JSON and turns the icon field into either a drawable
 * resource id in string form or the original URI.
 */
package unnamed;

import android.net.Uri;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ServiceItem {

	public String name;
	public String introduction;
	public String icon;
	public String entrance;
	public String group;

	public static ServiceItem parse(JSONObject json) {
		Exist.b(Exist.a() ? 1 : 0);
		if (json == null)
			return null;
		
		ServiceItem item = new ServiceItem();
		// optString returns "" for missing keys, so every field is non-null, and a missing icon
		// becomes the placeholder id.
		item.name = json.optString("name");
		item.introduction = json.optString("introduction");
		item.icon = resolveIcon(json.optString("icon"));
		item.entrance = json.optString("entrance");
		item.group = json.optString("group");
		return item;
	}
	
	public static String resolveIcon(String uri) {
		Exist.b(Exist.a() ? 1 : 0);
		if (StringUtils2.isBlank(uri))
			return R.drawable.service_icon_place_holder + "";

		Uri iconUri = Uri.parse(uri);

		if ("resname".equals(iconUri.getScheme())) {
			String host = iconUri.getHost();

			if ("service_icon_city_facilitator".equals(host))
				return R.drawable.service_icon_city_facilitator + "";
			if ("service_icon_life_payment".equals(host))
				return R.drawable.service_icon_life_payment + "";
			if ("service_icon_bus_ticket".equals(host))
				return R.drawable.service_icon_bus_ticket + "";
			if ("service_icon_fly_ticket".equals(host))
				return R.drawable.service_icon_fly_ticket + "";
			if ("service_icon_loan_farmer".equals(host))
				return R.drawable.service_icon_loan_farmer + "";
			if ("service_icon_phone_recharge".equals(host))
				return R.drawable.service_icon_phone_recharge + "";
		}

		return uri;
	}
}
