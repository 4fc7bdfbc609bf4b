/*
 * Shows the SKU selection dialog when the item uses special display. It makes sure the
 * controller's SKU fragment exists and builds a DisplayDTO with the bottom bar style, the button
 * backgrounds and, for hot or seckill items, replacement button texts. It then shows the fragment
 * as a dialog in the controller's dialog host. Every path returns SUCCESS, including those that
 * show nothing.
 */
package unnamed;

import com.taobao.android.detail.sdk.event.params.SkuBottomBarStyleDTO;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.detail.activity.DetailActivity;
import com.taobao.tao.newsku.NewSkuModel;
import com.taobao.tao.sku.entity.dto.DisplayDTO;
import com.taobao.tao.sku.view.base.BaseSkuFragment;

public class SkuDialogHandler implements EventSubscriber {
    private DetailActivity activity;

    public SkuDialogHandler(DetailActivity activity){
        this.activity  = activity;
    }

    @Override
    public EventResult handleEvent(EventSource message) {
        return showSkuDialog((SkuBottomBarStyleItem) message);
    }

    public EventResult showSkuDialog(SkuBottomBarStyleItem skuBottomBarEvent) {

        DetailController controller = activity.getController();
        NewSkuModel skuModel = controller.skuModel;
        DataReader dataReader = controller.dataReader;

        // Without a SKU model, a data reader or special display, nothing is shown.
        if (null != skuModel && dataReader != null && dataReader.isSpecialDisplay()) {
            if (null == controller.skuFragment) {
                controller.initSkuFragment();
            }

            final BaseSkuFragment skuFragment = controller.skuFragment;
            // initSkuFragment can still leave the fragment null; the event then ends without
            // showing anything.
            if (skuFragment == null) {
                return ResultType.SUCCESS;
            }
            String bottomStyle = SkuStyleConverter.toStyleName(skuBottomBarEvent.style);
            DisplayDTO displayDTO = new DisplayDTO();
            displayDTO.bottomBarStyle = bottomStyle;
            // The event's normal, pressed and disabled backgrounds go to the buy, cart and confirm
            // buttons in that order.
            displayDTO.buyBtnBg = skuBottomBarEvent.normalBg;
            displayDTO.cartBtnBg = skuBottomBarEvent.pressedBg;
            displayDTO.confirmBtnBg = skuBottomBarEvent.disabledBg;
            // 判断如果有热点，文案变化成立即抢购一类的
            if (dataReader.hasHotNode()) {
                // An active hot node turns the buy button into a save action, shows the formatted
                // start time as the cart text, and switches the style to SAVE.
                if (dataReader.isHotActive()) {
                    displayDTO.buyText = "保存选择";
                    displayDTO.cartText = RemindPanel.formatStartTime(dataReader.detailData.promotionNode.hotNode.startTime);
                    displayDTO.bottomBarStyle = SkuStyleConverter.toStyleName(SkuBottomBarStyleDTO.SAVE);
                }
                // This check runs after the hot-active case, so for a seckill item its buy text
                // and BUY_ONLY style win, while any cart text set above stays.
                if (dataReader.isSeckill()) { //如果是秒杀
                    displayDTO.buyText = "立即抢购";
                    displayDTO.bottomBarStyle = SkuStyleConverter.toStyleName(SkuBottomBarStyleDTO.BUY_ONLY);
                }
            }
            
            skuFragment.setDisplayDTO(displayDTO);
            skuFragment.showAsDialog(controller.dialogHost);
        }
        return ResultType.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
