/*
 * List row holder that shows two items side by side from an ItemData pair. createView inflates the
 * two-cell row once and caches the looked-up child views in a ViewHolder stored as the row's tag;
 * on recycled rows it reads them back from the tag. It then squares each image to its measured
 * width and hands each side's item to bindData, which subclasses override to fill the cell.
 * loadImage lets subclasses request images resized to a single width that is cached per holder.
 */
package com.taobao.cun.bundle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar2;
import com.taobao.cun.CunAppActivitiesManager;
import com.taobao.cun.ui.R;
import com.taobao.cun.ui.UIHelper;
import com.taobao.cun.util.Logger;
import com.taobao.cun.util.TaobaoImageUtil;
import com.taobao.uikit.extend.feature.view.TUrlImageView;

public class BaseItemHolder<K> extends ItemHolder<ItemData<K>> {


	/**
	 * Views of one cell, looked up once by bindCell and reused for every item later shown in that
	 * cell.
	 */
	protected static class HolderCell {
		public View itemView;
		public TextView title;
		public TUrlImageView image;
		public TextView price;
		public TextView saleCount;
		public TUrlImageView tmallLogo;
	}

	protected static class ViewHolder {

		public HolderCell left;
		public HolderCell right;

	}
	
	/**
	 * Listener stored for subclasses; createView itself attaches it to no view.
	 */
	public View.OnClickListener clickListener;

	public BaseItemHolder(ItemData<K> data,View.OnClickListener clickListener) {
		super(data);
		this.clickListener=clickListener;
	}

	@Override
	public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		ViewHolder holder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_row, null);
			
			holder = new ViewHolder();
			holder.left = new HolderCell();
			holder.right = new HolderCell();

			bindCell(holder.left, convertView.findViewById(R.id.rfq_quote_array_item_left));
			bindCell(holder.right, convertView.findViewById(R.id.rfq_quote_array_item_right));

			// Tagging the row lets a recycled convertView skip the findViewById lookups, and the
			// else branch relies on this tag being a ViewHolder.
			convertView.setTag(holder);
		} else {
			Logger.logVerbose("SearchItem", "get convertView!!");
			holder = (ViewHolder) convertView.getTag();
		}

		if (holder != null) {
			// Widths are 0 before the first layout pass, so squaring only happens once both images
			// are measured. For example, a 360px-wide image gets 360x360 params.
			if (holder.left.image.getWidth() > 0 && holder.right.image.getWidth() > 0) {
				holder.left.image.setLayoutParams(UIHelper.obtainFrameLayoutParams(holder.left.image.getWidth(),
						holder.left.image.getWidth()));
				holder.right.image.setLayoutParams(UIHelper.obtainFrameLayoutParams(holder.right.image.getWidth(),
						holder.right.image.getWidth()));
			}

			// The item is passed both as data and as tag, so subclasses can attach it to the
			// cell's views.
			bindData(getData().left, holder.left,  getData().left);
			bindData(getData().right, holder.right, getData().right);
		}

		
		return convertView;
	}
	
	/**
	 * Pixel width used for resized image URLs. It is 0 until the first loadImage call and then
	 * stays fixed for this holder.
	 */
	private int imageWidth;
	public void loadImage(TUrlImageView image,String url){
		if (imageWidth <= 0) {
			int width = image.getWidth();
			if(width <=0){
				// For an unmeasured image, fall back to half the top activity's screen width, e.g.
				// 1080 >> 1 = 540, one of the row's two cells.
				width =(UIHelper.getScreenWidth(CunAppActivitiesManager.getTopActivity()))>>1;				
			}
			imageWidth = width;
		}

		image.setImageUrl(TaobaoImageUtil.resizeUrlPx(url,imageWidth));
	}

	private void bindCell(HolderCell cell, View itemView) {
		dex2jar2.b(dex2jar2.a() ? 1 : 0);
		cell.itemView = itemView;
		cell.title = (TextView) cell.itemView.findViewById(R.id.rfq_quote_array_item_text);
		cell.image = (TUrlImageView) cell.itemView.findViewById(R.id.rfq_quote_array_item_img);
		cell.tmallLogo=(TUrlImageView) cell.itemView.findViewById(R.id.tmall_logo);
		cell.price = (TextView) cell.itemView.findViewById(R.id.price);
		cell.saleCount = (TextView) cell.itemView.findViewById(R.id.sale_count);
	}

	/**
	 * Empty hook that subclasses override to fill the cell's views from data. It is called once
	 * per side on every createView.
	 */
	public  void bindData(K data, HolderCell cell,Object tag) {
	
	}

}
