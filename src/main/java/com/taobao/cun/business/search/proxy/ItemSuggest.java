/*
 * Fetches keyword suggestions for a query with a GET request and stores them in
 * SearchSuggestionModel under that query. data.result is read as an array of arrays: entry 0 of
 * each inner array is the text and entry 1 the sub-text. data.magic optionally adds "tag" extras
 * to chosen suggestions by 1-based index. Blank or unparseable entries are dropped, and each
 * remaining suggestion becomes a SearchSuggestion holding its keyword and up to three extras.
 * Parse errors in either array are silently ignored, so whatever was parsed before the error is
 * kept.
 */
package com.taobao.cun.business.search.proxy;

import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.util.MessageHelper;
import com.taobao.cun.business.search.model.SearchSuggestion;
import com.taobao.cun.business.search.model.SearchSuggestionModel;
import com.taobao.cun.business.search.proxy.mtop.MtopTaobaoWsearchSuggestRequest;
import com.taobao.cun.business.search.proxy.mtop.MtopTaobaoWsearchSuggestResponse;
import com.taobao.cun.business.search.proxy.mtop.MtopTaobaoWsearchSuggestResponseData;
import com.taobao.cun.network.BaseProxy;
import com.taobao.cun.util.CollectionUtil;
import com.taobao.cun.util.StringUtil;

import java.util.ArrayList;

import mtopsdk.mtop.domain.MethodEnum;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemSuggest extends BaseProxy.Param<MtopTaobaoWsearchSuggestResponse> {

    /**
     * Kept so the results can be stored under the query they answer.
     */
    private String query;

    public ItemSuggest(String query) {
        super(null);
        this.query = query;
        final MtopTaobaoWsearchSuggestRequest request = new MtopTaobaoWsearchSuggestRequest();
        request.setArea("wireless");
        request.setCode("utf-8");
        request.setTtid(CunAppContext.getUniqueKey());
        request.setQ(query);

        setRequestData(request);

    }

    @Override
    public MethodEnum getMethod() {
        // Overrides the default method so this call goes out as GET.
        return MethodEnum.GET;
    }

    @Override
    public void onComplete() {
        if (MessageHelper.getInstance().isSuccessParam(this,
                CunAppActivitiesManager.getTopActivity())) {
            MtopTaobaoWsearchSuggestResponse response = getResponse();
            if (response != null) {

                MtopTaobaoWsearchSuggestResponseData data = response.getData();

                ArrayList<Suggestion> suggestions = new ArrayList<Suggestion>();

                try {
                    JSONArray jArray = new JSONArray(data.result);
                    for (int i = 0; i < jArray.length(); i++) {
                        // An unparseable entry is added as null rather than skipped. This keeps
                        // list positions equal to the server's positions, which the 1-based
                        // indexes in magic rely on.
                        suggestions.add(Suggestion.parseArray(jArray.optJSONArray(i)));
                    }
                } catch (Exception ingored) {
                }

                if (StringUtil.containsNonWhitespace(data.magic)) {
                    try {
                        JSONArray jArray = new JSONArray(data.magic);
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject object = jArray.optJSONObject(i);
                            if (object != null) {
                                // Converts the 1-based index to a list position, so index 1 refers
                                // to suggestions.get(0). A missing index becomes -1 - 1 = -2 and
                                // fails the range check.
                                int index = object.optInt("index", -1) - 1;
                                String flag = object.optString("type");
                                if (index >= 0 && index < suggestions.size()) {
                                    // Only entries whose type is "tag" add extras; other types are
                                    // ignored.
                                    if ("tag".equals(flag)) {
                                        Suggestion suggestion = suggestions.get(index);
                                        if (suggestion != null) {
                                            suggestion.readExtras(object);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception ingored) {
                    }
                }

                // 去除里面的无效数据.
                CollectionUtil.removeMatching(suggestions, new CollectionUtil.Equalor<Suggestion>() {

                    @Override
                    public boolean matches(Suggestion s) {
                        return s == null || StringUtil.isEmptyOrWhitespace(s.text);
                    }

                });

                // Stores the converted list under the query even when no valid suggestions remain.
                SearchSuggestionModel.getInstance().putSuggestions(query,convertSuggestions(suggestions));
            }
        }
    }

    private ArrayList<SearchSuggestion> convertSuggestions(ArrayList<Suggestion> suggestions) {
        CollectionUtil.Converter<Suggestion, SearchSuggestion> converter = new CollectionUtil.Converter<Suggestion, SearchSuggestion>() {

            @Override
            public SearchSuggestion convert(Suggestion suggestion) {
                SearchSuggestion searchSuggestion = new SearchSuggestion();
                searchSuggestion.keyword = suggestion.text;
                // A suggestion without extras leaves suggestions null rather than an empty array.
                if (suggestion.extras != null && suggestion.extras.length > 0) {
                    searchSuggestion.suggestions = new String[3];

                    // Extras are right-aligned into three slots. With 2 extras, extraIndex starts
                    // at 1: slot 2 gets extras[1], slot 1 gets extras[0], and slot 0 gets null.
                    // With 5 extras, only extras[0..2] are used, in order.
                    int extraIndex = Math.min(2, suggestion.extras.length - 1);

                    for (int i = 2; i >= 0; i--, extraIndex--) {
                        searchSuggestion.suggestions[i] = extraIndex >= 0 ? suggestion.extras[extraIndex] : null;
                    }
                }
                return searchSuggestion;
            }
        };
        ArrayList<SearchSuggestion> convertedList= new ArrayList<SearchSuggestion>();
        convertedList.addAll(CollectionUtil.convert(suggestions, converter));
        return convertedList;
    }

    /**
     * One parsed suggestion row; extras is set only when a "tag" entry in magic points at it.
     */
    static class Suggestion {
        public String text;
        public String subText;

        public String[] extras;

        /**
         * Instances are created only through parseArray.
         */
        private Suggestion() {
        }

        public static Suggestion parseArray(JSONArray jsonArray) {
            if (jsonArray != null) {
                String text = jsonArray.optString(0);

                // Rows with blank text yield null and are removed later in onComplete.
                if (!StringUtil.isEmptyOrWhitespace(text)) {
                    Suggestion suggestion = new Suggestion();
                    suggestion.text = text;
                    suggestion.subText = jsonArray.optString(1);
                    return suggestion;
                }
            }
            return null;
        }

        public void readExtras(JSONObject data) {
            JSONArray jsonArray = data.optJSONArray("data");
            if (jsonArray != null) {
                // A later tag entry for the same index replaces the earlier extras; a missing
                // "data" array leaves the existing extras unchanged.
                this.extras = new String[jsonArray.length()];
                for (int i = 0; i < extras.length; i++) {
                    // optString turns missing or null elements into strings rather than throwing.
                    this.extras[i] = jsonArray.optString(i);
                }
            }
        }

    }

}
