/*
 * Renders one express message row for MessageListAdapter. The first render inflates the layout,
 * caches its child views in fields and tags the root with this renderer. The adapter can then get
 * the renderer back from a recycled view and rebind it. Each call fills the icon, time header,
 * title, content and number from the ExpressMessage at index i and attaches a fresh
 * ExpressClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ExpressItemView extends MessageItemRenderer {

    /**
     * Inflated once per renderer and returned by every render, so a renderer always draws into the
     * same view.
     */
    private View rootView;

    View zoneView;
    TextView timeView;
    ImageView iconView;
    TextView titleView;
    TextView infoView;
    TextView numView;
    TextView detailView;

    /**
     * Created on the first row that has an image, then reused for later rows bound by this
     * renderer.
     */
    private ImageLoader2 imageLoader = null;

    @Override
    public View render(Context c, List<BaseMessage2> l, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (rootView == null) {
            rootView = View.inflate(c, R.layout.express_message_item, null);
            zoneView = rootView.findViewById(R.id.express_zone);
            timeView = (TextView) rootView.findViewById(R.id.express_title_time);
            iconView = (ImageView) rootView.findViewById(R.id.express_item_icon);
            titleView = (TextView) rootView.findViewById(R.id.express_message_title);
            infoView = (TextView) rootView.findViewById(R.id.express_message_info);
            numView = (TextView) rootView.findViewById(R.id.express_num);
            detailView = (TextView) rootView.findViewById(R.id.express_message_detail);
            rootView.setTag(this);
        }
        // The list must hold only ExpressMessage items; this cast and the previous-row cast below
        // fail with ClassCastException otherwise.
        ExpressMessage ex = (ExpressMessage) l.get(i);
        // Rows without an image URL hide the icon with GONE, so it takes no space.
        if (StringUtils2.isEmpty(ex.imageUrl)) {
            iconView.setVisibility(View.GONE);
        } else {
            if (imageLoader == null) {
                imageLoader = new ImageLoader2();
            }
            imageLoader.loadImage(ex.imageUrl, iconView);
            iconView.setVisibility(View.VISIBLE);
        }
        String createTime = ex.createTime;
        // The header is only updated when createTime parses to a positive number; otherwise the
        // text and visibility from the view's previous binding stay.
        if (StringUtils2.parseLong(createTime) > 0) {
            timeView.setText(DateUtils2.formatDateSmart(Long.valueOf(StringUtils2.parseLong(createTime))));
            // The header is hidden when the previous message formats to the same text, so
            // consecutive messages sharing a formatted time show it once. For example, rows 3 and
            // 4 formatting to the same string leave row 4 without a header.
            if (i > 0) {
                String time = DateUtils2.formatDateSmart(Long.valueOf(StringUtils2.parseLong(((ExpressMessage) l.get(i - 1)).createTime)));
                if (timeView.getText().toString().equalsIgnoreCase(time)) {
                    timeView.setVisibility(View.GONE);
                } else {
                    timeView.setVisibility(View.VISIBLE);
                }
            } else {
                timeView.setVisibility(View.VISIBLE);
            }
        }
        titleView.setText(ex.title);
        infoView.setText(ex.content);
        numView.setText(ex.orderId);

        // A new listener on each bind ties the click to the current message, since a recycled view
        // held another row's listener.
        zoneView.setOnClickListener(new ExpressClickListener(this, ex, c));

        return rootView;
    }
}
