/*
 * Shows a single bottom-bar button. createView inflates an icon-font text view. bindButton shows
 * it with the model's text, or with the fallback text when that text is empty, sets its enabled
 * state and applies the SysBtn tracking style. unbind drops the view reference.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.kit.view.widget.base.DetailIconFontTextView;

import pnf.this_.object.does.not.Exist;

/**
 * 底栏按钮（单个）
 */
public class SysButtonView extends AbstractBottomBarComponent {
    /**
     * Set by createView and nulled by unbind. bindButton uses it without a null check, so binding
     * has to happen between those two calls.
     */
    DetailIconFontTextView buttonView;

    @Override
    protected void bindData(BaseComponentModel component) {
        Exist.b(Exist.a() ? 1 : 0);
        bindButton((Component10001) component);
    }

    public SysButtonView(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        this.buttonView = (DetailIconFontTextView) View.inflate(context, R.f.detail_main_sys_button, null);
        return this.buttonView;
    }

    protected void bindButton(Component10001 component) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null or invalid model hides the button; the reference is kept for later binds.
        if (component == null || !component.isValid()) {
            this.buttonView.setVisibility(8);
            return;
        }
        this.buttonView.setVisibility(0);
        String text = component.text;
        String fallbackText = component.fallbackText;
        boolean enabled = component.enabled;
        // If the text and the fallback are both empty, the button is left blank.
        if (TextUtils.isEmpty(text)) {
            this.buttonView.setText(fallbackText);
        } else {
            this.buttonView.setText(text);
        }
        this.buttonView.setEnabled(enabled);
        // Tracking is applied only after a valid bind, because the invalid path returns first.
        applyTrackingIds();
    }

    private void applyTrackingIds() {
        Exist.b(Exist.a() ? 1 : 0);
        ThemeRenderer.renderView(this.buttonView, this.model, "SysBtn");
    }

    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        super.unbind();
        clearView();
    }

    private void clearView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.buttonView != null) {
            this.buttonView = null;
        }
    }
}
