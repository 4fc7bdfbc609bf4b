/*
 * Shows a shop's name, address and distance, which are filled in asynchronously. Binding passes
 * the cell to the model's query as its callback; onSuccess hands the returned data to showData and
 * onFailure hides the view. The inflated view starts gone and becomes visible only when showData
 * gets data with a model; otherwise hide sets it back to gone when the root is a ViewGroup. Taps
 * on the root view or the see-more text post a tracking event carrying the list URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.sdk.model.network.o2o.QueryO2OData;

import mtopsdk.mtop.domain.MtopResponse;

public class O2oCell extends BaseCell implements View.OnClickListener, MtopCallback2 {
    private TextView shopNameView;
    private TextView locationView;
    private TextView seeMoreView;
    private TextView distanceView;

    public O2oCell(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseComponentModel componentModel) {
        Component30029 o2oModel = (Component30029) componentModel;
        bindO2o(o2oModel);
    }

    @Override
    public void onSuccess(Object object) {
        showData((QueryO2OData) object);
    }

    @Override
    public void onFailure(Object object) {
        showError((MtopResponse) object);
    }

    protected void bindO2o(Component30029 model) {
        // The cell itself is the callback. onSuccess casts its argument to QueryO2OData and
        // onFailure to MtopResponse, so any other result type throws ClassCastException.
        model.query(context, this);
    }

    public void showData(QueryO2OData o2oData) {
        if (o2oData != null && o2oData.model != null) {
            shopNameView.setText(TextUtils.isEmpty(o2oData.model.name) ? "" : o2oData.model.name);
            locationView.setText(TextUtils.isEmpty(o2oData.model.address) ? "" : o2oData.model.address);
            // Empty fields become blank text. A distance such as "1.2km" is shown as "(1.2km)".
            distanceView.setText(TextUtils.isEmpty(o2oData.model.distanceFormat) ? "" :
                    "(" + o2oData.model.distanceFormat + ")");
            rootView.setVisibility(View.VISIBLE);
        } else {
            hide();
        }
    }

    private void hide() {
        // The cell is hidden; its children stay for a later fill.
        if (rootView instanceof ViewGroup) {
            rootView.setVisibility(View.GONE);
        }
    }

    public void showError(MtopResponse error) {
        hide();
    }

    @Override
    public void onClick(View view) {
        // Reads the data stored on the bound model rather than the object showData received.
        // Nothing happens until the model, its o2oData and that data's model are all set.
        if (model != null && ((Component30029) model).o2oData != null &&
                ((Component30029) model).o2oData.model != null) {
            TrackEventModel trackEventModel = new TrackEventModel(((Component30029) model).o2oData.model.listUrl);
            EventCenterManager.post(context, trackEventModel);
        }
    }

    @Override
    protected View createView(Context context) {
        // Returns the view that is already built, so repeated calls don't inflate the layout
        // again.
        if (rootView != null) {
            return rootView;
        }
        View rootView = View.inflate(context, R.layout.detail_vh_o2o, null);
        this.shopNameView = (TextView) rootView.findViewById(R.id.tv_o2o_shop_name);
        this.locationView = (TextView) rootView.findViewById(R.id.tv_o2o_location);
        this.seeMoreView = (TextView) rootView.findViewById(R.id.tv_o2o_see_more);
        this.distanceView = (TextView) rootView.findViewById(R.id.tv_o2o_shop_distance);

        rootView.setOnClickListener(this);
        seeMoreView.setOnClickListener(this);

        rootView.setVisibility(View.GONE);
        return rootView;
    }
}
