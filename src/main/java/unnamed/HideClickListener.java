/*
 * Click handler that hides the owning carousel's hint view at once and then calls its hideHint.
 */
package unnamed;

import android.view.View;

class HideClickListener implements View.OnClickListener {
    final ProductCarousel owner;

    HideClickListener(ProductCarousel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.hintView.setVisibility(View.GONE);
        owner.hideHint();
    }
}
