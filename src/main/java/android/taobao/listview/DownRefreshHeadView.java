/*
 * Builds the pull-to-refresh header's view tree in code, with no layout resource. A full-width
 * RelativeLayout holds a centred row with a fixed-size box, where the arrow image is stacked on a
 * progress bar, and the state text to the right of that box. An optional tips view is pinned to
 * the top and the row placed below it; otherwise the row is centred. The getters hand the arrow,
 * spinner and text to the manager, which switches them per state.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * ListView的头部视图类
 * 
 * 
 */

public class DownRefreshHeadView extends LinearLayout {

	/**
	 * Value in dp, multiplied by density to give the text's left margin; it is static and not
	 * final, so a change affects every header built afterwards.
	 */
	public  static  int STATE_ICON_LEFT_PADDING = 36 ;

	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView stateText;
	public  int TIMECOLOR  = 0xb89766 ;

	public DownRefreshHeadView(Context context) {
		super(context);
		buildLayout(context, null, null, null);
	}

	public DownRefreshHeadView(Context context, Drawable drawable,
			ProgressBar progressBar, View refreshTips) {
		super(context);
		buildLayout(context, drawable, progressBar, refreshTips);
	}

	public DownRefreshHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		buildLayout(context, null, null, null);
	}

	/**
	 * Creates the views and sets the fields read by the getters. The two constructors without a
	 * drawable leave the arrow image empty and fall back to a default spinner.
	 */
	private void buildLayout(Context context, Drawable drawable,
							 ProgressBar progressbar, View refreshTips) {
		DisplayMetrics dm = new DisplayMetrics();
		float dpi = getResources().getDisplayMetrics().density;

		// 最外层的布局
		
		RelativeLayout refreshIconContainer = new RelativeLayout(context);
		RelativeLayout layout = new RelativeLayout(context);
		addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// 箭头和状态文字的容器
		refreshIconContainer.setGravity(Gravity.CENTER_HORIZONTAL);

		RelativeLayout.LayoutParams refreshCantainerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// With a tips view, the row is anchored below it by the tips view's id, and the tips view
		// is added at the top of the same layout.
		if (refreshTips != null) {

			refreshCantainerParams.addRule(RelativeLayout.BELOW,
					refreshTips.getId());

		} else {
			// Without a tips view, the row is centred in the outer layout.
			refreshCantainerParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					RelativeLayout.TRUE);
			refreshCantainerParams.addRule(RelativeLayout.CENTER_VERTICAL,
                    RelativeLayout.TRUE);
		}

		refreshCantainerParams
				.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        //开始手动调箭头和菊花的位置
        layout.addView(refreshIconContainer, refreshCantainerParams);
		if (refreshTips != null ) {
			RelativeLayout.LayoutParams tipLayoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			tipLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			tipLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			layout.addView(refreshTips, tipLayoutParams);
		} 
		// box the arrow image view
		FrameLayout arrowImageContainer = new FrameLayout(context);
		// The state text is placed right of this box, so it needs an id among the container's children.
		arrowImageContainer.setId(1);
		// A fixed box of 20 by 50 dp, so 40 by 100 px at density 2; the arrow and spinner share
		// it, so swapping them does not move the text.
		RelativeLayout.LayoutParams arrowContainerParams = new RelativeLayout.LayoutParams(
				(int) (dpi * 20),
				(int) (dpi * 50)
		);
		arrowContainerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				RelativeLayout.TRUE);
		arrowContainerParams.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		refreshIconContainer.addView(arrowImageContainer, arrowContainerParams);

		// create the real arrow image
		arrowImage = new ImageView(context);
		FrameLayout.LayoutParams arrowParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		arrowParams.gravity = Gravity.CENTER;
		arrowImageContainer.addView(arrowImage, arrowParams);
		// The drawable may be null, which leaves the arrow with no image.
		arrowImage.setImageDrawable(drawable);

		// A small platform spinner is used when none was passed in.
		if (progressbar == null) {
			progressbar = new ProgressBar(context, null,
					android.R.attr.progressBarStyleSmall);
		}

		FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		progressBarParams.gravity = Gravity.CENTER;
		arrowImageContainer.addView(progressbar, progressBarParams);
		// Hidden at first; the manager shows it only in the refreshing state.
		progressbar.setVisibility(View.GONE);

		this.progressBar = progressbar;

		// 刷新状态文字的容器
		RelativeLayout refreshStateContainer = new RelativeLayout(context);
		RelativeLayout.LayoutParams refreshStateParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		refreshStateParams.addRule(RelativeLayout.RIGHT_OF,
				arrowImageContainer.getId());
		// At density 2 the 36 dp margin becomes 72 px.
		refreshStateParams.leftMargin = (int) (STATE_ICON_LEFT_PADDING * dpi);
		refreshStateParams.addRule(RelativeLayout.CENTER_VERTICAL);
		refreshIconContainer.addView(refreshStateContainer, refreshStateParams);

		// 刷新状态的具体值
		// set the state text,such as ,pull to refresh and done to refresh
		stateText = new TextView(context);
		// The same label the manager shows for the pull to refresh state.
		stateText.setText("下拉刷新");
		stateText.setTextSize(14f);
		stateText.setTextColor(0xFF000000);//修改颜色
		FrameLayout.LayoutParams refreshStateContentParams = new FrameLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		refreshStateContentParams.gravity = Gravity.CENTER_VERTICAL;
		refreshStateContentParams.gravity = Gravity.CENTER;
		refreshStateContainer.addView(stateText, refreshStateContentParams);

	}

	public ImageView getArrow() {
		return arrowImage;
	}

	public ProgressBar getProgressbar() {
		return progressBar;
	}

	public TextView getrefreshStateText() {
		return stateText;
	}

}
