/*
 * Supplies list holders that show one post from an AgricultureInfoImgModel as title, date, read
 * count and thumbnail. The constructor sizes the image and finds the views once; bind keeps the
 * model, wrapper and position and fills the views; a later click passes those kept values to the
 * model's itemClickListener.
 */
package com.taobao.cun.bundle.agriculture.ui.dynamic.holder.information;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.agriculture.R;
import com.taobao.cun.bundle.agriculture.ui.dynamic.model.AgricultureInfoImgModel;
import com.taobao.cun.bundle.community.ui.view.FlagSpan;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.DynamicUtil;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class AgricultureInfoImgProvider implements IComponentHolderProvider {
	
	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup parent) {
		return new CommunityLeftPostItemHolder(context,parent);
	}
	
	public  class CommunityLeftPostItemHolder extends BaseViewHolder<AgricultureInfoImgModel> implements View.OnClickListener {
        private TextView titleView;
        private ImageView imageView;
        private TextView dateView;
        private TextView readCountView;

        private AgricultureInfoImgModel model;
        private ComponentDataWrapper dataWrapper;
        private int position;

        /**
         * Height-to-width factor for the thumbnail, applied once in the constructor to derive
         * imageHeight.
         */
        private final float imageRatio = 0.77692306F;
	    private int imageWidth;
	    private int imageHeight;
	    
        public CommunityLeftPostItemHolder(Context context,ViewGroup parent) {
            super(parent, R.layout.cun_agriculture_holder_information_img_item);
            imageWidth = UIHelper.toPixels(130, context.getResources());
            // The product is truncated, not rounded: if toPixels gave 100 px, the height would be
            // (int)77.69 = 77 px.
            imageHeight = (int)(imageWidth * imageRatio);
            bindViews();
        }

        private void bindViews() {
            titleView = (TextView) itemView.findViewById(R.id.title);
            imageView = (ImageView) itemView.findViewById(R.id.agriculture_info_img);
            dateView = (TextView) itemView.findViewById(R.id.cun_agriculture_info_date);
            readCountView = (TextView) itemView.findViewById(R.id.cun_agriculture_info_read_count);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bind(int position, ComponentDataWrapper<AgricultureInfoImgModel> dataWrapper, IComponentFeature feature) {
            // A null wrapper or null data leaves the views and kept fields as they were, so a
            // reused holder keeps showing its previous item.
            if (dataWrapper != null && dataWrapper.getData() != null) {
                this.position = position;
                model = dataWrapper.getData();
                this.dataWrapper = dataWrapper;
                titleView.setText(buildTitle());
                dateView.setText(model.date);
                // An empty or null readCount still shows a count, the literal 0 with the same
                // suffix, so the field is never blank.
                if(TextUtils.isEmpty(model.readCount)){
                	readCountView.setText("0 阅读");
                } else {
                	readCountView.setText(model.readCount + " 阅读");
                }
                DynamicUtil.loadImageWithPlaceholder(imageView, model.image, imageWidth, imageWidth,
                        R.drawable.cmm_image_placeholder_common);
            }
        }

        private SpannableStringBuilder buildTitle() {
            // A positive topLevel puts one character and a space before the title, and the
            // FlagSpan covers only index 0 to 1, that single character; zero or negative gives the
            // plain title.
            if (model.topLevel > 0) {
                FlagSpan topFlag = new FlagSpan(0xFF00C248, 0xFF00C248);
                SpannableStringBuilder ssb = new SpannableStringBuilder("顶 " + model.title);
                ssb.setSpan(topFlag, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return ssb;
            } else {
                return new SpannableStringBuilder(model.title);
            }
        }

        /**
         * Nothing is released here; the holder keeps its model and wrapper until the next bind
         * replaces them.
         */
        @Override
        public void recycle() {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Without a listener the click is ignored. The first argument is 2 when the clicked
            // view's id is community_name and 1 otherwise; only itemView registers this listener,
            // so v is that view.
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
