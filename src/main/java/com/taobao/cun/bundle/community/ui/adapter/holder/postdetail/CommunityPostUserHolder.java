/*
 * Shows the post author's avatar, name, time and location, and opens the post's community when the
 * location is tapped. bindData stores the model, fills the text views and wires the location views
 * to this holder only when a location is present. onClick then picks a route. If the post's
 * community matches the one from CommunityInfoManager, it goes to the home screen's community tab;
 * any other community goes to a sub-community page.
 */
package com.taobao.cun.bundle.community.ui.adapter.holder.postdetail;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.message.SwitchOfficialMessage;
import com.taobao.cun.bundle.community.ui.adapter.holder.ICommunityViewHolder;
import com.taobao.cun.bundle.community.ui.adapter.model.postdetail.CommunityPostUserModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.StringUtil;

public class CommunityPostUserHolder implements View.OnClickListener,ICommunityViewHolder<CommunityPostUserModel>  {
	private CommunityPostUserModel model;
	private ImageView avatar;
	private TextView location;
	private TextView postTime;
	private TextView userName;
	private ImageView locationIcon;
	private Context context;
	private View rootView;
	
	@Override
	public View createView(Context context, ViewGroup parent) {
		this.context = context;
		rootView = LayoutInflater.from(context).inflate(R.layout.layout_community_post_user_item, parent, false);
		avatar = (ImageView) rootView.findViewById(R.id.user_avatar);
		userName = (TextView) rootView.findViewById(R.id.user_name);
		postTime = (TextView) rootView.findViewById(R.id.post_time);
		location = (TextView) rootView.findViewById(R.id.location);
		locationIcon = (ImageView) rootView.findViewById(R.id.location_img);
		return rootView;
	}

	@Override
	public void bindData(int position,CommunityPostUserModel model) {
		this.model = model;
		userName.setText(this.model.userName);
		postTime.setText(this.model.postTime);
		// The location text is set even when blank; only the icon and the click handling depend on
		// its content.
		location.setText(this.model.location);
		// With a null avatar URL no load is started and the default avatar shows.
		if (this.model.avatarUrl != null) {
			CommunityUtil.loadImage(avatar, this.model.avatarUrl,UIHelper.toPixels(52, context.getResources()),UIHelper.toPixels(52, context.getResources()),R.drawable.avatar_defaut);
		}else{
			avatar.setImageResource(R.drawable.avatar_defaut);
		}
		
		// A null or whitespace-only location hides the icon and removes both listeners, so taps on
		// the location do nothing.
		if (this.model.location == null || this.model.location.trim().length() == 0){
			locationIcon.setVisibility(View.GONE);
			locationIcon.setOnClickListener(null);
			location.setOnClickListener(null);
		}else{
			locationIcon.setVisibility(View.VISIBLE);
			locationIcon.setOnClickListener(this);
			location.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.location || v.getId() == R.id.location_img){//打开帖子对应的社区
			// A location without a community id ignores the tap and tracks nothing.
			if (StringUtil.isEmpty(model.communityId)){
				return;
			}
			
			CommunityUtUtil.trackClick("Page_CunCommunityPostDetail", "EntrySubCommunityByDetail");
			
			Uri.Builder builder = new Uri.Builder();
			
			// equals is called on model.communityId, which has passed the StringUtil.isEmpty check
			// above.
			if (model.communityId.equals(CommunityInfoManager.getInstance().getCommunityId())){//打开首页tab的社区频道
				// This builds "<scheme>://home?tabIndex=2" with the scheme from CunAppContext,
				// then posts SwitchOfficialMessage through BundlePlatform after routing.
				String uriResult = builder.scheme(CunAppContext.getScheme()).authority("home")
						.appendQueryParameter("tabIndex", "2").build().toString();
				BundlePlatform.route(context, uriResult);
				
				BundlePlatform.postMessage(new SwitchOfficialMessage());
			}else{
				// Here the authority itself contains a slash, and appendQueryParameter
				// percent-encodes both query values; for example, a space in the name becomes %20.
				String uriResult = builder.scheme(CunAppContext.getScheme()).authority("community/sub")
						.appendQueryParameter("communityId", model.communityId)
						.appendQueryParameter("communityName", model.location).build().toString();
				
				BundlePlatform.route(context, uriResult);
			}
		}
	}
}
