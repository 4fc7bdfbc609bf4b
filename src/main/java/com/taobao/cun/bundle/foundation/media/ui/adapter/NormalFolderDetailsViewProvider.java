/*
 * Binds a photo grid cell. It sets the checkbox from the details model's selection state and loads
 * the photo's micro-size thumbnail into the image view through PhotoMediaService. The holder looks
 * up both child views once when it is constructed, so binding only updates their state.
 */
package com.taobao.cun.bundle.foundation.media.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.Assist;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.enumeration.SystemMediaImageKind;
import com.taobao.cun.bundle.foundation.media.model.LoadPhotoAddition;
import com.taobao.cun.bundle.foundation.media.utils.UIUtils;
import com.taobao.cun.ui.recycleview.adapter.BaseMultiTypeRecycleViewAdapter;
import com.taobao.cun.ui.recycleview.adapter.multitype.IItemBean;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewProvider;

public class NormalFolderDetailsViewProvider implements IViewProvider {
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
            image= (ImageView) UIUtils.findView(itemView, R.id.image);
            checkBox=(CheckBox) UIUtils.findView(itemView, R.id.checkbox);
        }

        private final ImageView image;

        private final CheckBox checkBox;
    }

    /**
     * Looked up from BundlePlatform once per provider instance, not on every bind.
     */
    private final PhotoMediaService photoMediaService= BundlePlatform.getService(PhotoMediaService.class);

    /**
     * Shared by every instance. The default photo drawable is given for both LoadPhotoAddition
     * arguments.
     */
    private final static LoadPhotoAddition defaultPhotoAddition=new LoadPhotoAddition(R.drawable.cun_media_default_photo, R.drawable.cun_media_default_photo);

    @Override
    public void provideView(BaseMultiTypeRecycleViewAdapter adapterRef,
            RecyclerView.ViewHolder holder, IItemBean data, int position) {
        if(holder instanceof ViewHolder&&data instanceof NormalFolderDetailsItemBean){
            ViewHolder viewHolder=(ViewHolder) holder;
            NormalFolderDetailsItemBean bean=(NormalFolderDetailsItemBean) data;
            // Set on every bind because a recycled holder still shows the previous cell's check
            // state.
            viewHolder.checkBox.setChecked(bean.model.isSelected(bean.photoBean));
            // Assist.getImageKindValue combines the MICRO kind with the photo's image id into the
            // value passed to the loader.
            photoMediaService.loadPhotoWithAddition(Assist.getImageKindValue(SystemMediaImageKind.MICRO, bean.photoBean.getImageID()), viewHolder.image,defaultPhotoAddition);
        }
    }
}
