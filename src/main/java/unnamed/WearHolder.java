/*
 * Shows a titled strip of wear entries. The constructor inflates the layout and finds the title
 * view and the RecyclerView once. bindItem fills them from a WearModel and returns the same
 * container on every call.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.detail.kit.view.holder.desc.DescViewHolder;

import pnf.this_.object.does.not.Exist;

public class WearHolder extends DescViewHolder  {

    private LinearLayout container;
    private TextView titleView;
    private RecyclerView wearList;

    @Override
    public View createView(Object data) {
        Exist.b(Exist.a() ? 1 : 0);
        // A null model passes the cast and yields a blank View.
        return this.bindItem((DescModel) data);
    }

    public WearHolder(Context context) {
        super(context);
        this.container = (LinearLayout) this.inflater.inflate(R.layout.detail_desc_model_wear, null);

        this.titleView = (TextView) this.container.findViewById(R.id.container_title);
        this.wearList = (RecyclerView) this.container.findViewById(R.id.wear_dataColumn);

    }

    public View bindItem(DescModel model) {
        Exist.b(Exist.a() ? 1 : 0);

        // A null model or another model type yields an empty placeholder view.
        if (model == null || !(model instanceof WearModel)) {
            return new View(context);
        }

        WearModel data = (WearModel) model;
        titleView.setText(data.title);

        DescLinearLayoutManager linearlayoutmanager = new DescLinearLayoutManager(this.context);
        // 0 matches LinearLayoutManager.HORIZONTAL. A new manager and adapter are attached on
        // every bind.
        linearlayoutmanager.setOrientation(0);
        wearList.setLayoutManager(linearlayoutmanager);
        // data.items is handed to the adapter as it is.
        wearList.setAdapter(new WearAdapter(context, data.items));

        return container;

    }


}
