/*
 * Shows a section title with a line beneath or beside it, recoloring the text, the line and the
 * title background from the model. bindView applies the text color, line color and title itself.
 * applyTitleStyle then repeats those three steps and adds the title background color, so the root
 * is returned fully styled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.kit.R;

public class DescTitleHolder extends DescViewHolder<DescModel> {
    private RelativeLayout root;
    private TextView titleView;
    private View lineView;

    public DescTitleHolder(Context context) {
        super(context);
        root = (RelativeLayout) inflater.inflate(
                R.layout.detail_desc_division_title, null);
        titleView = (TextView) root
                .findViewById(R.id.container_title);
        lineView = root
                .findViewById(R.id.container_line);
    }

    /**
     * Each property changes only when its string is non-empty; otherwise the view keeps what the
     * layout or a previous bind set.
     */
    private void applyTitleStyle(DescTitleModel data) {
        String textColorStr = data.textColor;
        String title = data.title;
        if (!TextUtils.isEmpty(textColorStr)) {
            titleView.setTextColor(ColorUtils.parseColor(textColorStr));
        }
        if (!TextUtils.isEmpty(data.backgroundColor)) {
            titleView.setBackgroundColor(ColorUtils.parseColor(data.backgroundColor));
        }
        String lineColor = data.lineColor;
        if (!TextUtils.isEmpty(lineColor)) {
            lineView.setBackgroundColor(ColorUtils.parseColor(lineColor));
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }


    @Override
    public View bindView(DescModel data) {

        View view = null;
        // Unlike the other holders, a null or mismatched model yields null here rather than an
        // empty view.
        if (data == null || (!(data instanceof DescTitleModel))) {
            return view;
        }
        DescTitleModel desc = (DescTitleModel) data;

        String textColorStr = desc.textColor;
        String lineColor = desc.lineColor;

        if (!TextUtils.isEmpty(textColorStr)) {
            titleView.setTextColor(ColorUtils.parseColor(textColorStr));
        }
        if (!TextUtils.isEmpty(lineColor)) {
            lineView.setBackgroundColor(ColorUtils.parseColor(lineColor));
        }
        String title = desc.title;
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        applyTitleStyle(desc);
        view = root;
        return view;
    }
}
