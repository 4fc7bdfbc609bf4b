/*
 * List adapter for a dialog's multi-choice items. Rows are built as in a plain ArrayAdapter, and
 * as each row is bound it is marked checked in the ListView when the matching entry of
 * alertParams.checkedItems is true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import pnf.this_.object.does.not.Exist;

class CheckableArrayAdapter extends ArrayAdapter<CharSequence>
{

    final DialogController.AlertParams alertParams;
    final ListView listView;

    CheckableArrayAdapter(DialogController.AlertParams alertParams, Context context, int resource,
                          int textViewResourceId, CharSequence[] objects, ListView listView)
    {
        super(context, resource, textViewResourceId, objects);
            this.alertParams = alertParams;
            this.listView = listView;
    }

    // marks the row as checked in the list view when the params flag it as checked
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        Exist.b(Exist.a() ? 1 : 0);
        View v = super.getView(position, convertView, parent);
        // Only ever sets rows checked, never unchecks them. checkedItems must be at least as long
        // as the item array for the position index to be valid.
        if (alertParams.checkedItems != null && alertParams.checkedItems[position])
        {
            listView.setItemChecked(position, true);
        }
        return v;
    }
}
