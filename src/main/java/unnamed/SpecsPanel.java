/*
 * Wraps an inflated spec layout whose ListView shows name-value pairs. The adapter is created,
 * with the application context, on the first setSpecs call that passes a non-null list; later
 * calls reuse it. The constructor's updateAdapter call finds no specs yet and does nothing.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import com.taobao.cun.bundle.cart.R;

/**
 * 显示商品参数的Panel
 */
public class SpecsPanel {

    private View rootView;
    private Context context;
    private ListView listView;

    private SpecsAdapter adapter;

    private ArrayList<Pair<String, String>> specs;


    public SpecsPanel(Context context){
        this.context = context;
        rootView = View.inflate(context, R.layout.detail_specs_fragment, null);
        listView = (ListView) rootView.findViewById(R.id.detail_specs_container);

        updateAdapter();
    }

    private void updateAdapter(){
        if(specs != null){
            if(adapter == null) {
                adapter = new SpecsAdapter(context.getApplicationContext());
                listView.setAdapter(adapter);
            }

            if(adapter != null){
                adapter.setItems(specs);
            }
        }
    }

    public View getView(){
        return rootView;
    }

    /**
     * A null list leaves the current rows in place.
     */
    public void setSpecs(ArrayList<Pair<String, String>> pairs){
        this.specs = pairs;
        updateAdapter();
    }
}
