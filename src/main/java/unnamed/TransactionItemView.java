/*
 * Renders one transaction message row. The first call inflates the layout, caches its child views
 * and tags the root with this renderer for reuse. Each call fills the time header, title and
 * content for the message at index i and attaches a TransactionClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class TransactionItemView extends MessageItemRenderer {

    private View rootView;

    View zoneView;
    TextView timeView;
    TextView titleView;
    TextView infoView;
    TextView detailView;

    @Override
    public View render(Context c, List<BaseMessage2> l, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (rootView == null) {
            rootView = View.inflate(c, R.layout.transaction_message_item, null);
            zoneView = rootView.findViewById(R.id.transaction_zone);
            timeView = (TextView) rootView.findViewById(R.id.transaction_title_time);
            titleView = (TextView) rootView.findViewById(R.id.transaction_message_title);
            infoView = (TextView) rootView.findViewById(R.id.transaction_message_info);
            detailView = (TextView) rootView.findViewById(R.id.transaction_message_detail);
            rootView.setTag(this);
        }
        // The list must hold only TransactionMessage items, which this cast and the previous-row
        // cast both require.
        TransactionMessage tx = (TransactionMessage) l.get(i);
        String time = tx.time;
        // A blank time leaves the header as the view's previous binding set it.
        if (StringUtils2.isNotBlank(time)) {
            timeView.setText(time);
            if (i > 0) {
                String preTime = ((TransactionMessage) l.get(i - 1)).time;
                // Times are compared as already reformatted strings, ignoring case, so a run of
                // equal times shows the header only on its first row. For example, rows 0 and 1
                // with the same time hide row 1's header.
                if (timeView.getText().toString().equalsIgnoreCase(preTime)) {
                    timeView.setVisibility(View.GONE);
                } else {
                    timeView.setVisibility(View.VISIBLE);
                }
            } else {
                timeView.setVisibility(View.VISIBLE);
            }
        }
        titleView.setText(tx.title);
        infoView.setText(tx.content);
        zoneView.setOnClickListener(new TransactionClickListener(this, tx, c));

        return rootView;
    }
}
