/*
 * Draws a size chart as a fixed vertical column built from the first item, next to a horizontally
 * scrolling set of data columns built from the remaining items. bindData gives both RecyclerViews
 * the same total height, pads or trims each data item to one value per row label, and sets a
 * minimum data column width when the columns would not fit the screen. highlightColumn skips
 * adapters that are missing, but setShadowVisible uses titleAdapter directly and so needs an
 * earlier bindData that had data.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;
import com.taobao.android.detail.sdk.model.network.size.SizeChartItemModel;

import java.util.ArrayList;

public class SizeChartViewHolder extends DescViewHolder {
    // /////////////////////////////////////////////
    // ///////////////////////常量/////////////////////
    // //////////////////////////////////////////////
    public static final int DATA_COLUMN_WIDTH = UiUtils.dpToPx(75);
    public static final int MIN_TITLE_COLUMN_WIDTH = UiUtils.dpToPx(90);
    public static final int ROW_HEIGHT = UiUtils.dpToPx(38);// 行高固定:
    public static final int LINE_SPACING = UiUtils.dpToPx(10);
    public static final int PADDING = UiUtils.dpToPx(5);


    private ArrayList<SizeChartItemModel> sizeItems;// 所有的行数据
    private SizeChartItemAdapter titleAdapter; // 标题行适配器
    private SizeChartAdapter dataAdapter; // 数据的适配器

    /**
     * Inflated in a field initializer, which runs after the base constructor has set inflater;
     * each holder has one view tree.
     */
    private RelativeLayout root = (RelativeLayout)inflater.inflate(R.layout.detail_desc_measures_layout, null);
    private RecyclerView titleColumn = (RecyclerView) root.findViewById(R.id.titleColumn);
    private RecyclerView dataColumn = (RecyclerView) root.findViewById(R.id.dataColumn);
    private View shadow = root.findViewById(R.id.shadow);
    private TextView titleText = (TextView)root.findViewById(R.id.container_title);

    @Override
	public View createView(Object model) {
        return bindData((DescModel)model);
	}

	public SizeChartViewHolder(Context context) {
		super(context);
    }

	private void setColumnSize(RecyclerView list, int width, int height) {
		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.width = width;
		params.height = height;
		list.setLayoutParams(params);
        // Turns off overscroll effects for both columns.
        list.setOverScrollMode(View.OVER_SCROLL_NEVER);
	}

	public View bindData(DescModel returnObject) {
		if (returnObject != null && returnObject instanceof SizeChartViewModel) {
			SizeChartViewModel model = (SizeChartViewModel)returnObject;
			sizeItems = model.items;
            if (sizeItems != null && sizeItems.size() != 0)
            {
                // The title is shown only when one is given; otherwise its visibility stays as
                // inflated.
                if (!TextUtils.isEmpty(model.showTitle))
                {
                    titleText.setText(model.showTitle);
                    titleText.setVisibility(View.VISIBLE);
                }
                // One row for each value of the first item plus one more, and every column gets
                // this height; for example, 4 values give 5 rows and 5 * ROW_HEIGHT.
                int rows = sizeItems.get(0).values.size()+1;
                int totalHeight = rows * ROW_HEIGHT; //总的高度
                // Width grows with the longest label: with maxTextLength 10, LINE_SPACING 30 px
                // and PADDING 15 px it is 330 px, kept unless MIN_TITLE_COLUMN_WIDTH is wider.
                int titleMinWidth = sizeItems.get(0).maxTextLength * LINE_SPACING + PADDING * 2; // 根据标题的最大长度设置标题列的宽度
                if (MIN_TITLE_COLUMN_WIDTH > titleMinWidth) {
                    titleMinWidth = MIN_TITLE_COLUMN_WIDTH;
                }
                titleAdapter = new SizeChartItemAdapter(context, sizeItems.get(0));
                titleAdapter.setMinWidth(titleMinWidth);
                titleColumn.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                setColumnSize(titleColumn, titleMinWidth, totalHeight);
                titleColumn.setAdapter(titleAdapter);
				// 由于数据可能有问题，因此要兼容一些简单的问题：

				ArrayList<SizeChartItemModel> modelList = new ArrayList<SizeChartItemModel>();
				for (int i = 1; i < sizeItems.size(); i++) {
					SizeChartItemModel itemModel = sizeItems.get(i);
					// 兼容处理,确保数据对齐，防止有的有数据没有数据.或者数据多于列数
					if (itemModel == null || itemModel.values == null) {
						modelList.add(itemModel);
						continue;
					}

					int size = itemModel.values.size();
					// Edits each item's values list in place to exactly rows - 1 entries: with
					// rows 5, an item with two values gains two empty strings, and one with six
					// loses indices 5 and 4.
					for (int j = size; j < rows - 1; j++) {
						itemModel.values.add("");
					}

					for (int j = size - 1; j >= rows - 1; j--) {
						itemModel.values.remove(j);
					}
					modelList.add(itemModel);
				}
				dataAdapter = new SizeChartAdapter(context, modelList);
                // The empty check avoids dividing by zero when only the header item exists.
                if (!modelList.isEmpty()) {
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    int screenWidth = wm.getDefaultDisplay().getWidth();
                    // Screen width left for each data column after the title column and the
                    // shadow, e.g. (1080 - 270 - 30) / 6 = 130 px. A minimum width reaches the
                    // adapter only when this is below DATA_COLUMN_WIDTH.
                    int dataColumnWidth = (screenWidth - titleMinWidth - shadow
                            .getLayoutParams().width) / modelList.size();
                    if (dataColumnWidth < DATA_COLUMN_WIDTH) {
                        // 数据列宽度不能小于最小宽度
                        dataAdapter.setMinWidth(DATA_COLUMN_WIDTH);
                    }
                }

                dataAdapter.setItemHeight(totalHeight);
				dataColumn.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
				// The width wraps its content so that the data can scroll sideways, while the
				// height matches the title column.
				setColumnSize(dataColumn, RecyclerView.LayoutParams.WRAP_CONTENT, totalHeight);
				dataColumn.setAdapter(dataAdapter);

				return root;
			}
		}

		return new View(context);
	}

    /**
     * 高亮显示推荐尺码
     * @param index
     *          推荐尺码所在列
     */
    public void highlightColumn(int index){
        // Returns without change when there is no data, or when the index lies outside 0 to the
        // first item's value count minus one.
        if(sizeItems == null || sizeItems.isEmpty() ||
                sizeItems.get(0).values == null){
            return;
        }

        int colSize = sizeItems.get(0).values.size();
        if(index < 0 || index >= colSize){
            return;
        }

        if(titleAdapter != null){
            titleAdapter.setRecommendation(index, true);
        }

        if(dataAdapter != null){
            dataAdapter.setSelectedPosition(index);
        }
    }

	public void setShadowVisible(boolean visible) {
		if (shadow != null) {
			shadow.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The title divider shows only while the shadow is hidden; titleAdapter is set only by
            // a bindData that had data.
            titleAdapter.setShowDivider(!visible);
		}
	}
}
