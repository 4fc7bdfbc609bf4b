/*
 * Shows seller rating rows in a given container. The constructor inflates a row holder and
 * resolves the colours once. bind accepts only a Component30018. Each of its rating items becomes
 * a TextView whose text is built by buildLabel: title, coloured score, and a badge drawn by
 * RatingLabelSpan.
 */
package unnamed;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.android.detail.kit.R;

public class SellerRatingView {
	private ViewGroup container;

	private View infoView;

	private LinearLayout itemContainer;

	private Application application;

	/**
	 * Shared by every label. The true flag makes the size 11 dip rather than pixels.
	 */
	private static final AbsoluteSizeSpan labelSizeSpan = new AbsoluteSizeSpan(
			11, true);

	private int highColor;

	private int lowColor;

	int whiteColor;

	public SellerRatingView(ViewGroup container) {
		this.container = container;
		this.application = AdapterRegistry.getAppAdapter().getApplication();

		lowColor = this.application.getResources().getColor(
				R.color.detail_shop_low_bg);
		highColor = this.application.getResources().getColor(
				R.color.detail_shop_high_bg);
		whiteColor = this.application.getResources().getColor(
				R.color.detail_white);

		// The layout is inflated with no parent, then added to the container by hand.
		itemContainer = (LinearLayout) LayoutInflater.from(this.application)
				.inflate(R.layout.detail_main_shop_dsr, null);
		this.container.addView(itemContainer);

		infoView = itemContainer
				.findViewById(R.id.detail_main_seller_dsr_info);
	}

	public void setVisibility(int visibility) {
		container.setVisibility(visibility);
	}

	private void bindItems(Component30018 component30018) {
		// Clearing first means binding again replaces the rows instead of adding to them.
		itemContainer.removeAllViews();
		if (component30018 != null && component30018.dsrItems != null) {
			for (SellerNode.DsrItem subDataNode : component30018.dsrItems) {

				// The row text comes from the item that findDsrItem returns for this key, not
				// straight from the iterated item.
				SellerNode.DsrItem originalDsrNode = component30018.findDsrItem(subDataNode.key);

				TextView item = (TextView) LayoutInflater.from(application)
						.inflate(R.layout.detail_main_shop_dsr_item,
								null);
				item.setText(buildLabel(originalDsrNode.title, originalDsrNode.score,
						originalDsrNode.level));
				itemContainer.addView(item);
			}
		} else {
			// With no component or no items, the info view is hidden.
			if (infoView != null) {
				infoView.setVisibility(View.GONE);
			}
		}
	}

	private SpannableString buildLabel(String title, String scoreText,
			int result) {
		int tintScheme;
		String label;
		int labelIcon;
		try {
			// A level of -1 gives the low colour, the green badge and 低. A level of 1 gives the
			// high colour and 高. Any other level, such as 0, gives the high colour and 平.
			if (result == -1) {
				tintScheme = lowColor;
				label = "低";
				labelIcon = R.drawable.detail_shop_hl_green_bg;
			} else if (result == 1) {
				tintScheme = highColor;
				label = "高";
				labelIcon = R.drawable.detail_shop_hl_bg;
			} else {
				tintScheme = highColor;
				label = "平";
				labelIcon = R.drawable.detail_shop_hl_bg;
			}
		} catch (Exception e) {
			scoreText = "--";
			tintScheme = highColor;
			label = "";
			labelIcon = R.drawable.detail_shop_hl_bg;
		}

		ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(
				tintScheme);

		String prefix = title + " ";
		SpannableString spannable;
		if (TextUtils.isEmpty(label)) {
			spannable = new SpannableString(prefix + scoreText);
			int spanStart = prefix.length();
			int spanEnd = spanStart + scoreText.length();

			spannable.setSpan(foregroundSpan, spanStart, spanEnd,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			// Take title "Service", score "4.8" and level 1. The text is "Service 4.8高". Chars 8
			// to 11 take the high colour, and char 11 to 12 gets the 11 dip size and the badge
			// image.
			spannable = new SpannableString(prefix + scoreText + label);
			int spanStart = prefix.length();
			int spanEnd = spanStart + scoreText.length();

			spannable.setSpan(foregroundSpan, spanStart, spanEnd,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			spanStart = spanEnd;
			spanEnd += label.length();

			Drawable drawable = application.getResources().getDrawable(
					labelIcon);
			// Sets the badge to a UiUtils.dp14 square, whatever the drawable's own size.
			drawable.setBounds(0, 0, UiUtils.dp14, UiUtils.dp14);

			spannable.setSpan(labelSizeSpan, spanStart, spanEnd,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The image span covers the label character and redraws that text on top of the badge.
			spannable.setSpan(new RatingLabelSpan(this,drawable,
					ImageSpan.ALIGN_BOTTOM, label), spanStart, spanEnd,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		}
		return spannable;

	}

	/**
	 * Returns false, and leaves the views unchanged, when the component is null or not a
	 * Component30018.
	 */
	public boolean bind(BaseComponentModel component) {
		Component30018 componentData = null;
		if (component != null) {
			if (component instanceof Component30018) {
				componentData = (Component30018) component;
			}
		}
		if (componentData == null)
			return false;
			
		this.bindItems(componentData);
		return true;
	}

}
