/*
 * Shows the item title. When the model has an image URL, it loads that image into a placeholder
 * view and then indents the title's first line by the space the placeholder takes. The image
 * arrives asynchronously, so boundTitle records the title of the latest bind, and the callback
 * changes the text only if it still belongs to that bind. Theme styling for the root and title
 * views follows every bind with a non-null model.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;

public class TitleCell extends BaseCell {
    TextView titleView;
    private AliImageView placeholderView;
    /**
     * Compared by identity, not content: rebinding with the same title text still creates a new
     * object, so a callback from an older bind finds a mismatch.
     */
    private SpannableString boundTitle;

    public TitleCell(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        View layout = LayoutInflater.from(context).inflate(R.layout.detail_main_new_title, null);
        titleView = (TextView) layout.findViewById(R.id.detail_main_title_text);
        placeholderView = (AliImageView) layout.findViewById(R.id.detail_main_title_placeHolder);
        return layout;
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        Component30031 model = (Component30031) componentModel;
        bindTitle(model);
    }

    protected void bindTitle(Component30031 model) {
        // A null model skips everything, including theme styling.
        if (model != null) {
            String old = model.title;
            if (TextUtils.isEmpty(old)) {
                titleView.setVisibility(View.GONE);
                // Clearing it makes any image callback still pending from an earlier bind do
                // nothing.
                boundTitle = null;
            } else {
                titleView.setVisibility(View.VISIBLE);
                final SpannableString title = new SpannableString(old);
                boundTitle = title;
                titleView.setText(title);
                if (!TextUtils.isEmpty(model.imageUrl)) {
                    ImageLoader.getInstance(context).load(placeholderView, model.imageUrl, null,
                            new ImageCallback() {
                                @Override
                                public void onSuccess(ImageResult imageResult) {
                                    BitmapDrawable drawable = imageResult.drawable;
                                    // Without this check, a slow image from an earlier bind could
                                    // add a margin to the title now shown.
                                    if (drawable != null && boundTitle == title) {
                                        // Indent the first line so the text leaves room for the placeholder image
                                        int width = measureWidth(drawable);
                                        LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(width, 0);
                                        title.setSpan(span, 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        titleView.setText(title);
                                    }
                                }

                                @Override
                                public void onFailure(ImageResult imageResult) {
                                }
                            });
                }
            }
            // Styling uses the cell's own model field rather than the parameter.
            ThemeRenderer.renderView(rootView, this.model, "Title");
            ThemeRenderer.renderView(titleView, this.model, "TitleTlt");
        }
    }

    /**
     * The indent starts from the larger of the image's intrinsic width and the placeholder's
     * layout width. It then adds the horizontal margins and padding of both the placeholder and
     * the title. Example: intrinsic 40, layout width 36, placeholder margins 4+4 and padding 2+2,
     * title margins 0+8 and no padding give 40+8+4+8 = 60 pixels. Both views need
     * MarginLayoutParams, otherwise the casts throw ClassCastException.
     */
    private int measureWidth(Drawable drawable) {
        int drawableWidth = drawable.getIntrinsicWidth();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) placeholderView.getLayoutParams();
        drawableWidth = Math.max(drawableWidth, layoutParams.width);
        drawableWidth = drawableWidth + layoutParams.leftMargin + layoutParams.rightMargin;
        drawableWidth = drawableWidth + placeholderView.getPaddingLeft() + placeholderView.getPaddingRight();
        layoutParams = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        drawableWidth = drawableWidth + layoutParams.leftMargin + layoutParams.rightMargin;
        drawableWidth = drawableWidth + titleView.getPaddingLeft() + titleView.getPaddingRight();
        return drawableWidth;
    }
}
