/*
 * Binds a folder row with the folder name, a count line formatted from a string resource, and a
 * micro thumbnail of the folder's first photo. Text colours come from the UI kit's global theme
 * bean. That bean is read once into a static field when the class is initialised and applied when
 * each holder is built, not on each bind. Thumbnails load through PhotoMediaService with a default
 * photo drawable as the addition.
 */
package com.taobao.cun.bundle.foundation.media.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.cun.bundle.basic.BundlePlatform;
import com.taobao.cun.bundle.foundation.media.Assist;
import com.taobao.cun.bundle.foundation.media.PhotoMediaService;
import com.taobao.cun.bundle.foundation.media.R;
import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoFolderBean;
import com.taobao.cun.bundle.foundation.media.enumeration.SystemMediaImageKind;
import com.taobao.cun.bundle.foundation.media.model.LoadPhotoAddition;
import com.taobao.cun.ui.manager.UIKitGlobalManager;
import com.taobao.cun.ui.materialtheme.bean.MaterialThemeColorBean;
import com.taobao.cun.ui.recycleview.adapter.BaseMultiTypeRecycleViewAdapter;
import com.taobao.cun.ui.recycleview.adapter.multitype.IItemBean;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewProvider;

public class NormalFolderViewProvider implements IViewProvider {

    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView nameView;

        private final TextView countView;

        private final ImageView thumb;

        public ViewHolder(View itemView) {
            super(itemView);
           // Views are found once per holder. The colours are set here because they are the same
           // for every row.
           thumb= (ImageView) itemView.findViewById(R.id.thumb);
           nameView= (TextView) itemView.findViewById(R.id.name);
           countView= (TextView) itemView.findViewById(R.id.count);
           nameView.setTextColor(themeColor.getDarkTextColor());
           countView.setTextColor(themeColor.getSecondaryTextColor());
        }
    }

    /**
     * Read during class initialisation, so UIKitGlobalManager must already hold its colour bean
     * before this class is first used.
     */
    private static final MaterialThemeColorBean themeColor=
        UIKitGlobalManager.getInstance().getCustomColorBean();

    /**
     * Looked up from BundlePlatform once per provider instance.
     */
    private final PhotoMediaService photoMediaService= BundlePlatform.getService(PhotoMediaService.class);

    private final static LoadPhotoAddition defaultPhotoAddition=
        new LoadPhotoAddition(R.drawable.cun_media_default_photo, R.drawable.cun_media_default_photo);

    @Override
    public void provideView(BaseMultiTypeRecycleViewAdapter adapterRef,
            RecyclerView.ViewHolder holder, IItemBean data, int position) {
        if(holder instanceof ViewHolder&&data instanceof NormalFolderItemBean){
            ViewHolder viewHolder=(ViewHolder) holder;
            NormalFolderItemBean folderItemBean=(NormalFolderItemBean) data;
            SystemMediaPhotoFolderBean folderBean=folderItemBean.folderBean;
            viewHolder.nameView.setText(folderBean.getFolderName());
            // The count is formatted into cun_media_string_multiselect_imagefoldernum using the
            // adapter's resources. A folder with 12 photos gets that string with 12 as its
            // argument.
            viewHolder.countView.setText(
                    adapterRef.resources.getString(R.string.cun_media_string_multiselect_imagefoldernum,
                            folderBean.getCount()));
            // Uses the folder's first photo id with the MICRO kind as the thumbnail key.
            // defaultPhotoAddition supplies the default drawable for the thumbnail.
            photoMediaService.loadPhotoWithAddition(Assist.getImageKindValue(SystemMediaImageKind.MICRO, folderBean.getFirstPhotoID()), viewHolder.thumb,defaultPhotoAddition);
        }
    }
}
