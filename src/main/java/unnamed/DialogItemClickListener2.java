package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a list item tap in a PhraseListView to the binding's dialog click listener, passing the
 * tapped position.
 */
class DialogItemClickListener2 implements AdapterView.OnItemClickListener {

    final PhraseListView.PhraseListBinding parent;
    final PhraseListView dialog;
    
    DialogItemClickListener2(PhraseListView.PhraseListBinding binding, PhraseListView view) {
        this.parent = binding;
        this.dialog = view;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        this.parent.onClickListener.onClick(PhraseListView.getDialogInterface(this.dialog), position);
        // In single-choice mode the dialog stays open after a tap; in every other mode it is
        // dismissed after the listener has run.
        if (!this.parent.isSingleChoice) {
            PhraseListView.getDialogInterface(this.dialog).dismiss();
        }
    }
}
