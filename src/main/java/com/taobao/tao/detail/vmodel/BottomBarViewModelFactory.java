/*
 * Chooses which bottom-bar view model to build for an item page. Flags in the node bundle are
 * checked first, in a fixed order: seckill, then hot node, then wait-for-start. Only when none of
 * them applies is the component key mapped through ViewModelType to a specific bar class. Every
 * branch constructs a model, so the result is never null. A plain BottomBarViewModel is the
 * fallback.
 */
package com.taobao.tao.detail.vmodel;

import android.text.TextUtils;

import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.node.NodeBundle;
import com.taobao.tao.detail.vmodel.components.BaseBottomBarViewModel;
import com.taobao.tao.detail.vmodel.components.BottomBarViewModel;
import com.taobao.tao.detail.vmodel.components.HotBottomBarViewModel;
import com.taobao.tao.detail.vmodel.components.JhsBottomBarViewModel;
import com.taobao.tao.detail.vmodel.components.JhsWaitingBottomBarViewModel;
import com.taobao.tao.detail.vmodel.components.MarketBottomBarViewModel;
import com.taobao.tao.detail.vmodel.components.MarketPresaleBottomBarViewModel;
import com.taobao.tao.detail.vmodel.components.PresaleBottomBarViewModel;
import com.taobao.tao.detail.vmodel.components.SeckillBottomBarViewModel;
import com.taobao.tao.detail.vmodel.components.WaitForStartBottomBarViewModel;

public class BottomBarViewModelFactory implements MainViewModelMaker{

    /* (非 Javadoc)
     * <p>Title: makeViewModel</p>
     * @param cell
     * @param nBundle
     * @return
     * @see com.taobao.tao.detail.vmodel.MainViewModelMaker#makeViewModel(com.taobao.detail.domain.template.android.ComponentVO, com.taobao.tao.detail.node.NodeBundle)
     */
    @Override
    public BaseBottomBarViewModel makeViewModel(ComponentVO cell, NodeBundle nBundle) {
        BaseBottomBarViewModel model = null;
        // The first matching branch wins. For example, an item that is both seckill and
        // wait-for-start gets the seckill bar.
        if(nBundle != null && nBundle.featureNode != null && nBundle.featureNode.secKill){ //秒杀
            model = new SeckillBottomBarViewModel(cell, nBundle);
        }else if(nBundle != null && nBundle.verticalNode != null && nBundle.verticalNode.hotNode != null){ //热点
            model = new HotBottomBarViewModel(cell, nBundle);
        }else if(nBundle != null && nBundle.tradeNode != null && nBundle.tradeNode.isWaitForStart){ //待开始
            model = new WaitForStartBottomBarViewModel(cell, nBundle);
        }else if(cell != null && !TextUtils.isEmpty(cell.key)){
            // Codes without a case here, including unrecognised keys, fall to the default and
            // build the plain BottomBarViewModel with the cell.
            switch (ViewModelType.getViewTypeByKey(cell.key)) {
                case 41004:
                    model = new MarketBottomBarViewModel(cell, nBundle);
                    break;
                case 40003:
                    model = new JhsBottomBarViewModel(cell, nBundle);
                    break;
                case 43001:
                    model = new PresaleBottomBarViewModel(cell, nBundle);
                    break;
                case 41005:
                    model = new MarketPresaleBottomBarViewModel(cell, nBundle);
                    break;
                case 40004:
                    model = new JhsWaitingBottomBarViewModel(cell, nBundle);
                    break;
                default:
                    model = new BottomBarViewModel(cell, nBundle);
            }
        }else{
            // Reached when the cell is null or its key is empty. Null is passed instead of the
            // keyless cell, so the plain bar is built from the bundle alone.
            model = new BottomBarViewModel(null, nBundle);
        }
        return model;
    }

}
