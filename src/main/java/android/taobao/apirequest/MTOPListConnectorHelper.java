/*
 * Turns an MTOP response byte array into a PageDataObject holding wrapped items and a total count.
 * fastjson parses the bytes into outDOClass, and the parsed object becomes an ApiResult that
 * carries the status. On success, the list and total are read by reflection through ReflectUtil
 * getters. Whether the request object declares API_NAME decides if they sit on the response itself
 * or under its data field, and a restructor set beforehand can take over the nested case.
 */
package android.taobao.apirequest;

import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * MTOP 返回为List 返回 数组适配
 */
public class MTOPListConnectorHelper extends MTOPConnectorHelper {

	private static final String TAG = "MTOPListConnectorHelper";

	/**
	 * Getter-name base for the list; when null, syncPaser uses itemsArray or list, depending on
	 * the API_NAME branch, and the total key defaults to totalResults or num the same way.
	 */
	private String mDataListKey;
	private String mTotalNumKey;

	private List<String> mExtKey;

	private IDataRestructor dataRestructor;

	public void setDataRestructor(IDataRestructor dataRestructor) {
		this.dataRestructor = dataRestructor;
	}

	public void setDataListKey(String mDataListKey) {
		this.mDataListKey = mDataListKey;
	}

	public String getDataListKey() {
		return mDataListKey;
	}

	public void setTotalNumKey(String mTotalNumKey) {
		this.mTotalNumKey = mTotalNumKey;
	}

	public String getTotalNumKey() {
		return mTotalNumKey;
	}

	public List<String> getmExtKey() {
		return mExtKey;
	}

	public void setmExtKey(List<String> mExtKey) {
		this.mExtKey = mExtKey;
	}

	public MTOPListConnectorHelper(Class<?> outObj, String urlStr) {
		super(outObj, urlStr);
	}

	/**
	 * Invoked only when fastjson throws, with the exception message and the raw response bytes.
	 */
	MTOPListConJSONFailCallback jsonFailCallback = null;

	public MTOPListConJSONFailCallback getJsonFailCallback() {
		return jsonFailCallback;
	}

	public void setJsonFailCallback(
			MTOPListConJSONFailCallback jsonFailCallback) {
		this.jsonFailCallback = jsonFailCallback;
	}

	@Override
	public Object syncPaser(byte[] in) {

		int i = 0;
		PageDataObject result = new PageDataObject();
		if (in != null && in.length > 0) {
			TaoLog.Logv(TAG, "tag:" + new String(in) + "length:" + in.length);
			Object inO = null;
			try {
				// On a parse exception inO stays null and is still passed to object2ApiResult,
				// whose errCode and errDescription are then assigned over the -1000 values set in
				// the catch.
				inO = JSON.parseObject(in, this.outDOClass);
			} catch (Exception e) {
				e.printStackTrace();
				TaoLog.Loge(TAG, "PARSE EXCEPTION");
				result.errorCode = -1000 + "";
				result.errStr = "服务端返回数据格式不正确";

				if (jsonFailCallback != null) {
					jsonFailCallback.onJSONFailCallback(e.getMessage(), in);
				}
			}
			ApiResult tar = object2ApiResult(inO);

			result.errorCode = tar.errCode;
			result.errStr = tar.errDescription;

			result.result = tar;
			if (result.result.isApiSuccess()) {
				try {
					// Only presence matters: a non-null API_NAME field selects the nested data
					// layout, while a request class without it reads the list straight off the
					// response.
					Object apiName = ReflectUtil.getPublicFieldValueByName(
							"API_NAME", this.inputObj);
					if (apiName == null) {
						// 请求对象无API_NAME：列表和总数直接位于返回对象中
						String dataListf = (this.getDataListKey() == null ? "itemsArray"
								: this.getDataListKey());
						String dataTotalf = (this.getTotalNumKey() == null ? "totalResults"
								: this.getTotalNumKey());
						List<Object> object = (List<Object>) ReflectUtil
								.getFieldValueByName(dataListf, inO);
						if(object != null && object.size() > 0){
							result.data = new ItemDataObject[object.size()];
							// Each raw element is wrapped in its own ItemDataObject; a missing or
							// empty list leaves data null rather than a zero-length array.
							for (i = 0; i < object.size(); i++) {
								result.data[i] = new ItemDataObject();
								result.data[i].setData(object.get(i));
							}
						}else{
							result.data = null;
						}
						
						Object totalnum = ReflectUtil.getFieldValueByName(
								dataTotalf, inO);
						
						if(totalnum != null){
							// Parsed from toString, so a Number or a numeric string both work; a
							// non-numeric value throws into the catch below, which sets totalnum
							// to -1.
							result.totalnum =  Integer.valueOf(totalnum.toString());
						}
					} else {
						// 请求对象有API_NAME：列表和总数位于返回对象的data字段中
						if (dataRestructor != null) {
							Object restr = dataRestructor.restruct(inO);
							if (restr instanceof PageDataObject) {
								result = (PageDataObject) restr;
							}
						}else{
							String dataListf = (this.getDataListKey() == null ? "list"
									: this.getDataListKey());
							String dataTotalf = (this.getTotalNumKey() == null ? "num"
									: this.getTotalNumKey());
							Object data = ReflectUtil
									.getFieldValueByName("data", inO);
							if (data == null) {
								result.data = null;
							} else {
								Object object = ReflectUtil.getFieldValueByName(
										dataListf, data);
								if (object == null || ((List<Object>) object)
										.size() <= 0) {
									result.data = null;
								} else {
									List<Object> listValue = (List<Object>) object;
									result.data = new ItemDataObject[listValue
											.size()];
									for (i = 0; i < listValue.size(); i++) {
										result.data[i] = new ItemDataObject();
										result.data[i].setData(listValue.get(i));
									}

								}

								Object totalnum = ReflectUtil
										.getFieldValueByName(dataTotalf, data);

								if (totalnum != null) {
									Integer tn = Integer.valueOf(totalnum
											.toString());

									// A total smaller than the item count is flagged as -2: num 3
									// with 5 entries gives -2, num 20 with 5 entries keeps 20, and
									// a null list counts as 0.
									if (tn >= (result.data == null ? 0 : result.data.length)) {
										result.totalnum = tn;
									} else {
										result.totalnum = -2;
									}
								}

							}
						}
					}
				} catch (Exception e) {
					// Any reflection, cast or number error on a successful call yields an empty
					// page with totalnum -1.
					result.data = null;
					result.totalnum = -1;
				}
			} else {

				// Failed status is reported with the response class name, or an empty string when
				// none is set, and the page is emptied.
				ApiResMonitor.report(tar,
						(this.outDOClass != null ? this.outDOClass.getName()
								: ""));
				result.data = null;
				result.totalnum = -1;
			}

		} else {
			TaoLog.Loge(TAG, "PARSE INPUT PARMA IS NULL OR LENGHT = 0---");

			result.errorCode = -1000 + "";
			result.errStr = "服务端返回数据格式不正确!";
		}
		return result;
	}


}
