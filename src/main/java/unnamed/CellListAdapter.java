/*
 * List adapter that turns each Cell into a view through CellFactory and binds the cell's
 * components to it. A new holder gets the shared storage component and inflates its view. A
 * recycled view supplies its holder from its tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.taobao.order.sdk.component.biz.StorageComponent;
import com.taobao.order.ui.common.AbsFragment;

public class CellListAdapter extends BaseListAdapter<Cell> {
    private StorageComponent storageComponent;

    public CellListAdapter(AbsFragment f, StorageComponent storage) {
        super(f);
        // Checked after super(f), so the superclass constructor has already run with the null.
        if (f == null) {
            throw new RuntimeException("act cannot be null!");
        }
        storageComponent = storage;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Cell cell = getItem(position);
        ItemSection holder = null;
        if (convertView == null) {
            // The result is cast to ItemSection, so every cell in this list must be a type
            // CellFactory builds as ItemSection (SUB); any other type fails here.
            holder = (ItemSection) CellFactory.createCell(fragment, cell);
            holder.setStorageComponent(storageComponent);
            convertView = holder.inflate2(parent);
        } else {
            // Reuse relies on the holder being stored as the view's tag when it was first
            // inflated.
            holder = (ItemSection) convertView.getTag();
        }
        holder.bindComponents(cell);
        return convertView;
    }

    /**
     * Only clears the data; new cells must be added again through the base adapter.
     */
    public void reload() {
        clearData();
    }
}
