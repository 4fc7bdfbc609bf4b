/*
 * When the sender wheel moves, takes the AreaNode at the new position in the captured items list
 * and passes it to setWheelNodes for the target wheel.
 */
package unnamed;

import com.taobao.cun.bundle.addressmanager.fragment.SelfProfileInputFragment;
import com.taobao.cun.ui.wheelview.WheelView;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class ChildWheelChangeListener implements WheelChangeListener {

    final SelfProfileInputFragment fragment;
    final ArrayList items;
    final WheelView wheel;

    public ChildWheelChangeListener(SelfProfileInputFragment fragment2,
            ArrayList items, WheelView wheel) {
        super();
        this.fragment=fragment2;
        this.items=items;
        this.wheel=wheel;
    }

    @Override
    public void onChanged(WheelView sender, int oldValue, int newValue) {
        Exist.b(Exist.a() ? 1 : 0);
        // items must hold AreaNode objects covering every wheel position, or get or the cast
        // throws.
        AreaNode item = ((AreaNode) this.items.get(newValue));
        SelfProfileInputFragment.setWheelNodes(this.wheel, item);
    }
}
