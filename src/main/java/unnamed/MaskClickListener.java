/*
 * Hides the mask on a tap, but only when the mask is cancelable.
 */
package unnamed;

import android.view.View;

class MaskClickListener implements View.OnClickListener {
	final MaskLayout mask;
	
	MaskClickListener(MaskLayout mask) {
		this.mask = mask;
	}

	@Override
	public void onClick(View v) {
        if (mask.cancelable) {
            mask.hide();
        }
	}
}
