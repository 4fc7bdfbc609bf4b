/*
 * A dialog styled with dialog3 that shows wrapped items in a ListView backed by a
 * ListDialogAdapter, which the constructor creates and attaches so setItems works right away.
 */
package com.taobao.cun.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ListView;

import com.taobao.cun.ui.R;

import java.util.List;

public class ListDialog extends Dialog {

    private ListView listView;
    private ListDialogAdapter adapter;

    public ListDialog(Context context) {
        super(context, R.style.dialog3);
        setContentView(R.layout.dialog_container);
        initViews();
    }

    public void setItems(List<DialogItemDataWrapper> data){
        // A null list is ignored and the previous items stay; otherwise the adapter keeps this
        // same list reference.
        if (data!=null){
            adapter.setItems(data);
            adapter.notifyDataSetChanged();
        }
    }

    public void setGravity(int gravity){
        // Edits the window's attributes and writes them back, which repositions the dialog.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = gravity;
        getWindow().setAttributes(params);
    }

    private void initViews(){
        listView = (ListView)findViewById(R.id.content_list);
        adapter = new ListDialogAdapter(getContext());
        listView.setAdapter(adapter);
    }
}
