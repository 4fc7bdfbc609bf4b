/*
 * Item click listener for the popup list. It passes the clicked view, its position and an item id
 * to the owning spinner's a method, then calls g on the popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.rey.material.widget.Spinner;

public class SpinnerPopupItemClickListener implements AdapterView.OnItemClickListener {
    final Spinner.b popup;

    public SpinnerPopupItemClickListener(Spinner.b popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id comes from the adapter that Spinner.b.c returns, looked up by position, and the
        // id parameter is ignored.
        popup.this$0.a(view, position, Spinner.b.c(popup).getItemId(position));
        popup.g();
    }
}
