/*
 * Base for cart list row holders. getView builds a row through the subclass's createView and keeps
 * it in view for bindData to fill. Two font loaders cache typefaces read from the app's assets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

public abstract class CartViewHolderBase{
	
	protected Context context;
	
	protected View view;
	
	protected boolean selected = false;

	protected CartMessageSender controller;

	/** The list row that the holder was last bound to. */
	protected int position;
	
	private static Typeface mediumTypeface;
	
	private static Typeface heavyTypeface;
	
	public CartViewHolderBase (Context context, CartMessageSender controller) {
		this.context = context;
		this.controller = controller;
	}
	
	/**
	 * Each call builds a new view and replaces the stored one.
	 */
	public View getView() {
		view = createView();
		return view;
	}
	
	protected abstract View createView();

	public abstract void bindData(Component3 item, int p, View v);

	public abstract String getType();
	
	public abstract Component3 getData();
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
	
	protected Typeface getHeavyTypeface(Context context) {
		// The cache is static, so each font is loaded once and shared by every holder.
		if (heavyTypeface == null) {
			heavyTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/heavy.ttf");
		}
		return heavyTypeface;
	}
	
    protected Typeface getMediumTypeface(Context context) {
    	if (mediumTypeface == null) {
    		mediumTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/medium.ttf");
    	}
    	return mediumTypeface;
    }

}
