/*
 * Shows the first picture of a cell's gallery component as a banner whose height comes from the
 * component's rate and the screen width. accepts checks, in order, the component type, the picture
 * list, the rate and the first picture. Once the component type check passes, any later failed
 * check hides the root view and returns false. When every check passes, accepts loads the image,
 * sets the height and attaches a tap handler that carries the picture's link. It can also show a
 * close button whose event carries the whole cell. The views cached in createView must exist
 * before accepts runs.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.order.kit.R;
import com.taobao.android.order.kit.component.common.AbsHolder;
import com.taobao.android.order.kit.event.EventParam;
import com.taobao.android.order.kit.render.ICellHolderFactory;
import com.taobao.android.order.kit.utils.Constants;
import com.taobao.android.order.kit.utils.ImageManagerHelper;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.GalleryComponent;

import java.util.List;

public class GalleryHolder extends AbsHolder<OrderCell> {
    private AliImageView imageView;
    private Button closeButton;

    public GalleryHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(ViewGroup parent) {
        ViewGroup root = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.order_gallery, parent, false);
        imageView = (AliImageView) root.findViewById(R.id.gallery_iv);
        closeButton = (Button) root.findViewById(R.id.gallery_close_btn);
        return root;
    }

    @Override
    protected boolean accepts(final OrderCell orderCell) {
        Component component = orderCell.getComponent(ComponentType.BIZ, ComponentTag.GALLERY);
        // This rejection leaves the root view's visibility unchanged, unlike the later checks,
        // which also hide it.
        if (component == null || !(component instanceof GalleryComponent)) {
            return false;
        }
        final GalleryComponent galleryComponent = (GalleryComponent) component;
        List<GalleryComponent.PicField> picField = galleryComponent.getPicField();
        // A rate of zero would give a zero-height image, so it is treated the same as having no
        // pictures.
        if (picField == null || picField.size() < 1 || galleryComponent.getRate() == 0) {
            view.setVisibility(View.GONE);
            return false;
        }

        //取第一个素材
        final GalleryComponent.PicField pic = picField.get(0);
        if (pic == null || TextUtils.isEmpty(pic.img)) {
            view.setVisibility(View.GONE);
            return false;
        }

        //加载图片
        ImageManagerHelper.getInstance().display(pic.img, imageView, false);

        //重置高度
        android.view.ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        // The height scales with screen width by the rate. For example, a rate of 0.5 on a
        // 1080-pixel-wide screen gives 540 pixels. The int cast truncates, so 0.333 × 1080 =
        // 359.64 becomes 359.
        lp.height = (int)(galleryComponent.getRate() * Constants.screenWidth);
        imageView.setLayoutParams(lp);
        //无障碍
        if (!TextUtils.isEmpty(pic.contentDesc)) {
            imageView.setContentDescription(pic.contentDesc);
        }
        //点击跳转
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 10 carries the picture's href as its event id, taken from the pic captured
                // at bind time.
                sendEvent(10, new EventParam().setEventId(pic.href));
            }
        });

        //是否有关闭按钮
        if (galleryComponent.getGalleryClose()) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Event 15 passes the bound cell under the "orderCell" extra, so the receiver
                    // knows which cell the close came from.
                    sendEvent(15, new EventParam().putExtra("orderCell", orderCell));
                }
            });
        } else {
            closeButton.setVisibility(View.GONE);
        }

        // The view is made visible explicitly because an earlier bind of this reused view may have
        // hidden it.
        view.setVisibility(View.VISIBLE);

        return true;
    }

    public static class Factory implements ICellHolderFactory {
        public AbsHolder create(Context context) {
            return createHolder(context);
        }

        public GalleryHolder createHolder(Context context) {
            return new GalleryHolder(context);
        }
    }
}
