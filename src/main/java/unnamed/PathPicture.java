/*
 * Holds a Picture, two rectangles and a list of Paths, all supplied through the package-private
 * constructor. Only the content bounds and the paths are exposed. The clip rectangle starts as
 * null and can be set only from within the package.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;

import java.util.ArrayList;

public class PathPicture {
    private Picture picture;
    private RectF bounds;
    private RectF contentBounds;
    private ArrayList<Path> paths;
    private RectF clipRect = null;

    PathPicture(Picture p, RectF r, RectF rf, ArrayList<Path> ps) {
        super();
        this.picture = p;
        this.bounds = r;
        this.contentBounds = rf;
        this.paths = ps;
    }

    void setClipRect(RectF rect) {
        this.clipRect = rect;
    }

    public RectF getContentBounds() {
        return contentBounds;
    }

    public ArrayList<Path> getPaths() {
        return paths;
    }
}
