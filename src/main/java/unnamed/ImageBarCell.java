/*
 * Shows one image, UiUtils.screenWidth wide, from the bound picture model's URL inside a frame,
 * and styles that frame by theme. The image view is created on the first bind with a URL and
 * reused afterwards. Every bind ends by restyling the frame, whether or not an image is shown.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.tmall.stylekit.manager.RenderManager;

public class ImageBarCell extends BaseCell {

    private FrameLayout container;
    private AliImageView imageView;

    public ImageBarCell(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        container = new FrameLayout(context);
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(containerParams);
        return container;
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        PicComponentModel imageBarModel = (PicComponentModel) componentModel;
        bindImageBar(imageBarModel);
    }

    protected void bindImageBar(PicComponentModel modelPic) {
        // With an empty or null URL nothing loads. An image view from an earlier bind is hidden,
        // not removed, so a later bind with a URL shows it again.
        if(!TextUtils.isEmpty(modelPic.picUrl)) {
            if(imageView == null) {
                imageView = new AliImageView(context);
                ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(UiUtils.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(containerParams);
                container.addView(imageView);
            }
            Span span = new Span(-1, -1);
            span.selected = true;
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance(context).load(imageView,modelPic.picUrl,span);
        } else if(imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        // The style class name is the model's style serialized to JSON plus the suffix "ImageBar".
        // It is rendered against the theme path chosen by the model's bizId.
        String styleClass=JsonUtils.toJson(modelPic.model.style)+"ImageBar";
        String path=ThemeRenderer.resolveThemeName(modelPic.bizId);
        RenderManager.getInstance().renderSingleView(container,styleClass,path);
    }
}
