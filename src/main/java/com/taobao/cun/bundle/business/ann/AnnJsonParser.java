/*
 * Turns announcement JSON text from the server into model objects: message list items, a total
 * count, message details with attachments and target organizations, and category lists. The list
 * and category parsers share parseJsonArray to pull a named array out of a top-level object, and
 * the detail and list parsers share parseAttachment for each attachment entry. The methods that
 * take JSON text catch JSONException, log it and fall back to null, zero or an empty list. Array
 * entries that are not JSON objects are skipped. No state is kept between calls, so the static
 * methods can be called in any order.
 */
package com.taobao.cun.bundle.business.ann;

import com.taobao.cun.bundle.ann.AnnCategoryModel;
import com.taobao.cun.bundle.ann.AnnMessageListItem;
import com.taobao.cun.bundle.ann.MessageAttachment;
import com.taobao.cun.bundle.business.ann.model.AnnMessageDetail;
import com.taobao.cun.bundle.business.ann.model.AnnTarget;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnnJsonParser {

	private static final String TAG = AnnJsonParser.class.getSimpleName();

	/**
	 * Returns null for blank content, for text that is not a JSON object (the error is logged),
	 * and when innerKey is missing or does not hold an array, because optJSONArray returns null in
	 * that case.
	 */
	public static JSONArray parseJsonArray(String content, String innerKey) {
		if (StringUtil.isEmptyOrWhitespace(content)) {
			return null;
		}
		JSONObject jObject = null;
		try {
			jObject = new JSONObject(content);// json object
		} catch (JSONException e) {
			Logger.logError(TAG, "build jsonobject error : " + e);
		}
		JSONArray array = null;
		if (jObject != null) {
			array = jObject.optJSONArray(innerKey);
		}
		return array;
	}

	/**
	 * Returns null for a null entry so callers can skip it. Each field is read with optString,
	 * which gives an empty string for a missing key, and whitespace is removed from the value put
	 * in type.
	 */
	public static MessageAttachment parseAttachment(JSONObject o) {
		if (o == null) {
			return null;
		}
		MessageAttachment messageAttachment = new MessageAttachment();
		messageAttachment.name = o.optString("fileType");
		messageAttachment.url = o.optString("identifier");
		messageAttachment.size = o.optString("url");
		messageAttachment.type = StringUtil.removeWhitespace(o.optString("name"));
		return messageAttachment;
	}

	/**
	 * Returns null for blank or malformed text. Otherwise the attachments, imageAttachments and
	 * targets lists are always non-null, and empty when their keys are absent. Category and
	 * publisher stay null unless their keys hold objects.
	 */
	public static AnnMessageDetail parseMessageDetail(String detailJsonStr) {
		JSONObject jObject = null;
		if (StringUtil.isEmptyOrWhitespace(detailJsonStr)) {
			return null;
		}
		try {
			jObject = new JSONObject(detailJsonStr);// json object
		} catch (JSONException e) {
			Logger.logError(TAG, "build jsonobject error : " + e);
		}
		if (jObject == null) {
			return null;
		}
		AnnMessageDetail messageDetail = new AnnMessageDetail();
		messageDetail.title = jObject.optString("title");

		// 分类
		if (jObject.has("type")) {
			// has() is also true when the value is not an object, so optJSONObject can still
			// return null; the null check is what guards the constructor.
			JSONObject o = jObject.optJSONObject("type");
			if (o != null) {
				messageDetail.category = new AnnCategoryModel(o.optString("code"), o.optString("desc"));
			}
		}

		// user
		if (jObject.has("user")) {
			JSONObject o = jObject.optJSONObject("user");
			if (o != null) {
				messageDetail.publisher = new AnnMessageDetail.User();
				messageDetail.publisher.id = o.optString("userId");
				messageDetail.publisher.name = o.optString("userName");
			}
		}

		// 附件
		messageDetail.attachments = new ArrayList<MessageAttachment>();
		messageDetail.imageAttachments = new ArrayList<MessageAttachment>();

		if (jObject.has("contentImages")) {
			JSONArray array = jObject.optJSONArray("contentImages");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); ++i) {
					// Entries that are not JSON objects come back null from optJSONObject and then
					// from parseAttachment, and are skipped.
					MessageAttachment msgAttach = parseAttachment(array.optJSONObject(i));
					if (msgAttach == null) {
						continue;
					}
					messageDetail.imageAttachments.add(msgAttach);
				}
			}
		}

		if (jObject.has("attachments")) {
			JSONArray array = jObject.optJSONArray("attachments");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); ++i) {
					MessageAttachment msgAttach = parseAttachment(array.optJSONObject(i));
					if (msgAttach == null) {
						continue;
					}
					messageDetail.attachments.add(msgAttach);
				}
			}
		}
		messageDetail.targets = new ArrayList<AnnTarget>();
		if (jObject.has("orgList")) {
			JSONArray array = jObject.optJSONArray("orgList");
			if (array != null && array.length() > 0) {
				for (int i = 0; i < array.length(); ++i) {
					JSONObject o = array.optJSONObject(i);
					if (o == null) {
						Logger.logError(TAG, "invalid org json object");
						continue;
					}
					AnnTarget target = new AnnTarget();
					target.orgId = o.optString("id");
					target.orgName = o.optString("name");
					target.orgType = o.optString("fullIdPath");
					messageDetail.targets.add(target);
				}
			}
		}
		// Missing keys leave these fields as empty strings and id as 0, which are the optString
		// and optLong defaults.
		messageDetail.startTime = jObject.optString("publishTime");
		messageDetail.description = jObject.optString("content");
		messageDetail.id = jObject.optLong("id");
		messageDetail.publishOrg = jObject.optString("homepageShow");
		return messageDetail;
	}

	/**
	 * Returns 0 for blank text, malformed JSON, a missing total, or text that fails either
	 * StringUtil check. The total is read through optString, so both 25 and "25" give 25.
	 */
	public static int parseTotal(String listJsonStr) {
		int total = 0;
		if (StringUtil.isEmptyOrWhitespace(listJsonStr)) {
			return total;
		}
		JSONObject jObject = null;
		try {
			jObject = new JSONObject(listJsonStr);// json object
		} catch (JSONException e) {
			Logger.logError(TAG, "build jsonobject error : " + e);
		}
		if (jObject == null) {
			return total;
		}
		String totalText = jObject.optString("total");
		if (StringUtil.containsNonWhitespace(totalText) && StringUtil.isDigitsOnly(totalText)) {
			// Integer.valueOf throws NumberFormatException for digit strings beyond the int range,
			// and nothing in this method catches it.
			total = Integer.valueOf(totalText);
		}
		return total;
	}

	/**
	 * Always returns a non-null list. It is empty for blank or malformed text or a missing or
	 * empty items array. Entries that are not objects are skipped, so the list can be shorter than
	 * the array.
	 */
	public static List<AnnMessageListItem> parseMessageList(String listJsonStr) {
		List<AnnMessageListItem> items = new ArrayList<AnnMessageListItem>();
		if (StringUtil.isEmptyOrWhitespace(listJsonStr)) {
			return items;
		}
		JSONArray array = parseJsonArray(listJsonStr, "items");
		if (array == null || array.length() < 1) {
			return items;
		}
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o == null) {
				continue;
			}
			AnnMessageListItem item = new AnnMessageListItem();
			// content holds the raw publishTime string and timeText is derived from it; timeText
			// is null when that string does not match the expected pattern.
			item.content = o.optString("publishTime");
			item.timeText = formatPublishDate(item.content);
			// 分类
			if (o.has("type")) {
				JSONObject category = o.optJSONObject("type");
				if (category != null) {
					item.category = new AnnCategoryModel(category.optString("code"), category.optString("desc"));
				}
			}
			// user
			if (o.has("user")) {
				JSONObject sender = o.optJSONObject("user");
				if (sender != null) {
					item.sender = new AnnMessageListItem.User();
					item.sender.name = sender.optString("userName");
					item.sender.id = sender.optString("userId");
				}
			}

			// coverImage
			if (o.has("coverImage")) {
				JSONObject coverImage = o.optJSONObject("coverImage");
				if (coverImage != null) {
					item.attachment = parseAttachment(coverImage);
				}
			}
			item.title = o.optString("title");
			item.summary = o.optString("content");

			item.createTime = o.optLong("topIndex");
			item.updateTime = o.optLong("id");
			// read keeps its default unless readState is present. The comparison ignores case, so
			// READ and read both count as read.
			if (o.has("readState")) {
				item.read = "READ".equalsIgnoreCase(o.optString("readState"));
			}
			// 未读信息
			item.top = "true".equals(o.optString("isNew"));
			item.link = o.optString("location");
			items.add(item);
		}
		return items;
	}

	/**
	 * Cuts a timestamp of the form yyyy-MM-dd hh:mm:ss down to its yyyy-MM-dd part by parsing it
	 * and formatting it again; text that cannot be parsed gives null. New formatters are built on
	 * each call, so no SimpleDateFormat is shared between callers.
	 */
	public static String formatPublishDate(String origin) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date date = null;
		try {
			date = f.parse(origin);
		} catch (ParseException e) {
			return null;
		}
		SimpleDateFormat n = new SimpleDateFormat("yyyy-MM-dd");
		return n.format(date);
	}

	/**
	 * Follows the same pattern as parseMessageList but reads the result array, building one
	 * category from the code and desc of each object entry.
	 */
	public static List<AnnCategoryModel> parseCategoryList(String listJsonStr) {
		List<AnnCategoryModel> categories = new ArrayList<AnnCategoryModel>();
		if (StringUtil.isEmptyOrWhitespace(listJsonStr)) {
			return categories;
		}
		JSONArray array = parseJsonArray(listJsonStr, "result");
		if (array == null || array.length() < 1) {
			return categories;
		}

		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.optJSONObject(i);
			if (o == null) {
				continue;
			}
			categories.add(new AnnCategoryModel(o.optString("code"), o.optString("desc")));
		}
		return categories;
	}
}
