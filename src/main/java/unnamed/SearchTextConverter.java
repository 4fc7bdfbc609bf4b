/*
 * Normalises input text for search: convert casts to String and trimText trims it, turning null
 * into an empty string, so "  rice " becomes "rice".
 */
package unnamed;

import com.taobao.cun.business.search.activity.SearchMainActivity;

public class SearchTextConverter implements ConvertUtils.Converter {
    final SearchMainActivity activity;

    public SearchTextConverter(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object convert(Object input) {
        return trimText((String)input);
    }

    public String trimText(String text) {
        if (text != null) {
            text = text.trim();
        } else {
            text = "";
        }
        return text;
    }
}
