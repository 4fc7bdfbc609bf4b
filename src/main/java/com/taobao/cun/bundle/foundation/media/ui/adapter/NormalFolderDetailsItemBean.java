/*
 * An item for one photo cell in a folder grid, pairing the photo with the details model that
 * tracks selection. Its view type 1 selects the photo-cell holder in
 * FolderDetailsViewHolderCreator, and NormalFolderDetailsViewProvider binds it.
 */
package com.taobao.cun.bundle.foundation.media.ui.adapter;

import com.taobao.cun.bundle.foundation.media.bean.SystemMediaPhotoBean;
import com.taobao.cun.bundle.foundation.media.ui.model.MultiSelectPhotoFolderDetailsModel;
import com.taobao.cun.ui.recycleview.adapter.multitype.IItemBean;
import com.taobao.cun.ui.recycleview.adapter.multitype.IViewProvider;

public class NormalFolderDetailsItemBean implements IItemBean {

    public NormalFolderDetailsItemBean(SystemMediaPhotoBean photoBean,MultiSelectPhotoFolderDetailsModel model){
        this.photoBean=photoBean;
        this.model=model;
    }

    final SystemMediaPhotoBean photoBean;

    /**
     * A model shared across cells. The provider asks it whether photoBean is selected.
     */
    final MultiSelectPhotoFolderDetailsModel model;

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return NormalFolderDetailsViewProvider.class;
    }

}
