package android.taobao.listview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * J32 cycle scroll: the adapter's pages go through three page slots; each swipe shows the next page
 * (the slots turn round and are filled anew) and tells the listener, and the last page stays last.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleScrollTest {

    private final List<String> flings = new ArrayList<>();
    private FrameLayout root;
    private CycleScrollLayout pages;
    private int width;

    /** The screen draws the frames of the pages' animation until it ends. */
    private void frames() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(width, pages.getHeight() + 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 3; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            root.draw(canvas);
        }
    }

    /** A swipe to the left across most of the width; the pages then settle. */
    private void swipe() {
        long down = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width * 9 / 10, 100, 0));
        for (int i = 1; i <= 10; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(down, down + 100 * i, MotionEvent.ACTION_MOVE,
                    width * 9 / 10 - width * 7 / 10 * i / 10, 100, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(down, down + 1300, MotionEvent.ACTION_UP, width * 2 / 10, 100, 0));
        frames();
    }

    /** The text of the page slot in view. */
    private String shown() {
        ViewGroup slot = (ViewGroup) pages.getChildAt(pages.getScrollX() / width);
        return ((TextView) slot.getChildAt(0)).getText().toString();
    }

    @Test
    public void eachSwipeShowsTheNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        pages = new CycleScrollLayout(activity);
        pages.setStateListener(new CycleScrollLayout.onStateListener() {
            @Override
            public void onFlingFinish(int fromIndex, int currentIndex, int size) {
                flings.add(fromIndex + ">" + currentIndex + "/" + size);
            }

            @Override
            public void onFlingStart(int fromIndex, int currentIndex, int size) {
            }

            @Override
            public void onScrollStart(int index, int total) {
            }

            @Override
            public void onScrollFinish(int index, int total) {
            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        pages.setAdapter(adapter);
        root.addView(pages);
        activity.setContentView(root);
        adapter.addAll("P0", "P1", "P2", "P3", "P4");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        width = pages.getWidth();
        frames();
        assertEquals("P0", shown());

        swipe();
        assertEquals("P1", shown());
        swipe();
        swipe();
        assertEquals(4, pages.getCurrentPage());
        assertEquals("P3", shown());
        swipe();
        swipe();
        assertEquals(5, pages.getCurrentPage());
        assertEquals("P4", shown());
        assertEquals("[0>1/5, 1>2/5, 2>3/5, 3>4/5]", flings.toString());
    }

    /** A page picked without animation is the one in view, and the next swipe shows the page after it. */
    @Test
    public void aPagePickedWithoutAnimationIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        pages = new CycleScrollLayout(activity);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1);
        pages.setAdapter(adapter);
        root.addView(pages);
        activity.setContentView(root);
        adapter.addAll("P0", "P1", "P2", "P3", "P4");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        width = pages.getWidth();
        frames();

        pages.setDisplayPage(3);
        frames();
        assertEquals(4, pages.getCurrentPage());
        assertEquals("P3", shown());
        swipe();
        assertEquals("P4", shown());
    }
}
