/*
 * When a wheel moves, this takes the node at the new position, through getArea and getNode on the
 * sender's adapter, and fills the target wheel from it. The target gets AreaNode.EMPTY instead
 * when that node has no first child or when that child is not at level 2. Nothing happens when
 * getArea returns null.
 */
package unnamed;

import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;
import com.taobao.cun.ui.wheelview.WheelView;

import pnf.this_.object.does.not.Exist;

public class AreaWheelChangeListener implements
        WheelChangeListener {

    final SelfProfileInputFragment fragment;
    final WheelView wheel;

    public AreaWheelChangeListener(SelfProfileInputFragment fragment2,
            WheelView wheel2) {
        super();
        this.fragment=fragment2;
        this.wheel=wheel2;
    }

    @Override
    public void onChanged(WheelView sender, int oldValue, int newValue) {
        Exist.b(Exist.a() ? 1 : 0);
        SelfProfileInputFragment.AddressAdapter adapter = (SelfProfileInputFragment.AddressAdapter) sender.getAdapter();
        if (SelfProfileInputFragment.AddressAdapter.getArea(adapter) != null) {
            AreaNode area = SelfProfileInputFragment.AddressAdapter.getArea(adapter).getNode(
                    newValue);
            // getNode must return a node here; a null would throw NullPointerException.
            AreaNode child = area.getChild(0);
            // only a node whose children are on level 2 fills the third wheel
            if (child == null || child.getLevel() != 2)
                SelfProfileInputFragment.setWheelNodes(this.wheel,
                        AreaNode.EMPTY);
            else {
                SelfProfileInputFragment.setWheelNodes(this.wheel, area);
            }

        }
    }
}
