/*
 * Renders the header of a detail page, with a title, a date line and a read count, from the title
 * model. The base constructor builds the item view from the parent and layout id, and the three
 * TextViews are then looked up once. bind copies model fields into them and skips empty ones.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoDetailTitleModel;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class AgricultureInfoDetailTitleProvider implements IComponentHolderProvider {

    @Override
    public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
        // Unlike the other providers, no inflation happens here. The holder's base constructor is
        // given the parent and the layout id.
        return new AgricultureInfoDetailTitleHolder(viewGroup);
    }

    public class AgricultureInfoDetailTitleHolder extends BaseViewHolder<AgricultureInfoDetailTitleModel> {

        private TextView readCountView;
        private TextView titleView;
        private TextView dateView;

        public AgricultureInfoDetailTitleHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.cun_agriculture_holder_information_detail_title);

            readCountView = (TextView) this.itemView.findViewById(R.id.cun_agriculture_info_detail_read_count);
            titleView = (TextView) this.itemView.findViewById(R.id.cun_agriculture_info_detail_title);
            dateView = (TextView) this.itemView.findViewById(R.id.cun_agriculture_info_detail_date);
        }

        @Override
        public void bind(int i, ComponentDataWrapper<AgricultureInfoDetailTitleModel> componentDataWrapper,
                         IComponentFeature iComponentFeature) {
            // Null data leaves the views untouched, so a reused holder keeps its previous header.
            if (componentDataWrapper.getData() == null) {
                return;
            }
            // Empty content or subtitle is skipped rather than cleared, so older text can remain
            // on a reused holder.
            if (!TextUtils.isEmpty(componentDataWrapper.getData().getContent())) {
                titleView.setText(componentDataWrapper.getData().getContent());
            }
            if (!TextUtils.isEmpty(componentDataWrapper.getData().getSubtitle())) {
                dateView.setText(componentDataWrapper.getData().getSubtitle());
            }
            // The read count comes from the model's title field, and the view shows 0 when that
            // field is empty.
            if (TextUtils.isEmpty(componentDataWrapper.getData().getTitle())) {
                readCountView.setText(0 + "");
            } else {
                readCountView.setText(componentDataWrapper.getData().getTitle());
            }
        }

        @Override
        public void recycle() {

        }
    }
}
