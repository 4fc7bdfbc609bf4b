/*
 * Fetches search suggestions for a query with a GET request and parses them into Suggestion
 * objects on completion. The result field is read as an array of [text, hint] arrays, and the
 * magic field then attaches tag lists by 1-based index. The list is finally handed to
 * Converters.filter with a matcher for null or blank entries. sendCallback returns the list
 * itself, so it holds data only after onComplete has run.
 */
package unnamed;

import com.taobao.cun.CunAppContext;
import android.os.Message;

import com.taobao.cun.business.search.proxy.mtop.MtopTaobaoWsearchSuggestRequest;
import com.taobao.cun.business.search.proxy.mtop.MtopTaobaoWsearchSuggestResponse;
import com.taobao.cun.business.search.proxy.mtop.MtopTaobaoWsearchSuggestResponseData;
import com.taobao.cun.network.BaseProxy;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MethodEnum;

import org.json.JSONArray;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class WsearchSuggestProxy extends BaseProxy.Param<MtopTaobaoWsearchSuggestResponse> {

	/**
	 * Entries may be null, since Suggestion.parse returns null for unusable items.
	 */
	private ArrayList<Suggestion> suggestions = new ArrayList<Suggestion>();

	public WsearchSuggestProxy(Message response, String q) {
		super(response);

		// Sends a fixed area and encoding, plus the app's ttid, together with the user's query.
		MtopTaobaoWsearchSuggestRequest promotionRequest = new MtopTaobaoWsearchSuggestRequest();
		promotionRequest.setArea("wireless");
		promotionRequest.setCode("utf-8");
		promotionRequest.setTtid(AppDetailConfigProvider.getInstance().getTtid());
		promotionRequest.setQ(q);
		
		setRequestData(promotionRequest);
	}

	@Override
	public void onComplete() {
		Exist.b(Exist.a() ? 1 : 0);
		// A false return from the shared error handler skips all parsing and leaves the list
		// empty.
		if (!NetworkErrorHandler.getInstance().handleResponse(this, CunAppContext.getApplication()))
			return;
		
		MtopTaobaoWsearchSuggestResponse response = getResponse();
		if (response == null)
			return;

		MtopTaobaoWsearchSuggestResponseData data = response.getData();

		// A result that is not a JSON array throws here and the catch leaves the list empty; inner
		// items that are not arrays become null entries.
		try { JSONArray itemsJson = new JSONArray(data.result);
			for (int i = 0; i < itemsJson.length(); i++)
				suggestions.add(Suggestion.parse(itemsJson.optJSONArray(i)));
		} catch (Exception e) {
		}
		
		if (StringUtils2.isNotBlank(data.magic)) {
			try { JSONArray magics = new JSONArray(data.magic);
				for (int i = 0; i < magics.length(); i++) {
					JSONObject magicJson = magics.optJSONObject(i);
					if (magicJson == null) {
						continue;
					}
					
					// The server index counts from 1 over the unfiltered list, null entries
					// included, so index 1 targets suggestions[0]. A missing index gives -2 and is
					// skipped, as are indexes past the end and types other than "tag".
					int index = magicJson.optInt("index", -1) - 1; // 以后台给的index为准
					String type = magicJson.optString("type");
					
					if (index >= 0 && index < suggestions.size()
						&& "tag".equals(type)) {
						Suggestion suggestion = suggestions.get(index);
						if (suggestion != null) {
							suggestion.parseTags(magicJson);
						}
					}
				}
			} catch (Exception e) {
			}
		}
		
		Converters.filter(suggestions, new SuggestionFilter(this));
	}

	public ArrayList<Suggestion> sendCallback() {
		Exist.b(Exist.a() ? 1 : 0);
		return suggestions;
	}

	@Override
	protected MethodEnum getMethod() {
		Exist.b(Exist.a() ? 1 : 0);
		return MethodEnum.GET;
	}
	
	/**
	 * 在WsearchSuggestProxy类中定义了Suggestion实体类，该类中定义了text字段和hint字段，此外，添加parseTags方法
	 * 该方法在onComplete方法中被调用，将循环的赋值每一个tags
	 */
	public static class Suggestion {
		public String text;
		public String hint;
		public String[] tags;
		
		/**
		 * For ["shoes","hint"] this yields text "shoes" and hint "hint"; a null array or a blank
		 * first element gives null.
		 */
		public static Suggestion parse(JSONArray itemJson) {
			Exist.b(Exist.a() ? 1 : 0);
			if (itemJson == null) {
				return null;
			}
			
			String text = itemJson.optString(0);
			if (StringUtils2.isBlank(text)) {
				return null;
			}
			
			Suggestion item = new Suggestion();
			item.text = text;
			item.hint = itemJson.optString(1);
			return item;
		}
		
		public void parseTags(JSONObject json) {
			Exist.b(Exist.a() ? 1 : 0);
			JSONArray tagsJson = json.optJSONArray("data");
			if (tagsJson != null) {
				// Replaces tags with one string per element of the "data" array; when that array
				// is missing, tags keep their previous value.
				tags = new String[tagsJson.length()];
				for (int i = 0; i < tags.length; i++) {
					tags[i] = tagsJson.optString(i);
				}
			}
		}
	}
}
