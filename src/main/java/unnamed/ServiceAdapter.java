/*
 * Backs a list view with rows built from a ServiceRepository. The constructor registers the
 * adapter with the repository, which calls notifyDataSetChanged at once. That override rebuilds
 * the row list from the grouped services before the base class tells the view to redraw, so each
 * data change must go through it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.cun.business.service.ui.component.AbstractComponent;

import java.util.ArrayList;

public class ServiceAdapter extends BaseAdapter {
    private Context context;
    private ServiceRepository repository;
    private ArrayList<AbstractComponent> components = new ArrayList<AbstractComponent>();

    public ServiceAdapter(Context context, ServiceRepository repository) {
        this.context = context;
        this.repository = repository;

        this.repository.setAdapter(this);
    }

    @Override
    public int getCount() {
        return components.size();
    }

    @Override
    public Object getItem(int position) {
        return components.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id carries no meaning here.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return components.get(position).createView(context, convertView);
    }

    @Override
    public int getViewTypeCount() {
        // One view type per AbstractComponent.Type, and getItemViewType returns the ordinal. A
        // recycled view handed to a row therefore came from a row of the same type.
        return AbstractComponent.Type.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        return components.get(position).getType().ordinal();
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilt before calling super, so the count and items the view reads after notification
        // already match the new data.
        this.components = ComponentListBuilder.buildComponents(repository);

        super.notifyDataSetChanged();
    }
}
