/*
 * Builds a size chart from two RecyclerViews in one inflated layout: a vertical title column from
 * the first SizeChartItemModel and a horizontal list of data columns from the rest. bindModel3
 * sizes both from the first item, pads or trims each later item's rowData to match it, and hands
 * the lists to the column adapters. highlightColumn and setShadowVisible act on those adapters
 * afterwards, so they depend on an earlier successful bind.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.android.detail.kit.view.adapter.desc.SizeChartViewAdapter;
import com.taobao.android.detail.kit.view.adapter.desc.SizeChartViewColumnAdapter;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;
import com.taobao.android.detail.sdk.vmodel.desc.base.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.content.SizeChartViewModel;

import java.util.ArrayList;

public class SizeChartViewHolder extends DescViewHolder {
    /**
     * These pixel values are fixed once at class load from dp: minimum widths of 75dp per data
     * column and 90dp for the title column, 38dp per cell, 10dp per character and 5dp cell
     * padding.
     */
    public static final int minColumnWidth = CommonUtils.dpToPixels(75);
    public static final int minTitleColumnWidth = CommonUtils.dpToPixels(90);
    public static final int rowHeight = CommonUtils.dpToPixels(38);
    public static final int charWidth = CommonUtils.dpToPixels(10);
    public static final int cellPadding = CommonUtils.dpToPixels(5);

    private ArrayList<SizeChartItemModel> sizeItems;
    private SizeChartViewColumnAdapter titleColumnAdapter;
    private SizeChartViewAdapter dataColumnAdapter;

    private RelativeLayout rootLayout;

    private RecyclerView titleColumnView;
    private RecyclerView dataColumnView;

    private View shadowView;
	private TextView titleText;

	@Override
	public View makeView(Object vmodel) {
		return bindModel3((DescViewModel) vmodel);
	}

	public SizeChartViewHolder(Context context) {
		super(context);

		rootLayout = (RelativeLayout) inflater.inflate(R.layout.detail_desc_measures_layout, null);
        titleColumnView = (RecyclerView) rootLayout.findViewById(R.id.titleColumn);
        dataColumnView = (RecyclerView) rootLayout.findViewById(R.id.dataColumn);
        shadowView = rootLayout.findViewById(R.id.shadow);
        titleText = (TextView) rootLayout.findViewById(R.id.container_title);
	}

	/**
	 * Expects the view to already carry layout params from inflation; their width and height are
	 * overwritten and over-scroll effects are turned off.
	 */
	private void applyColumnSize(RecyclerView view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
        params.height = height;
        view.setLayoutParams(params);
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	public View bindModel3(DescViewModel vmodel) {
		if (vmodel == null || !(vmodel instanceof SizeChartViewModel)) {
			return new View(context);
		}
        SizeChartViewModel svmodel = (SizeChartViewModel) vmodel;
        sizeItems = svmodel.sizeChartData;
		if (sizeItems == null || 0 == sizeItems.size()){
			return new View(context);
		}

		if (!TextUtils.isEmpty(svmodel.title)) {
			titleText.setText(svmodel.title);
			titleText.setVisibility(View.VISIBLE);
		}

		// The height counts one cell per rowData entry of the first item plus one more; for
		// example 4 entries give 5 cells of 38dp, 190dp in all.
		int columnCount = sizeItems.get(0).rowData.size() + 1;
		int columnHeight = columnCount * rowHeight;

		// The title width is the first item's maxLength in 10dp characters plus 5dp padding on
		// each side, never under 90dp; maxLength 10 gives 110dp, while maxLength 6 gives 70dp and
		// so falls back to 90dp.
		int buf = sizeItems.get(0).maxLength * charWidth + cellPadding * 2;
        int titleColumnWidth = minTitleColumnWidth > buf ? minTitleColumnWidth : buf;

        titleColumnAdapter = new SizeChartViewColumnAdapter(context, sizeItems.get(0));
        titleColumnAdapter.setMinWidth(titleColumnWidth);

        titleColumnView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		applyColumnSize(titleColumnView, titleColumnWidth, columnHeight);
        titleColumnView.setAdapter(titleColumnAdapter);

        ArrayList<SizeChartItemModel> dataColumnItems = new ArrayList<>();

		// align columns
		for (int i = 1; i < sizeItems.size(); i++) {
			SizeChartItemModel item = sizeItems.get(i);
			if (item != null && item.rowData != null) {
                int sz = item.rowData.size();
				// Each data item ends with exactly columnCount - 1 entries, as many as the first
				// item: with 4 there, a 2-entry item gets two empty strings and a 6-entry item
				// loses its last two. The model's lists are changed in place.
				for (int j = sz; j < columnCount - 1; j++) {
					item.rowData.add("");
				}
				for (int j = sz - 1; j >= columnCount - 1; j--) {
					item.rowData.remove(j);
				}
			}
			dataColumnItems.add(item);
		}

		dataColumnAdapter = new SizeChartViewAdapter(context, dataColumnItems);

		// 保证每个数据column的宽度不小于最小宽度
		if (!dataColumnItems.isEmpty()) {
			// The display width left after the title column and shadow is split evenly across the
			// data columns; only when each share is under 75dp is the adapter given a 75dp minimum
			// width.
			Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			int dataColumnWidth = (display.getWidth() - titleColumnWidth - shadowView.getLayoutParams().width)
					/ dataColumnItems.size();
			if (dataColumnWidth < minColumnWidth) {
				dataColumnAdapter.setMinWidth(minColumnWidth);
			}
		}

		// Data columns get the same height as the title column, so their cells line up row for
		// row.
		dataColumnAdapter.setItemHeight(columnHeight);
		dataColumnView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		applyColumnSize(dataColumnView, ViewGroup.LayoutParams.WRAP_CONTENT, columnHeight);
        dataColumnView.setAdapter(dataColumnAdapter);

		return rootLayout;
	}

	public void highlightColumn(int idx) {
		// 如果是外部引用该方法，由于adapter是在绑定vmodel之后才实例化的，因此要判空
        if (sizeItems == null || sizeItems.isEmpty() || sizeItems.get(0).rowData == null) {
        	return;
		}
        // Valid indexes run from 0 to one below the first item's rowData size; any other index is
        // ignored.
        int csz = sizeItems.get(0).rowData.size();
		if (idx < 0 || idx >= csz) {
			return;
		}

        if (titleColumnAdapter != null) {
            titleColumnAdapter.setRecommendation(idx, true);
        }
        if (dataColumnAdapter != null) {
            dataColumnAdapter.setSelectedPosition(idx);
        }
	}

	public void setShadowVisible(boolean visible) {
		if (shadowView != null) {
			shadowView.setVisibility(visible ? View.VISIBLE : View.GONE);
			// Shadow and title-column divider are shown alternately; titleColumnAdapter must
			// already exist, and only a successful bindModel3 creates it.
			titleColumnAdapter.setShowDivider(!visible);
		}
	}
}
