/*
 * Builds a signed request URL. buildSignedUrl turns logParams into one string: each key, in the
 * order KeySorter returns, is followed by the digest of its byte[] value. buildUrl then gathers
 * app, device and time fields and signs a digest of their concatenation plus that string. It
 * formats the fields into the query. The log string takes part only in the signature and is never
 * sent itself. If building with the given url throws, the build is retried with
 * UploadConfig.defaultUrl, and a non-empty device key is appended as dk.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.mtl.log.model.LogField;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

/**
 * 用于计算网络请求url
 * 
 */
public class RequestUrlBuilder {
	private final static String TAG = RequestUrlBuilder.class.getSimpleName();

	/**
	 * 获取带签名的请求的url
	 * 
	 * @param url
	 *            请求地址
	 * @param params
	 *            请求参数
	 * @param logParams
	 *            参与签名的日志参数
	 */
	public static String buildSignedUrl(String url, Map<String, Object> params, Map<String, Object> logParams) throws UnsupportedEncodingException {
		
		// This stays empty when logParams is null or empty, so the signature then covers only the
		// fixed fields.
		String textParams = "";

		if (logParams != null && logParams.size() > 0) {
			Set<String> keys = logParams.keySet();
			String[] arrayOfTextParams = new String[keys.size()];
			keys.toArray(arrayOfTextParams);

			// Sorting fixes the key order no matter how the map iterates, so the same parameters
			// always give the same signed string.
			arrayOfTextParams = KeySorter.getInstance().sort(arrayOfTextParams, true);
			textParams = "";
			for (String textParam : arrayOfTextParams) {
				// Each value must be a byte[], or the cast throws ClassCastException out of
				// buildSignedUrl, before the fallback try is reached.
				textParams += (textParam + DigestUtil.digest((byte[]) logParams
						.get(textParam)));
			}
		}
		
		String uri = null;
		try {
			uri = buildUrl(url, null, null, textParams);	
		} catch (Throwable e) {
			// Any Throwable from the first build triggers one retry with the default address. The
			// retry is not guarded, so its failure propagates.
			uri = buildUrl(UploadConfig.defaultUrl, null, null, textParams);
		} 

		String deviceKey = UploadConfig.deviceKey;
		if (!TextUtils.isEmpty(deviceKey)) {
			uri += ("&dk=" + URLEncoder.encode(deviceKey, "UTF-8"));
		}

		return uri;
	}

	/**
	 * 
	 * 将请求参数嵌入到url中，生成最终的url
	 * 
	 * @param url
	 *            无参的传送的地址
	 * @param params
	 *            请求参数
	 * @return 返回一个最终的网络请求的url
	 */
	private static String buildUrl(String url, String params, String body, String textParams) {
		Context context = SdkEnvironment.getContext();

		String appKey = AppInfo.getAppKey();
		String channel = AppInfo.getChannel();
		// A null channel becomes empty here so the signed string and the c parameter agree.
		channel = channel == null ? "" : channel;
		String appVersion = (String) DeviceInfo.getInfo(context).get(LogField.APPVERSION.toString());
		String osVersion = (String) DeviceInfo.getInfo(context).get(LogField.OS.toString());
		String utdid = (String) DeviceInfo.getInfo(context).get(LogField.UTDID.toString());
		String time = String.valueOf(System.currentTimeMillis());

		String sid = "";
		SignStrategy sidSignStrator = SdkEnvironment.getSignStrategy();
		// type is 1 only for a SecuritySignStrategy, otherwise 0. It is part of both the signed
		// string and the is parameter.
		int type = 0;
		if (sidSignStrator instanceof SecuritySignStrategy) {
			type = 1;
		}

		// The fields are joined in a fixed order with no separators: appKey, channel, appVersion,
		// osVersion, 2.3.9, utdid, time, 3.0, type, body, textParams. The server must rebuild the
		// same order to check the signature.
		String scode = sidSignStrator.sign(DigestUtil.digest((appKey + channel + appVersion
				+ osVersion + "2.3.9" + utdid + time + "3.0" + type
				+ (body == null ? "" : body) + (textParams == null ? "" : textParams)).getBytes()));

		// For example, with url U and params empty the result begins U?ak=, and with params a=1 it
		// begins U?a=1&ak=. The sv, p, t, u and is values are inserted without URL encoding.
		url = String
				.format("%s?%sak=%s&av=%s&c=%s&v=%s&s=%s&d=%s&sv=%s&p=%s&t=%s&u=%s&is=%s",
						url, !TextUtils.isEmpty(params) ? params + "&" : "",
						encodeParam(appKey), encodeParam(appVersion),
						encodeParam(channel), encodeParam("3.0"),
						encodeParam(scode), encodeParam(utdid), "2.3.9",
						osVersion, time, sid, type);

		return url;
	}

	/**
	 * A null value becomes empty. If UTF-8 encoding throws, the value is returned unencoded.
	 */
	private static String encodeParam(String param) {
		if (param == null) {
			param = "";
		} else {
			try {
				param = URLEncoder.encode(param, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return param;
	}

}
