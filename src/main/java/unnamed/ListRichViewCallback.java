/*
 * Callbacks for prepare, load, release and click, each passed the ListRichView concerned; load
 * also gets an endpoint and a list name.
 */
package unnamed;

import com.taobao.android.detail.view.widget.listview.ListRichView;

public interface ListRichViewCallback {
    public void onPrepare(ListRichView listRichView);

    public void onLoad(ListRichView listRichView, String endPoint, String listName);

    public void onRelease(ListRichView listRichView);

    public void onClick(ListRichView listRichView);
}
