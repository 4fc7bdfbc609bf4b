/*
 * Shows a count above a title as one two-line text, from a Component48001 model. The count may be
 * formatted compactly, and its line gets a 16dp size and the default text color through shared
 * static spans. A raw count that does not parse to a positive number removes the background and
 * the click listener. An invalid or null component hides the cell and clears its text, as recycle
 * also does.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShopItemView extends BaseCell {

	/**
	 * true makes the size 16dp rather than 16px.
	 */
	private static final AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(16, true);
	private static final ForegroundColorSpan textColorSpan = new ForegroundColorSpan(UiUtils.getResources().getColor(
			R.color.detail_text_default));

	private TextView titleView;
	private LinearLayout rootLayout;

	@Override
	protected void bindModel(BaseComponentModel model) {
		bindItem((Component48001) model);
	}

	public ShopItemView(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		rootLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.detail_main_shop_item, null);

		titleView = (TextView) rootLayout.findViewById(R.id.detail_main_item_tv);
		titleView.setLineSpacing(UiUtils.dp2, 1);
		return rootLayout;
	}

	protected void bindItem(Component48001 component) {
		if (component != null && component.isValid()) {
			rootLayout.setVisibility(View.VISIBLE);
			String title = component.title;
			String number = component.count;
			if (component.formatCount) {
				try {
					int n = Integer.parseInt(number);
					number = CountFormatter.formatCountCompact(n);
				} catch (Throwable e) {
					// If parsing or formatting fails, the raw count string is kept.
					number = component.count;
				}
			}

			String newLine = number + "\n";
			SpannableString text = new SpannableString(newLine + title);
			// The spans cover the count and its newline: for count "35", "35\n" has length 3, so
			// both spans cover indexes 0 to 3.
			text.setSpan(textSizeSpan, 0, newLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.setSpan(textColorSpan, 0, newLine.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// A count, as received, that does not parse to a positive int drops the background and
			// the click handler.
			if (NumberFormatter.parseIntOrZero(component.count) <= 0) {
				rootLayout.setBackgroundResource(0);
				rootLayout.setOnClickListener(null);
			}
			titleView.setText(text);
		} else {
			// An invalid or null component hides the cell and clears its text.
			rootLayout.setVisibility(View.GONE);
			clearItem();
		}
	}

	
	@Override
	public void recycle() {
		// The base recycle runs first, then the text is cleared.
		super.recycle();
		
		clearItem();
	}

	private void clearItem() {
		if (titleView != null){
			titleView.setText(null);
		}
	}
}
