/*
 * An item for one row of the folder list, wrapping a folder. Its view type 1 selects the
 * folder-row holder in FolderViewHolderCreator, and NormalFolderViewProvider binds it.
 */
package com.taobao.cun.bundle.foundation.media.ui.adapter;

import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoFolderBean;
import com.taobao.cun.ui.recycleview.adapter.multitype.IItemBean;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewProvider;

public class NormalFolderItemBean implements IItemBean {
    public NormalFolderItemBean(SystemMediaPhotoFolderBean folderBean){
        this.folderBean=folderBean;
    }

    /**
     * Public and final, so the provider reads the folder directly.
     */
    public final SystemMediaPhotoFolderBean folderBean;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return NormalFolderViewProvider.class;
    }
}
