/*
 * Shows up to four plugin tiles, each an icon with a caption, and routes a tap to the tile's uri.
 * createView wraps the four layout slots in BoxCellView helpers, in order, and then binds. bind
 * hides every slot, then shows and fills the leading ones from the model's cells and stores each
 * cell as its view's tag. onClick reads that tag back, sets a page trace property and routes to
 * the cell's uri.
 */
package com.taobao.cun.bundle.personalcenter.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.trace.TraceService;
import com.taobao.cun.bundle.personalcenter.R;
import com.taobao.cun.bundle.personalcenter.model.component.BoxCellModel;
import com.taobao.cun.bundle.personalcenter.model.component.ICellModel;
import com.taobao.cun.bundle.personalcenter.util.UserCenterImgUtil;
import com.taobao.cun.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务插件
 *
 */
public class BoxCellHolder implements View.OnClickListener, IViewHolder {

	private RelativeLayout boxCell1;
	private RelativeLayout boxCell2;
	private RelativeLayout boxCell3;
	private RelativeLayout boxCell4;

	/**
	 * Filled by createView in slot order, one to four. bind pairs cell i with entry i.
	 */
	private List<BoxCellView> cellViews = new ArrayList<BoxCellView>();

	@Override
	public View createView(Context context, ICellModel cellModel,
			ViewGroup parentView) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.layout_usercenter_component_box, parentView, false);
		boxCell1 = (RelativeLayout) rootView.findViewById(R.id.box_cell_1);
		boxCell2 = (RelativeLayout) rootView.findViewById(R.id.box_cell_2);
		boxCell3 = (RelativeLayout) rootView.findViewById(R.id.box_cell_3);
		boxCell4 = (RelativeLayout) rootView.findViewById(R.id.box_cell_4);

		BoxCellView boxCellView1 = new BoxCellView(boxCell1);
		BoxCellView boxCellView2 = new BoxCellView(boxCell2);
		BoxCellView boxCellView3 = new BoxCellView(boxCell3);
		BoxCellView boxCellView4 = new BoxCellView(boxCell4);

		cellViews.add(boxCellView1);
		cellViews.add(boxCellView2);
		cellViews.add(boxCellView3);
		cellViews.add(boxCellView4);

		bind(cellModel);
		return rootView;
	}

	@Override
	public void bind(ICellModel cellModel) {
		if(cellModel != null) {
			BoxCellModel boxCellModel = (BoxCellModel) cellModel;
			List<BoxCellModel.BoxCell> boxCells = boxCellModel.cells;

			// Hiding every slot first clears tiles left from an earlier bind that had more cells.
			// INVISIBLE keeps their space in the layout.
			for(BoxCellView cv : cellViews) {
				cv.rootView.setVisibility(View.INVISIBLE);
			}

			if(boxCells != null && boxCells.size() > 0) {
				// only as many cells as the layout provides views for
				int size = Math.min(boxCells.size(), cellViews.size());
				// With six cells only the first four are shown. With two cells, slots three and
				// four stay invisible.
				for(int i = 0; i < size; i ++) {
					BoxCellView cv = cellViews.get(i);
					cv.rootView.setVisibility(View.VISIBLE);

					BoxCellModel.BoxCell boxCell = boxCells.get(i);
					if(cv != null) {
						UserCenterImgUtil.loadImage(cv.iconView, boxCell.icon,R.drawable.userinfo_default_icon);
						cv.titleView.setText(boxCell.subtitle);
						// The tag carries the cell to onClick, so one listener serves all four
						// tiles.
						cv.rootView.setTag(boxCell);
						cv.rootView.setOnClickListener(this);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		Logger.logVerbose("BoxCellHolder", "id = " + v.getId());

		BoxCellModel.BoxCell cell = (BoxCellModel.BoxCell) v.getTag();
		// Only tiles tagged in bind get this listener. A null tag skips both tracing and routing.
		if(cell != null) {
			TraceService traceService = BundlePlatform.getService(TraceService.class);
			// The property value is "Plugin" followed by cell.title, while the log line and the
			// tile caption use subtitle.
			traceService.setPageProperty("Page_CunPerson", "Plugin" + cell.title);
			Logger.logVerbose("BoxCellHolder", "click cell,uri = " + cell.uri + ",title = " + cell.subtitle);
			BundlePlatform.route(v.getContext(), cell.uri);
		}
	}

	class BoxCellView {
		public View rootView;
		public ImageView iconView;
		public TextView titleView;
		public BoxCellView(View rootView) {
			this.rootView = rootView;
			iconView = (ImageView) rootView.findViewById(R.id.iconUrl);
			titleView = (TextView) rootView.findViewById(R.id.title);
		}
	}
}
