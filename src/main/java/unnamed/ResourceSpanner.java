package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Covers bracketed keys in a TextView's text with image spans. A drawable named "face_smile" gives
 * the key "[smile]".
 */
public class ResourceSpanner {
    /**
     *  Key to ResourceId map<br />
     *  key：bracketed name suffix<br />
     *  value：resourceId
     */
    private HashMap<String, Integer> nameToResId = null;
    private final Context context;
    private final Pattern pattern;

    /**
     * Anything you'd like to surround your key with.  If your
     * prefix or suffix are empty, they will not be included.       <br />
     * Keys look like [1], [2]....
     */
    private String prefix = "[", suffix = "]";

    /**
     *
     * @param resourceIds
     *      Array of drawable resource IDs; the part of each entry name after the last
     *      underscore becomes its key
     */
    public ResourceSpanner(Context context, int[] resourceIds) {
        this.context = context;
        buildNameMap(resourceIds);
        pattern = buildPattern();
    }

    /**
     * For the entry name "icon_01" the key is "[01]". A name without an underscore is used whole,
     * since lastIndexOf returns -1. An empty prefix or suffix is left out.
     */
    private String[] resolveNames(int[] resourceIds) {
        String[] allnames = new String[resourceIds.length];
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < resourceIds.length; i++) {
            if (builder.length() != 0) {
                builder.delete(0, builder.length());
            }
            //keep only the part of the entry name after the last underscore
            String name = context.getResources().getResourceEntryName(resourceIds[i]);
            builder = builder.append(name.substring(name.lastIndexOf('_') + 1));
            if (!TextUtils.isEmpty(prefix)) builder.insert(0, prefix);
            if (!TextUtils.isEmpty(suffix)) builder.append(suffix);
            allnames[i] = builder.toString();
        }
        return allnames;
    }

    /**
     * When two ids give the same key, only the later id is kept.
     */
    private void buildNameMap(int[] resourceIds) {
        String[] allnames = resolveNames(resourceIds);

        nameToResId = new HashMap<String, Integer>(allnames.length);
        for (int i = 0; i < allnames.length; i++) {
            nameToResId.put(allnames[i], resourceIds[i]);
        }
    }

    private Pattern buildPattern() {
        //match any of the keys in the text
        StringBuilder patternString = new StringBuilder(nameToResId.keySet().size() * 3);
        patternString.append('(');
        // With no keys the group becomes an empty negative lookahead, which matches nothing.
        if (nameToResId.isEmpty()) patternString.append("?!|");
        for (String s : nameToResId.keySet()) {
            // Keys are quoted, so brackets and other regex characters match literally.
            patternString.append(Pattern.quote(s))
                    .append('|');
        }
        //replace the last | with a ) and create from the pattern
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

    /**
     * Returns the text of the view with every known key covered by an image span of its
     * drawable.
     *
     * @param textView the text view whose text is scanned
     */

    public CharSequence applySpans(TextView textView) {
        // The text is copied into a new builder and the view itself is not changed. The caller has
        // to set the returned text.
        CharSequence text = textView.getText();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            String name = matcher.group();
            // Every match is one of the map's keys, so the lookup finds an id here.
            int resId = nameToResId.get(name);
            ssb.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }
}
