/*
 * Adapter for the photo grid of the publish screen, backed by a list of
 * CommunityPublishActivity.PhotoBean set from outside. New rows are inflated through
 * ViewHolder.createView, and recycled rows reuse the holder kept in their tag and only rebind the
 * photo URI. The entry whose path equals the add-photo icon's resource URI acts as the add button
 * and is drawn without the delete mark.
 */
package com.taobao.cun.bundle.community.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.taobao.cun.bundle.community.R;
import com.taobao.cun.bundle.community.ui.activity.CommunityPublishActivity;
import com.taobao.cun.bundle.community.ui.view.SquareImageView;
import com.taobao.cun.bundle.community.util.CommunityCommonUtil;

import java.util.List;

public class CommunityPhotoSelectAdapter extends BaseAdapter{

	private Context context;
	
	private List<CommunityPublishActivity.PhotoBean> photos;
	
	public CommunityPhotoSelectAdapter(Context context){
		this.context = context;
	}
	
	/**
	 * Keeps the caller's list reference. The grid updates only after the caller calls
	 * notifyDataSetChanged.
	 */
	public void setPhotos(List<CommunityPublishActivity.PhotoBean> photos) {
		this.photos = photos;
	}

	@Override
	public int getCount() {
		// With no list set, the grid is empty.
		return photos == null ? 0 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they are not stable when photos are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;

		// A new row is inflated and bound inside createView. A recycled row reuses the holder
		// stored in its tag and only rebinds the photo.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = viewHolder.createView(context,
					photos.get(position).photoUriPath, parent);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			viewHolder.bindPhoto(photos.get(position).photoUriPath);
		}

		return convertView;
	}

	class ViewHolder {
		private SquareImageView photoView;
		private ImageView deleteFlagView;

		private ViewHolder() {
		}

		public View createView(Context context, String photoUriPath,
				ViewGroup parent) {

			View convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_community_photo_item, parent,false);

			photoView = (SquareImageView) convertView.findViewById(R.id.photo);
			deleteFlagView = (ImageView) convertView.findViewById(R.id.photo_delete_flag);

			bindPhoto(photoUriPath);

			return convertView;
		}

		public void bindPhoto(String photoUriPath) {
			photoView.setImageURI(Uri.parse(photoUriPath));
			// Only the entry equal to the add-photo icon's resource URI hides the delete flag.
			// Every other photo, and a null path, shows it.
			if (photoUriPath != null
					&& photoUriPath.equals(CommunityCommonUtil.getResourceUri(
							R.drawable.cmm_add_photo_icon).toString())) {
				deleteFlagView.setVisibility(View.GONE);
			} else {
				deleteFlagView.setVisibility(View.VISIBLE);
			}
		}
	}
}
