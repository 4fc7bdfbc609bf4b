/*
 * Inflates the specs layout once and binds its list view to a SpecsAdapter that is created lazily
 * on the first non-null setSpecs call; callers embed the view returned by getView.
 */
package com.taobao.android.detail.fragment.desc.templated.specs;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.ListView;

import com.taobao.cun.bundle.detail.R;

import java.util.ArrayList;

public class SpecsViewHolder {

    private Context context;
    private View view;

    private ListView listView;
    private SpecsAdapter adapter;

    private ArrayList<Pair<String, String>> specs;

    public SpecsViewHolder(Context context){
        this.context = context;
        view = View.inflate(context, R.layout.detail_specs_fragment, null);
        listView = (ListView)view.findViewById(R.id.detail_specs_container);
        // specs is still null here, so this call returns without creating the adapter.
        refreshAdapter();
    }

    private void refreshAdapter() {
        // A null list leaves any existing adapter showing its previous rows.
        if(specs == null){
            return ;
        } else {
            if(adapter == null){
                // The adapter is given the application context, not the one passed in.
                adapter = new SpecsAdapter(context.getApplicationContext());
                listView.setAdapter(adapter);
            }
            if(adapter != null){
                adapter.setSpecs(specs);
            }
        }
    }

    public View getView() {
        return view;
    }

    public void setSpecs(ArrayList<Pair<String, String>> specs) {
        this.specs = specs;
        refreshAdapter();
    }
}
