/*
 * RecyclerView adapter for the communities of a region. Each row shows the community name, with a
 * fixed prefix when it is the user's current community according to CommunityInfoManager, its post
 * count and up to three preview images. A tap routes to a community/sub URI carrying the row's id
 * and name, and sends a trace event. The model list is set from outside and is read by position.
 */
package com.taobao.cun.bundle.community.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.CunAppContext;
import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.manager.CommunityInfoManager;
import com.taobao.cun.bundle.community.model.RegionCommunityModel;
import com.taobao.cun.bundle.community.util.CommunityUtUtil;
import com.taobao.cun.bundle.community.util.CommunityUtil;
import com.taobao.cun.ui.UIHelper;

import java.util.List;

public class CommunityRecycleAdapter extends RecyclerView.Adapter {

	private List<RegionCommunityModel> models;
	
	private Context context;
	private LayoutInflater inflater;
	
	public CommunityRecycleAdapter(Context context){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Stores the reference without notifying, so callers must call a notify method afterwards.
	 */
	public void setModels(List<RegionCommunityModel> models) {
		this.models = models;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.layout_community_region_inner_item, parent,false);
		return new MyHolder(context,view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// A null entry is not bound, so the holder keeps the state of its previous bind.
		RegionCommunityModel model = this.models.get(position);
		
		if(model != null){
			((MyHolder)holder).bind(model);
		}
	}

	@Override
	public int getItemCount() {
		return this.models == null ? 0 : this.models.size();
	}

    /**
     * Each holder is its own click listener and remembers the last bound model for onClick.
     */
    public static class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		private Context context;
    	
		private TextView nameView;
		private TextView infoView;
		
		private ImageView firstPhotoView;
		private ImageView secondPhotoView;
		private ImageView thirdPhotoView;
		
		private RegionCommunityModel model;
    	
		public MyHolder(Context context,View view) {
			super(view);
			
			this.context = context;
			
			view.setOnClickListener(this);
			this.nameView = (TextView) view.findViewById(R.id.community_name);
			this.infoView = (TextView) view.findViewById(R.id.community_info);
			
			this.firstPhotoView = (ImageView) view.findViewById(R.id.community_photo_first);
			this.secondPhotoView = (ImageView) view.findViewById(R.id.community_photo_second);
			this.thirdPhotoView = (ImageView) view.findViewById(R.id.community_photo_third);
			
			view.setOnClickListener(this);
		}

		public void bind(RegionCommunityModel model) {
			this.model = model;
			
			// A null id never matches, so such a row shows the plain name.
			if(model.id != null && model.id.equals(CommunityInfoManager.getInstance().getCommunityId())){
				this.nameView.setText("您所在的"+model.name);
			}else{
				this.nameView.setText(model.name);
			}
			
			this.infoView.setText("发布帖子 "+model.discussCount);
			
			// All three slots are reset to the empty placeholder first. Holders are recycled, so a
			// row with fewer images would otherwise keep images from an earlier row.
			firstPhotoView.setImageResource(R.drawable.cmm_region_list_none);
			secondPhotoView.setImageResource(R.drawable.cmm_region_list_none);
			thirdPhotoView.setImageResource(R.drawable.cmm_region_list_none);
			
			// getWidth() is 0 before the first layout pass, so the 86dp fallback sets the square
			// load size until the view has been measured.
			int photoWidth = firstPhotoView.getWidth();
			if(photoWidth <= 0){
				photoWidth = UIHelper.dpToPx(context, 86.0F);
			}

			// One image fills the first slot, two fill the first two, and three or more fill all
			// three slots, ignoring any beyond the third. A null or blank URL leaves its slot on
			// the placeholder.
			if(model.discussImages != null && model.discussImages.size() > 0){
				if(model.discussImages.size() == 1){
					String firstImage = model.discussImages.get(0);
					if(firstImage != null && firstImage.trim().length() != 0){
						CommunityUtil.loadImage(firstPhotoView, firstImage,photoWidth,photoWidth,R.drawable.cmm_image_placeholder_common);
					}
				}else if(model.discussImages.size() == 2){
					String firstImage = model.discussImages.get(0);
					if(firstImage != null && firstImage.trim().length() != 0){
						CommunityUtil.loadImage(firstPhotoView, firstImage,photoWidth,photoWidth,R.drawable.cmm_image_placeholder_common);
					}
					
					String secondImage = model.discussImages.get(1);
					if(secondImage != null && secondImage.trim().length() != 0){
						CommunityUtil.loadImage(secondPhotoView, secondImage,photoWidth,photoWidth,R.drawable.cmm_image_placeholder_common);
					}
				}else if(model.discussImages.size() >= 3){
					String firstImage = model.discussImages.get(0);
					if(firstImage != null && firstImage.trim().length() != 0){
						CommunityUtil.loadImage(firstPhotoView, firstImage,photoWidth,photoWidth,R.drawable.cmm_image_placeholder_common);
					}
					
					String secondImage = model.discussImages.get(1);
					if(secondImage != null && secondImage.trim().length() != 0){
						CommunityUtil.loadImage(secondPhotoView, secondImage,photoWidth,photoWidth,R.drawable.cmm_image_placeholder_common);
					}
					
					String thirdImage = model.discussImages.get(2);
					if(thirdImage != null && thirdImage.trim().length() != 0){
						CommunityUtil.loadImage(thirdPhotoView, thirdImage,photoWidth,photoWidth,R.drawable.cmm_image_placeholder_common);
					}
				}
			}
		}

		@Override
		public void onClick(View v) {
			if(model != null){
				 // Builds a URI with the app id as scheme, "community/sub" as authority and
				 // communityId and communityName as query parameters. Uri.Builder encodes the
				 // values.
				 String subLocalUrl = (new Uri.Builder()).scheme(CunAppContext.getAppId())
							.authority("community/sub").appendQueryParameter("communityId", model.id)
							.appendQueryParameter("communityName", model.name)
							.build().toString();
				 
				BundlePlatform.route(context, subLocalUrl);
				CommunityUtUtil.sendTrace("Page_CunCommunityRegion", "EnterSubFromRegion");
			}
		}
    }
}
