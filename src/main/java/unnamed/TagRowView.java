/*
 * Lays out a row of short tag labels side by side. createView builds a padded horizontal
 * LinearLayout. bindTags replaces its children with one single-line TextView per tag, with
 * newlines converted and the text rendered as HTML. The first tag is aligned left, the last right
 * and any others centered, and three static layout params shared by all instances decide how the
 * width is divided.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 标签行
 */
public class TagRowView extends BaseCell {
    /**
     * These params are static and shared across instances. The constructor sets each weight to 1,
     * and bindTags rewrites lastParams on every bind.
     */
    private static final LinearLayout.LayoutParams firstParams = new LinearLayout.LayoutParams(0, -2);
    private static final LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(0, -2);
    private static final LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(0, -2);
    private LinearLayout rootLayout;

    @Override
    protected void bindData(BaseComponentModel model) {
        Exist.b(Exist.a() ? 1 : 0);
        bindTags((Component30007) model);
    }

    public TagRowView(Context context) {
        super(context);
        firstParams.weight = 1.0f;
        middleParams.weight = 1.0f;
        lastParams.weight = 1.0f;
    }

    @Override
    protected View createView(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        this.rootLayout = new LinearLayout(context);
        int padding = context.getResources().getDimensionPixelSize(R.c.taodetail_main_view_horizontal_margin);
        int paddingVertical = UiUtils.dp6;
        this.rootLayout.setPadding(padding, paddingVertical, padding, paddingVertical);
        // 16 is Gravity.CENTER_VERTICAL, and orientation 0 is HORIZONTAL.
        this.rootLayout.setGravity(16);
        this.rootLayout.setOrientation(0);
        return this.rootLayout;
    }

    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        super.unbind();
        if (this.rootLayout != null) {
            this.rootLayout.removeAllViews();
            this.rootLayout = null;
        }
    }

    protected void bindTags(Component30007 component) {
        // The component and its tag list have to be non-null, since both are used without checks.
        List<String> tags = component.tags;
        this.rootLayout.removeAllViews();
        int count = tags.size();
        // With exactly two tags, the last one wraps its content with no weight, so the first tag
        // takes all the remaining width. Any other count gives every tag an equal share; for
        // example, three tags get a third each.
        if (count == 2) {
            lastParams.weight = 0.0f;
            lastParams.width = -2;
        } else {
            lastParams.weight = 1.0f;
            lastParams.width = 0;
        }
        for (int i = 0; i < count; i++) {
            TextView tagTextView = createTagView();
            tagTextView.setText(Html.fromHtml(TextFormatter.convertNewlinesToBr(tags.get(i))));
            if (i == 0) {
                // 19 is left plus center-vertical, 21 right plus center-vertical, and 17 center. A
                // single tag has index 0, so it takes this first branch and is left-aligned.
                tagTextView.setGravity(19);
                this.rootLayout.addView(tagTextView, firstParams);
            } else if (count - 1 == i) {
                tagTextView.setGravity(21);
                // A copy of lastParams is used, so when a later bind changes lastParams, views
                // already added are not affected.
                this.rootLayout.addView(tagTextView, new LinearLayout.LayoutParams(lastParams.width, lastParams.height, lastParams.weight));
            } else {
                tagTextView.setGravity(17);
                this.rootLayout.addView(tagTextView, middleParams);
            }
        }
    }

    private TextView createTagView() {
        Exist.b(Exist.a() ? 1 : 0);
        TextView textView = new TextView(this.context);
        textView.setSingleLine(true);
        textView.setTextSize(1, 12.0f);
        textView.setTextColor(this.context.getResources().getColor(R.b.detail_text_accessory));
        return textView;
    }
}
