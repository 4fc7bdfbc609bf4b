/*
 * Adapts a cursor of labels and checked flags into checked text rows of a list view. Column
 * positions are looked up once, at construction. Each bound row then takes its text and its check
 * state from the current cursor row.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;
import android.widget.ListView;

import pnf.this_.object.does.not.Exist;

    class CheckedCursorAdapter extends CursorAdapter {
        private final int textColumn;
        private final int checkedColumn;
		final AlertController.AlertParams holder;
		final ListView listView;
		final AlertController phraseDialog;

        CheckedCursorAdapter(AlertController.AlertParams params, Context context, Cursor cursor, boolean autoRequery, ListView listView, AlertController controller) {
            super(context, cursor, autoRequery);
            this.holder = params;
            this.listView = listView;
            this.phraseDialog = controller;
            Cursor adapterCursor = this.getCursor();
            // getColumnIndexOrThrow throws if either named column is missing, so the adapter can't
            // be built over a cursor that lacks both columns.
            this.textColumn = adapterCursor.getColumnIndexOrThrow(this.holder.mLabelColumn);
            this.checkedColumn = adapterCursor.getColumnIndexOrThrow(this.holder.mIsCheckedColumn);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            Exist.b(Exist.a() ? 1 : 0);
            ((CheckedTextView)view.findViewById(android.R.id.text1)).setText(cursor.getString(this.textColumn));
            // The check state is written to the ListView at the cursor position. Only a value of 1
            // checks the row, so a 0 or a 2 both leave it unchecked.
            this.listView.setItemChecked(cursor.getPosition(), cursor.getInt(this.checkedColumn) == 1);
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup group) {
        	Exist.b(Exist.a() ? 1 : 0);
            // Each new row is inflated from the layout the controller supplies, without attaching
            // it to the parent.
            return this.holder.mInflater.inflate(AlertController.access$7200(this.phraseDialog), group, false);
        }
    }
