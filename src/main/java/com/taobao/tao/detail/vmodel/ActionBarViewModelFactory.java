/*
 * Builds an ActionBarViewModel from a server component and the node bundle with no selection
 * logic. This is the action-bar implementation of MainViewModelMaker.
 */
package com.taobao.tao.detail.vmodel;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.components.ActionBarViewModel;

public class ActionBarViewModelFactory implements MainViewModelMaker{

    /* (非 Javadoc)
     * <p>Title: makeViewModel</p>
     * @param cell
     * @param nBundle
     * @return
     * @see com.taobao.tao.detail.vmodel.MainViewModelMaker#makeViewModel(com.taobao.detail.domain.template.android.ComponentVO, com.taobao.tao.detail.node.NodeBundle)
     */
    @Override
    public ActionBarViewModel makeViewModel(ComponentVO cell, NodeBundle nBundle) {
        // The bundle is passed first and the cell second, matching the ActionBarViewModel
        // constructor.
        return  new ActionBarViewModel( nBundle,cell);
    }

}
