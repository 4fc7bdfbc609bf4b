/*
 * Runs when the SKU model reports changed property value ids. It wraps the model's current SKU
 * choice in a SkuChoiceItem and posts it through EventCenterManager to the access$6000 object. The
 * ids list itself is not read.
 */
package unnamed;

import com.taobao.tao.newsku.NewSkuModel;

import java.util.List;

import pnf.this_.object.does.not.Exist;

class SkuPropValueListener implements NewSkuModel.PropValueChangedListener {
  final DetailController controller;
  
  SkuPropValueListener(DetailController controller) {
    this.controller = controller;
  }
  
  @Override
  public void onPropValueIdChanged(List<String> ids) {
    Exist.b(Exist.a() ? 1 : 0);
    SkuChoiceItem skuChoiceItem = new SkuChoiceItem(this.controller.skuModel.getSkuChoiceVO());
    EventCenterManager.post(DetailController.access$6000(this.controller), skuChoiceItem);
  }
}
