/*
 * Backs a list of photo albums in which each row shows an album name and its picture count, taken
 * from two parallel lists supplied at construction. Position serves as both the list index and the
 * item id. Rows are inflated once and then reused through a Holder kept in the view's tag.
 * Rendering a row also runs a MediaStore image query keyed by that row's album name.
 */
package com.taobao.uikit.extend.component.activity.album.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.uikit.extend.R;

import java.util.ArrayList;
import java.util.List;

public class CatalogItemAdapter extends BaseAdapter {
	/**
	 * These are parallel lists: count i belongs to name i, and the counts list needs at least as
	 * many entries as the names list, because getCount uses only the names' size.
	 */
	private List<String> albumNames;
	private List<Integer> albumCounts;
	private Context context;
	private LayoutInflater inf;

	public CatalogItemAdapter(Context c, List<String> names, List<Integer> ls) {
		albumNames = names;
		albumCounts = ls;
		context = c;
		inf = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return albumNames.size();
	}

	@Override
	public Object getItem(int position) {
		return albumNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		Holder holder;
		// A null convertView means no recycled row is available, so the child views of the new row
		// are looked up once and cached in its tag, letting the else branch skip findViewById.
		if (convertView == null) {
			convertView = inf
					.inflate(R.layout.uik_album_catalog_item_layout, parent,
							false);
			holder = new Holder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.catalog_name);
			holder.countView = (TextView) convertView
					.findViewById(R.id.num_count);
			holder.coverView = (ImageView) convertView
					.findViewById(R.id.img_album_cover);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.nameView.setText(albumNames.get(position));
		Log.v("CatelogItemAdapter", "" + albumNames);
		String name = albumNames.get(position);
		queryImagePaths(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name);
		holder.countView.setText(String.valueOf(albumCounts.get(position)));
		return convertView;
	}

	// 根据筛选条件返回图片路径集合
	private List<String> queryImagePaths(Uri uri, String mBucketName) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		List<String> imageList = new ArrayList<String>();
		ContentResolver mContentResolver = context.getContentResolver();
		Cursor cursor = null;
		// A non-empty name matches any JPEG or PNG whose path contains it anywhere, so Camera
		// becomes the pattern %Camera%. A null or empty name instead selects every JPEG or PNG
		// whose path lacks com.example.gallery. Both branches sort newest-modified first.
		if (mBucketName != null && !mBucketName.equals("")) {
			cursor = mContentResolver
					.query(uri,
							null,
							MediaStore.Images.Media.DATA + " like ? and ("
									+ MediaStore.Images.Media.MIME_TYPE
									+ "=? or "
									+ MediaStore.Images.Media.MIME_TYPE
									+ "=?)", new String[] { "%" + mBucketName
									+ "%", "image/jpeg", "image/png" },
							MediaStore.Files.FileColumns.DATE_MODIFIED
									+ " desc");
		} else {
			cursor = mContentResolver
					.query(uri,
							null,
							MediaStore.Images.Media.DATA + " not like ? and ("
									+ MediaStore.Images.Media.MIME_TYPE
									+ "=? or "
									+ MediaStore.Images.Media.MIME_TYPE
									+ "=?)",
							new String[] { "%com.example.gallery%", "image/jpeg",
									"image/png" },
							MediaStore.Files.FileColumns.DATE_MODIFIED
									+ " desc");
		}
		Log.v("CatelogItemAdapter",
				"path count:" + String.valueOf(cursor.getCount()));
		// Collects the DATA column, the file path, of each row in the cursor's sort order.
		while (cursor.moveToNext()) {
			imageList.add(cursor.getString(cursor
					.getColumnIndex(MediaStore.Images.Media.DATA)));
		}
		cursor.close();
		return imageList;
	}

	/**
	 * Caches a row's child views so that reused rows skip view lookups, and its private
	 * constructor limits creation to this adapter.
	 */
	static class Holder {
		public TextView nameView, countView;
		public ImageView coverView;

		private Holder() {
		}
	}
}
