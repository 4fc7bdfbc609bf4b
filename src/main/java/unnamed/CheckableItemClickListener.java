/*
 * Item click listener for a multi-choice phrase list. On each click it copies the list view's
 * checked state for the clicked row into the binding's checkedItems array, when that array exists.
 * It then passes the position and the state to the binding's multiChoiceClickListener along with
 * the owner's dataContext.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class CheckableItemClickListener implements AdapterView.OnItemClickListener {
    final PhraseListView.PhraseListBinding holder;
    final ListView listView;
    final PhraseListView owner;

    CheckableItemClickListener(PhraseListView.PhraseListBinding holder, ListView listView,
            PhraseListView owner) {
        this.holder = holder;
        this.listView = listView;
        this.owner = owner;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        if (holder.checkedItems != null) {
            holder.checkedItems[i] = listView.isItemChecked(i);
        }
        holder.multiChoiceClickListener.onClick(owner.dataContext, i, listView.isItemChecked(i));
    }
}
