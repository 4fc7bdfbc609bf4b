/*
 * Turns a suggestion into a query item for the search list: convert casts its input to a
 * Suggestion and convertQuery copies the text and up to three tags. Input must be a non-null
 * Suggestion, since its text is read directly.
 */
package unnamed;

import com.taobao.cun.business.search.activity.SearchMainActivity;

public class SearchResultConverter implements ConvertUtils.Converter {
    final SearchMainActivity activity;

    public SearchResultConverter(SearchMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object convert(Object input) {
        return convertQuery((SuggestResponse.Suggestion)input);
    }

    public SearchMainActivity.QueryItem convertQuery(SuggestResponse.Suggestion query) {
        SearchMainActivity.QueryItem queryItem = new SearchMainActivity.QueryItem();
        SearchMainActivity.QueryItem.setText(queryItem, query.text);
        if (query.tags != null && query.tags.length > 0) {
            // 取最后至多3个标签，靠右放入
            SearchMainActivity.QueryItem.setTags(queryItem, new String[3]);
            // Tags fill the three slots from the right, starting at index min(2, length-1), and
            // the front slots are left null: one tag gives [null, null, t0], and five tags give
            // [t0, t1, t2]. When tags is null or empty, no tag array is set.
            int tagOffset = Math.min(2, query.tags.length - 1);
            for (int index = 2; index >= 0; index--) {
                if (tagOffset >= 0) {
                    SearchMainActivity.QueryItem.getTags(queryItem)[index] = query.tags[tagOffset];
                } else {
                    SearchMainActivity.QueryItem.getTags(queryItem)[index] = null;
                }
                tagOffset--;
            }
        }
        return queryItem;
    }
}
