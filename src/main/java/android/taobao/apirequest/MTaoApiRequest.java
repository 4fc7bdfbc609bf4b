/*
 * Builds the single data request parameter: the collected data params are joined into a JSON-style
 * object string, optionally passed through the converter, and then added.
 */
package android.taobao.apirequest;

import java.util.Map;

/**
 * MTOP接口的请求类
 * 
 * 完成data相关字段的拼接
 * 
 */
public class MTaoApiRequest extends TaoApiRequest {

	public void setConvertor(ApiProxy.DataStrConvertor convertor) {
		mConvertor = convertor;
	}

	private ApiProxy.DataStrConvertor mConvertor;

	@Override
	public void processDataParam() {

		String str = converMapToDataString(super.dataParams);
		super.addParams("data", (mConvertor != null ? mConvertor.convert(str) : str));
	}


	private String converMapToDataString(Map<String, String> param) {
		
		StringBuilder buider = new StringBuilder();
		String dataStr = "";
		if (param != null && param.size() > 0) {
			for (String key : param.keySet()) {
				String value = param.get(key);
				if (key != null && value != null) {
					// Values go in unquoted, so they must already be JSON text: key a with value
					// "x" (quotes included) gives {"a":"x"}. The trailing comma is then cut, and
					// an empty or all-null map gives {}.
					buider.append("\"").append(key).append("\"").append(":").append(value).append(",");
				}
			}

			if (buider.toString().length() > 1){

				dataStr += "{" + buider.substring(0, buider.toString().length() - 1);
			}else{
				dataStr += "{";
			}
		
		}else{
			dataStr += "{";
		}
		
		dataStr += "}";
		
		return dataStr;
	}

}
