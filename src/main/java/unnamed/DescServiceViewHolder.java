/*
 * Shows one service entry as an icon, title, subtitle and tips taken from an IconTitleViewModel,
 * and routes a tap to ServiceClickListener when a jump URL is present. The layout is inflated once
 * per holder, and bindData rewrites each field on every call, so reused views carry no values from
 * an earlier model.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

public class DescServiceViewHolder extends DescViewHolder {
    /**
     * Field initializers run after the base constructor, so the inherited inflater is ready here;
     * the child views are looked up once and then reused.
     */
    private View rootView = inflater.inflate(R.layout.detail_desc_miaoshifu, null);
    private AliImageView iconView = (AliImageView)rootView.findViewById(R.id.icon);
    private TextView titleView = (TextView)rootView.findViewById(R.id.title);
    private TextView subtitleView = (TextView)rootView.findViewById(R.id.subtitle);
    private TextView tipsView = (TextView)rootView.findViewById(R.id.tips);

	@Override
	public View createView(Object model) {
		return bindData((DescModel)model);
	}

	public DescServiceViewHolder(Context context) {
		super(context);
	}

	public View bindData(DescModel model) {
		if(model != null && model instanceof IconTitleViewModel) {
			IconTitleViewModel iconModel = (IconTitleViewModel)model;
			// Empty fields clear the matching reused views.
			if(!TextUtils.isEmpty(iconModel.iconUrl)) {
                ImageLoader.with(context).load(iconView, iconModel.iconUrl);
			} else {
				iconView.setImageDrawable(null);
			}
			if(!TextUtils.isEmpty(iconModel.title)) {
				titleView.setText(iconModel.title);
			} else {
				titleView.setText(null);
			}
			if(!TextUtils.isEmpty(iconModel.subTitle)) {
				subtitleView.setText(iconModel.subTitle);
			} else {
				subtitleView.setText(null);
			}
			if(!TextUtils.isEmpty(iconModel.tips)) {
				tipsView.setText(iconModel.tips);
			} else {
				tipsView.setText(null);
			}
			// The click listener is set only when a jump URL exists; without one the listener is
			// cleared.
			if(!TextUtils.isEmpty(iconModel.jumpUrl)) {
				final String url = iconModel.jumpUrl;

                final IconTitleViewModel item = iconModel;
                // A new listener is made on every bind, holding only this bind's URL and model.
                rootView.setOnClickListener(new ServiceClickListener(this, url, item));
			} else {
				rootView.setOnClickListener(null);
			}

			return rootView;
		}
		// Any other model type gets an empty placeholder view.
		return new View(context);
	}

}
