/*
 * Checks page snapping of ScrollLayout under Robolectric. open builds a three-page layout inside a
 * frame layout on a real activity, and records each page change reported to its listener as
 * last>current/count. drag sends one down, ten moves and one up event. frames then advances the
 * main looper and draws the root, so the settle animation finishes before the test checks the
 * current page and scroll offset.
 */
package android.taobao.scrollpage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J32 page scroll: a swipe moves to the next page and tells the listener; a short drag, or a
 * swipe on the last page, settles back where it was.
 */
@RunWith(RobolectricTestRunner.class)
public class PageScrollTest {

    /**
     * Every onPageChanged call in order, e.g. 0>1/3 after the first swipe; scroll start and finish
     * are not recorded.
     */
    private final List<String> changes = new ArrayList<>();
    private FrameLayout root;
    private ScrollLayout pages;
    private int width;

    private void open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        pages = new ScrollLayout(activity);
        pages.initPages(3);
        pages.setOnPageChangeListener(new ScrollLayout.onPageStateListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onPageChanged(int last, int current, int pageCount) {
                changes.add(last + ">" + current + "/" + pageCount);
            }

            @Override
            public void onScrollFinish() {
            }
        });
        root.addView(pages);
        activity.setContentView(root);
        // Layout happens only once the looper has run, so the width read next is the laid-out page
        // width that scroll offsets are compared against.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        width = pages.getWidth();
        frames();
    }

    /** The screen draws the frames of the pages' animation until it ends. */
    private void frames() {
        // One pixel is added to the height so the bitmap size is never zero.
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, pages.getHeight() + 1, Bitmap.Config.ARGB_8888));
        // Three rounds of 400 ms each, 1.2 s in all. Each round draws the root, because the
        // standard draw pass is what calls a view's computeScroll.
        for (int i = 0; i < 3; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            root.draw(canvas);
        }
    }

    /** A finger moving from one x to another (in tenths of the width), then lifted; the page then settles. */
    private void drag(int from, int to) {
        // With a width of 480, from 9 and to 2 give x values of 432 and 96.
        int fromX = width * from / 10;
        int toX = width * to / 10;
        long down = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        int steps = 10;
        long time = down;
        for (int i = 1; i <= steps; i++) {
            // Moves are 100 ms apart, and the up event comes 300 ms after the last move.
            time += 100;
            pages.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / steps, 200, 0));
        }
        time += 300;
        pages.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_UP, toX, 200, 0));
        frames();
    }

    @Test
    public void aSwipeMovesToTheNextPage() {
        open();
        // A leftward swipe over 70% of the width goes from page 0 to page 1, scrolled exactly one
        // width.
        drag(9, 2);
        assertEquals(1, pages.getCurrentPage());
        assertEquals(width, pages.getScrollX());
        assertEquals("[0>1/3]", changes.toString());

        // A drag of one tenth of the width keeps page 1 and settles the scroll back to one width,
        // with no page change recorded.
        drag(9, 8);
        assertEquals(1, pages.getCurrentPage());
        assertEquals(width, pages.getScrollX());

        // The first swipe reaches page 2. The second, made on the last page, settles back there,
        // so only 1>2/3 is added.
        drag(9, 2);
        drag(9, 2);
        assertEquals(2, pages.getCurrentPage());
        assertEquals(2 * width, pages.getScrollX());
        assertEquals("[0>1/3, 1>2/3]", changes.toString());
    }
}
