/*
 * Shows one post from an AgricultureInfotextModel as title, date and read count, with no
 * thumbnail. createHolder builds a new holder on each call, the constructor finds the views, bind
 * keeps the wrapper, model and position and fills the views, and a click forwards the kept values
 * to the model's itemClickListener.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.information;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfotextModel;
import com.taobao.cun.bundle.community.ui.view.FlagSpan;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class AgricultureInfoTextItemProvider implements IComponentHolderProvider {
	
	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup parent) {
		return new CommunityTextPostItemHolder(parent);
	}
	
	public class CommunityTextPostItemHolder extends BaseViewHolder<AgricultureInfotextModel> implements View.OnClickListener {
        private TextView titleView;
        private TextView dateView;
        private TextView readCountView;

        private AgricultureInfotextModel model;
        private ComponentDataWrapper dataWrapper;
        private int position;
        
        /**
         * Unlike the image holder it needs no Context, since nothing here is sized in pixels.
         */
        public CommunityTextPostItemHolder(ViewGroup parent) {
            super(parent, R.layout.cun_agriculture_holder_information_text_item);
            bindViews();
        }

        private void bindViews() {
            titleView = (TextView) itemView.findViewById(R.id.title);        
            dateView = (TextView) itemView.findViewById(R.id.cun_agriculture_info_date);
            readCountView = (TextView) itemView.findViewById(R.id.cun_agriculture_info_read_count);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(int position, ComponentDataWrapper<AgricultureInfotextModel> dataWrapper, IComponentFeature feature) {
            // Null input is skipped, so the views keep showing whatever was bound last.
            if (dataWrapper != null && dataWrapper.getData() != null) {
                this.dataWrapper = dataWrapper;
                model = dataWrapper.getData();
                this.position = position;
                titleView.setText(buildTitle());
                dateView.setText(model.date);
                // A missing or empty readCount displays as the literal 0 plus the suffix rather
                // than an empty field.
                if(TextUtils.isEmpty(model.readCount)){
                	readCountView.setText("0 阅读");
                } else {
                	readCountView.setText(model.readCount + " 阅读");
                }
            }
        }

        private SpannableStringBuilder buildTitle() {
            // Example: topLevel 1 and title T give one flag character, a space, then T, with the
            // FlagSpan on the first character only; the span is exclusive on both ends, so it does
            // not grow when text is inserted at its edges.
            if (model.topLevel > 0) {
                FlagSpan topFlag = new FlagSpan(0xFF00C248, 0xFF00C248);
                SpannableStringBuilder ssb = new SpannableStringBuilder("顶 " + model.title);
                ssb.setSpan(topFlag, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ssb;
            } else {
                return new SpannableStringBuilder(model.title);
            }
        }

        @Override
        public void recycle() {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Click type 2 goes out when the clicked view has id community_name and type 1 for any
            // other view; with no listener there is no callback.
            if (model.itemClickListener != null) {
                if (id == R.id.community_name) {
                    model.itemClickListener.onItemClick(2, position, model.post,
                            dataWrapper, this);
                } else {
                    model.itemClickListener.onItemClick(1, position, model.post,
                            dataWrapper, this);
                }
            }
        }
    }
}
