/*
 * Handles taps on an item section's operate entries: for a view tagged with an
 * ItemSection.OperateEntry it builds a button action from the section's current operate index, or
 * 0 when there is none. The action then receives the fragment, storage component and tag, and a
 * null action does nothing.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class TagClickListener implements View.OnClickListener {
    final ItemSection holder;

    TagClickListener(ItemSection holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Exist.b(Exist.a() ? 1 : 0);
        if (view.getTag() instanceof ItemSection.OperateEntry) {
            ClickAction clickAction = ComponentFactory7.createButtonComponent(ItemSection.getCurrentOperate(holder) != null ? ItemSection.getCurrentOperate(holder).getIndex() : 0, true);
            if (clickAction != null) {
                clickAction.handleClick(ItemSection.getFragment(holder), holder.storageComponent, view.getTag());
            }
        }
    }
}
