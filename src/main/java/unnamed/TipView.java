/*
 * Shows a one-line banner tip. createView builds a LinearLayout holding one TextView. bindTip sets
 * the text and applies stylekit rendering, and unbind clears the text. Style keys for both views
 * are built from the model's style data serialized to JSON plus the suffixes TipText and Tip,
 * under a theme resolved from the component's business id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.stylekit.manager.RenderManager;

import pnf.this_.object.does.not.Exist;

/**
 * 横幅提示View
 */
public class TipView extends BaseCell {
    /**
     * Theme name resolved in bindTip and read by renderTip. It is null until the first valid bind.
     */
    private String renderStyle;
    private LinearLayout rootLayout;
    private TextView tipTextView;

    @Override
    protected void bindData(BaseComponentModel model) {
        Exist.b(Exist.a() ? 1 : 0);
        bindTip((Component30005) model);
    }

    public TipView(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        this.rootLayout = new LinearLayout(context);
        this.rootLayout.setGravity(16);
        this.tipTextView = new TextView(this.context);
        this.tipTextView.setTextSize(1, 12.0f);
        this.tipTextView.setGravity(1);
        int pad = this.context.getResources().getDimensionPixelOffset(R.c.detail_d10);
        this.tipTextView.setPadding(pad, 0, 0, 0);
        this.rootLayout.addView(this.tipTextView);
        return this.rootLayout;
    }

    protected void bindTip(Component30005 component) {
        Exist.b(Exist.a() ? 1 : 0);
        // Invalid input hides the row and empties its text, and the cached views are kept for the
        // next bind.
        if (component == null || !component.isValid()) {
            this.rootLayout.setVisibility(8);
            clearView();
            return;
        }
        String tipText = component.text;
        this.rootLayout.setVisibility(0);
        this.tipTextView.setText(tipText);
        // Without a model the prefix is empty, so the keys are just the suffixes.
        String styleKey = component.model != null ? JsonUtils.toJson(component.model.styleData) : "";
        this.renderStyle = ThemeRenderer.resolveThemeName(component.bizId);
        renderTip(styleKey);
    }

    private void renderTip(String styleKey) {
        Exist.b(Exist.a() ? 1 : 0);
        RenderManager.getInstance().renderSingleView(this.tipTextView, styleKey + "TipText", this.renderStyle);
        RenderManager.getInstance().renderSingleView(this.rootLayout, styleKey + "Tip", this.renderStyle);
    }

    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        super.unbind();
        clearView();
    }

    private void clearView() {
        Exist.b(Exist.a() ? 1 : 0);
        // rootLayout is checked but tipTextView is written, because createView creates both
        // together.
        if (this.rootLayout != null) {
            this.tipTextView.setText("");
        }
    }
}
