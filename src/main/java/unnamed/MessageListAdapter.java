/*
 * List adapter for messages of one fixed type. Each row is delegated to a MessageItemRenderer:
 * RendererFactory creates one for a new row, and a recycled row view gives back the renderer
 * stored in its tag. Rows are read from the list passed to setItems.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class MessageListAdapter extends BaseAdapter {
    private Context context;
    private String type;

    private ArrayList<BaseMessage2> items;

    public ArrayList<BaseMessage2> getItems() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.items;
    }

    public void setItems(ArrayList<BaseMessage2> mm) {
        // Stored by reference. A null list is allowed and makes getCount return 0.
        this.items = mm;
    }


    public MessageListAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {
        Exist.b(Exist.a() ? 1 : 0);
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return position;
    }

    @Override
    public long getItemId(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        return position;
    }

    @Override
    public View getView(int i, View v, ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        MessageItemRenderer mir = null;
        if (v == null) {
            mir = RendererFactory.create(this.type);
        } else {
            // A recycled view was inflated by a renderer that tagged it with itself, so the tag
            // returns that renderer together with its cached child views.
            mir = (MessageItemRenderer) v.getTag();
        }
        return mir.render(context, items, i);
    }

    @Override
    public boolean isEnabled(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        // Rows are not selectable as list items; clicks go through the listeners the renderers
        // attach inside each row.
        return false;
    }
}
