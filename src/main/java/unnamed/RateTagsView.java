/*
 * Builds clickable keyword tags for the rate section from a Component30014 model. bindKeywords
 * stores the list, and showKeywords rebuilds the wrap layout with one TextView for each keyword
 * that has a nonempty word and a positive count. Each tag's id is BASE_TAG_ID plus its list index.
 * onClick maps that id back to the stored list and posts a RateKeywordItem for the keyword. When
 * no tags result, the root's children are hidden, otherwise they are shown; after recycle drops
 * the list, tag clicks do nothing.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.widget.base.AutoWrapLineLayout;
import com.taobao.android.detail.protocol.model.constant.TrackType;
import com.taobao.android.detail.sdk.model.node.RateNode;

import java.util.ArrayList;

public class RateTagsView extends BaseCell implements View.OnClickListener {

    public static final int sidePadding = (int) UiUtils.dp12;
    // view ids of the keyword tags start here
    private static final int BASE_TAG_ID = 16666;
    /**
     * Resolved once, when the class loads, from the application resources.
     */
    public static final int tagTextColor = UiUtils.getApplication().getResources().getColor(R.color.detail_tabwidget);

    private AutoWrapLineLayout tagLayout = null;

    private ArrayList<RateNode.RateKeyword> keywords;
    private LinearLayout rootLayout;

    @Override
    protected void bindModel(BaseComponentModel model) {
        bindKeywords((Component30014) model);
    }

    public RateTagsView(Context context) {
        super(context);
    }

    private void bindTagLayout() {
        tagLayout = (AutoWrapLineLayout) rootLayout.findViewById(R.id.detail_main_comment_tag);
    }

    @Override
    protected View createView(Context context) {
        rootLayout = (LinearLayout) View.inflate(context, R.layout.detail_main_rate_tags, null);
        bindTagLayout();

        return rootLayout;
    }

    protected void bindKeywords(Component30014 component) {
        keywords = component.keywords;
        showKeywords(keywords);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids come from list indexes, so skipped keywords leave gaps but never shift the mapping:
        // with three keywords, ids 16666 to 16668 are accepted and 16667 maps to index 1.
        if (BASE_TAG_ID <= id && id < BASE_TAG_ID + (keywords == null ? 0 : keywords.size())) {
            TrackingHelper.sendTypedEvent(TrackType.BUTTON, "CommentsTag");
            EventCenterManager.post(context, new RateKeywordItem(keywords.get(id - BASE_TAG_ID)));
        }
    }

    public void showKeywords(ArrayList<RateNode.RateKeyword> keywords) {

        // Existing tags are removed first, so binding again does not add duplicates.
        tagLayout.removeAllViews();
        if (keywords != null && !keywords.isEmpty()) {
            // A single span instance is applied to every tag's text.
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(UiUtils.dp10, false);

            // Before layout getWidth returns 0, so the width is estimated as the screen width
            // minus twice statusBarHeight.
            int parentWidth = tagLayout.getWidth();
            if (parentWidth <= 0) {
                parentWidth = UiUtils.screenWidth - CellDimens.statusBarHeight * 2;
            }
            int maxWidth = parentWidth - tagLayout.getPaddingLeft()
                    - tagLayout.getPaddingRight();
            // Tags are 30dp tall, for example 90px at density 3, and as wide as their content up
            // to maxWidth.
            int height = (int) (30 * UiUtils.density);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    height);

            for (int i = 0; i < keywords.size(); i++) {
                String desc = keywords.get(i).word;
                // A count that cannot be parsed becomes 0, and that keyword gets no tag.
                int count = CountFormatter.toIntOrZero(keywords.get(i).count);
                if (!TextUtils.isEmpty(desc) && count > 0) {
                    SpannableString text = new SpannableString(desc + "(" + NumberFormatter.formatCount(count) + ")");
                    // The span runs from the end of the word to the end of the text, so only the
                    // parenthesized count is drawn at 10dp; for a 4-character word it starts at
                    // index 4.
                    text.setSpan(sizeSpan, desc.length(), text.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    TextView tv = new TextView(this.context);
                    tv.setId(i + BASE_TAG_ID);

                    tv.setPadding(sidePadding, 0, sidePadding, 0);
                    tv.setMaxWidth(maxWidth);
                    tv.setSingleLine(true);
                    // Text wider than maxWidth is cut in the middle on one line.
                    tv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    tv.setIncludeFontPadding(false);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tv.setTextColor(tagTextColor);
                    tv.setText(text);
                    tv.setGravity(Gravity.CENTER_VERTICAL);

                    // Keywords of neither type keep the cornered default background; positive and
                    // negative types get their own.
                    int bgId = R.drawable.detail_main_view_withcorners_bg;
                    if (keywords.get(i).type == RateNode.RateKeyword.RateKeywordType.POSITIVE) {
                        bgId = R.drawable.detail_rate_tag_positive_bg;
                    } else if (keywords.get(i).type == RateNode.RateKeyword.RateKeywordType.NEGATIVE) {
                        bgId = R.drawable.detail_rate_tag_negative_bg;
                    }
                    tv.setBackgroundResource(bgId);

                    tv.setOnClickListener(this);
                    tagLayout.addView(tv, params);
                }
            }
        }
        // With no tags added, the cell's root children are hidden so the section takes no space.
        if (tagLayout.getChildCount() == 0) {
            clearTags();
        } else if (rootView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) rootView;
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }
    }

    public void clearTags() {
        // Without a ViewGroup root nothing is hidden.
        if (rootView != null && rootView instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) rootView;
            for (int i = 0; i < root.getChildCount(); i++) {
                root.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void recycle() {
        // Clearing the list empties the id range that onClick accepts.
        if (keywords != null) {
            keywords = null;
        }
    }

}
