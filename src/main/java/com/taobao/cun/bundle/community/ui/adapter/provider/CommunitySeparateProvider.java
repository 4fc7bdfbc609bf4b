/*
 * Draws a separator strip whose height, side margins and colour come from the bound model.
 * createHolder inflates the layout and creates the holder, which finds the strip view once. Each
 * bind rewrites the strip's layout params and, when a colour string is given, its background.
 */
package com.taobao.cun.bundle.community.ui.adapter.provider;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunitySeparateModel;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.ui.dynamic.data.ComponentDataWrapper;
import com.taobao.cun.ui.dynamic.framework.BaseViewHolder;
import com.taobao.cun.ui.dynamic.framework.IComponentFeature;
import com.taobao.cun.ui.dynamic.provider.IComponentHolderProvider;

public class CommunitySeparateProvider implements IComponentHolderProvider {

	@Override
	public BaseViewHolder createHolder(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.layout_community_post_gray_separate_item, viewGroup,false);
		return new CommunitySeparateHolder(context,view);
	}
	
	public class CommunitySeparateHolder extends BaseViewHolder<CommunitySeparateModel>{

		private TextView separateView;
		private View rootView;
		private Context context;
		private CommunitySeparateModel model;

		public CommunitySeparateHolder(Context context,View view) {
			super(view);
			this.rootView = view;
			this.context = context;
			initViews();
		}

		public void initViews() {
			separateView = (TextView)rootView.findViewById(R.id.separate_view);
		}

		@Override
		public void bind(int position, ComponentDataWrapper<CommunitySeparateModel> dataWrapper,IComponentFeature feature) {
			model = dataWrapper.getData();
			// The cast requires the strip's parent to be a LinearLayout. The height is pageSize
			// converted with dpToPx, and both side margins are offset converted with toPixels.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)separateView.getLayoutParams();
			layoutParams.height = UIHelper.dpToPx(context,model.pageSize);
			layoutParams.leftMargin = layoutParams.rightMargin = UIHelper.toPixels(model.offset,context.getResources());
			// The params are set again so the view picks up the new height and margins.
			separateView.setLayoutParams(layoutParams);
			// title is parsed with Color.parseColor, for example "#EEEEEE", and a string it cannot
			// parse makes it throw IllegalArgumentException. A null title leaves the background
			// the view already had, whether from the layout or from an earlier bind.
			if(model.title != null)
				separateView.setBackgroundColor(Color.parseColor(model.title));
		}
		
		@Override
		public void recycle() {
			
		}
	}
}
