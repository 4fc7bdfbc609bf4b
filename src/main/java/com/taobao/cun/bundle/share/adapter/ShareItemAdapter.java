/*
 * Binds a list of share-channel handlers to RecyclerView rows, each showing the handler's icon and
 * title. The adapter holds the caller's list by reference, so changes to that list appear after a
 * notify call. Each row view is tagged with its handler, so code holding the row view can get the
 * channel back from the tag.
 */
package com.taobao.cun.bundle.share.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.share.R;
import com.taobao.cun.bundle.share.handler.CunBasicShareHandler;

import java.util.List;

public class ShareItemAdapter extends RecyclerView.Adapter{

	/*
	 * 这里将每条渠道的配置项封装在CunBasicShareHandler的对象中
	 */
	private List<CunBasicShareHandler> handlers;

	private LayoutInflater inflater;

	public ShareItemAdapter(Context context, List<CunBasicShareHandler> handlers) {
		// The inflater is fixed to the construction context and reused for every row created
		// later.
		inflater = LayoutInflater.from(context);
		this.handlers = handlers;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = inflater.inflate(R.layout.layout_share_item, null);
		ViewHolder vh = new ViewHolder(view);

		return vh;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		ViewHolder viewHolder = (ViewHolder) holder;

		// The position is assumed to be within the list, because getItemCount reports
		// handlers.size().
		CunBasicShareHandler item = handlers.get(position);

		viewHolder.imageView.setImageResource(item.getIconResId());
		viewHolder.textView.setText(item.getTitle());
		// The tag is the same handler object as item, so itemView.getTag() gives the channel for
		// this row.
		viewHolder.itemView.setTag(handlers.get(position));
	}

	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so the adapter can exist before handlers are supplied,
		// and onBindViewHolder is not reached while it is null.
		return handlers == null ? 0 : handlers.size();
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		public ImageView imageView;
		public TextView textView;

		public ViewHolder(View itemView) {

			super(itemView);

			imageView = (ImageView) itemView.findViewById(R.id.share_image);
			textView = (TextView) itemView.findViewById(R.id.share_text);
		}
	}
}
