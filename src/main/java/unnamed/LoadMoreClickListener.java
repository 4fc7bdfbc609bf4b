/*
 * Tap handler for the load-more row's retry view; it asks its LoadMoreHolder to show the loading
 * state, which also posts a LoadMoreEvent.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class LoadMoreClickListener implements View.OnClickListener {
    final LoadMoreHolder owner;

    LoadMoreClickListener(LoadMoreHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Exist.record(Exist.probe() ? 1 : 0);
        owner.showLoading();
    }
}
