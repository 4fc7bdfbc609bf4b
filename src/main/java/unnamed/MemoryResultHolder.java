package unnamed;

import android.graphics.drawable.BitmapDrawable;

// Keeps the drawable handed to the callback so the caller can read it afterwards
class MemoryResultHolder implements MemoryCache.DrawableCallback {
    final Phenix phenix;
    BitmapDrawable result;
    MemoryResultHolder(Phenix phenix){
        this.phenix = phenix;
        this.result = null;
    }
    @Override
    public void onResult(BitmapDrawable drawable) {
        // Ignores null or bitmap-less drawables, so result stays null on a miss.
        if (drawable != null && drawable.getBitmap()!=null) {
            this.result = drawable;
        }
    }
}
