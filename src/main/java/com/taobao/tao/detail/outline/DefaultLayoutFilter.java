/*
 * Cleans the main-page model list in two passes. The first drops models whose validity check fails
 * or throws; the second collapses each run of adjacent division models into one chosen division.
 * The incoming structure is changed in place and then returned.
 */
package com.taobao.tao.detail.outline;

import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.structure.DetailMainStructure;
import com.taobao.tao.detail.vmodel.base.MainViewModel;
import com.taobao.tao.detail.vmodel.components.DivisionViewModel;

import java.util.ArrayList;

public class DefaultLayoutFilter implements LayoutFilter {
    @Override
    public DetailMainStructure filter(DetailMainStructure ms, NodeBundle nodeBundle) {
        ArrayList<MainViewModel> newList = new ArrayList<MainViewModel>(ms.contents.size());
        for (MainViewModel model: ms.contents) {
            try {
                if (model.isValid()) {
                    newList.add(model);
                }
            } catch (Throwable ignore) { }
        }
        ms.contents = filterDivision(newList);
        return ms;
    }

    /**
     * Lists of two or fewer models come back unchanged, so adjacent divisions are merged only in
     * longer lists. Example: [A, D1(type 0, lineType 1), D2(type 0, lineType 3), B] becomes [A,
     * D2, B].
     */
    private ArrayList<MainViewModel> filterDivision(ArrayList<MainViewModel> models) {
        if (models == null || models.size() <= 2) {
            return models;
        }

        ArrayList<MainViewModel> newList = new ArrayList<MainViewModel>();
        MainViewModel lastModel = null;

        for (int i = 0; i < models.size(); ++i) {
            MainViewModel crtModel = models.get(i);
            if (crtModel instanceof DivisionViewModel) {
                if (lastModel instanceof DivisionViewModel) {
                    //  需要处理
                    crtModel = decideDivision((DivisionViewModel)lastModel, (DivisionViewModel)crtModel);
                    // The last entry is replaced and lastModel is then set to the winner, so a run
                    // of three or more divisions folds into one, step by step.
                    newList.remove(newList.size() - 1);
                    newList.add(crtModel);
                } else {
                    //  分割线
                    newList.add(crtModel);
                }
            } else {
                //  正常模型
                newList.add(crtModel);
            }
            lastModel = crtModel;
        }

        return newList;
    }

    /**
     * A division with type 2 or 3 beats one without; when both have it, the current one wins.
     * Otherwise the greater lineType wins, and a tie goes to the current division.
     */
    private DivisionViewModel decideDivision(DivisionViewModel lastModel, DivisionViewModel crtModel) {
        DivisionViewModel returnModel;

        if (crtModel.type == 2 || crtModel.type == 3) {
            //  进模式总是选中这个.
            returnModel = crtModel;
        } else {
            if (lastModel.type == 2 || lastModel.type == 3) {
                //  老是进模式，所以用自己的.
                returnModel = lastModel;
            } else if (lastModel.lineType <= crtModel.lineType) {
                //  都是普通模式，比较粗细。
                returnModel = crtModel;
            } else {
                returnModel = lastModel;
            }
        }

        return returnModel;
    }
}
