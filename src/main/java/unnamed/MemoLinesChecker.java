/*
 * Runs after the memo text is laid out and, when it wraps past two lines, clamps it to two and
 * reveals the more button; shorter text leaves both untouched.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class MemoLinesChecker implements Runnable {
    final MemoHolder holder;

    MemoLinesChecker(MemoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        if (holder.memoText.getLineCount() > 2) {
            holder.memoText.setMaxLines(2);
            holder.moreButton.setVisibility(View.VISIBLE);
        }
    }
}
