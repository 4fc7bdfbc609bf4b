/*
 * Sets text on a TextView, optionally in separately sized parts. When spans are enabled, the first
 * character, the part up to the first dot, and the dot with everything after it each get their own
 * absolute size in dip.
 */
package unnamed;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import pnf.this_.object.does.not.Exist;

public class StyledTextHelper {
    /**
     * Starts false, so by default setStyledText sets plain text, null included.
     */
    private static boolean spanEnabled = false;
    private static int firstCharSize = 12;
    private static int restSize = 12;
    private static int suffixSize = 12;
    private static boolean verbose = false;
    private static int headerSize = 18;
    private static int captionSize = 14;

    public StyledTextHelper() {
    }

    public static void setStyledText(TextView textView, String text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (textView != null) {
            // With spans on, null or empty text is skipped entirely and the view keeps its old
            // text. This also guarantees that the first-character span 0..1 has a character to
            // cover.
            if (!spanEnabled) {
                textView.setText(text);
            } else if(!TextUtils.isEmpty(text)) {
                // 46 is '.'
                int indexLastPoint = text.indexOf(46);
                SpannableString ss = new SpannableString(text);
                // The size is given in dip because the second argument is true.
                ss.setSpan(new AbsoluteSizeSpan(firstCharSize, true), 0, 1, 33);
                int length = text.length();
                // With no dot, everything after the first character takes restSize.
                if(indexLastPoint < 0) {
                    ss.setSpan(new AbsoluteSizeSpan(restSize, true), 1, length, 33);
                } else {
                    // For example, in "12.50" the dot is at index 2. "1" takes firstCharSize,
                    // range 1..2 ("2") takes restSize, and ".50" takes suffixSize.
                    ss.setSpan(new AbsoluteSizeSpan(restSize, true), 1, indexLastPoint, 33);
                    ss.setSpan(new AbsoluteSizeSpan(suffixSize, true), indexLastPoint, length, 33);
                }

                textView.setText(ss);
            }
        }

    }
}
