/*
 * Holds the category and name that identify a requested API; toString joins them with a dot, the
 * same key form ApiManager builds.
 */
package android.taobao.promotion.api;

/**
 * API 请求信息：类别（sensor、service）与名称
 */
public class ApiAction {
	private String category;
	private String name;

	public ApiAction(String category, String name) {
		this.category = category;
		this.name = name;
	}

	public String getCategory() {
		return category;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return category + "." + name;
	}
}
