package unnamed;

import android.text.TextUtils;

/**
 * The answer boxes' text check for HotAnswerView: a box counts as empty when it holds no text or only blanks.
 */
public class AnswerTextChecker {

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text) || text.trim().length() == 0;
    }
}
