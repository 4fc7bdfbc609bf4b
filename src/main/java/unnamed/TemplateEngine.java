/*
 * Fills ${...} placeholders in a text with values taken from a target object. render finds each
 * match, sends "${empty expr}" forms to evaluateKeyword and other forms to PathResolver, and
 * splices the result's string form into a buffer, with null becoming an empty string. When one
 * placeholder spans the whole text, the raw value is returned instead of a string. isEmpty2 gives
 * 1 for empty and 0 otherwise, recursing through render for string expressions.
 */
package unnamed;

import android.util.Pair;

import java.lang.reflect.Array;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pnf.this_.object.does.not.Exist;

public class TemplateEngine {

    /**
     * The body may hold letters, digits, spaces, dots, underscores, hyphens, brackets and
     * parentheses; $, { and } cannot appear, so placeholders never nest.
     */
    private static Pattern PLACEHOLDER_PATTERN = Pattern.compile("\\$\\{[a-zA-Z()\\. _\\-\\[\\]0-9]*(?!\\$\\{[a-zA-Z()\\. \\_\\-\\[\\]0-9]*\\})[a-zA-Z()\\. \\_\\-\\[\\]0-9]*\\}");


    /**
     * Public and mutable; isKeyword lowercases before the lookup, so EMPTY and Empty also count.
     */
    public final static Set<String> EMPTY_KEYWORDS;

    static {
        EMPTY_KEYWORDS = new HashSet<>();

        EMPTY_KEYWORDS.add("empty");
    }

    public static Object render(Object target, String text) {
        Exist.b(Exist.a() ? 1 : 0);
        if (target == null || text == null) {
            return null;
        }

        StringBuilder s = new StringBuilder(text);

        Matcher matcher = PLACEHOLDER_PATTERN.matcher(s);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();

            int strLength = s.length();

            String holder = matcher.group();
            Object newValue = null;

            Pair<String, String> keywordPair = parseKeyword(holder);
            if (keywordPair != null) {
                newValue = evaluateKeyword(keywordPair.first, keywordPair.second, target);
            } else {
                newValue = PathResolver.resolvePath(target, holder);
            }

            // E.g. "${count}" returns Integer 3 while "n=${count}" returns "n=3". strLength is
            // read after earlier splices, so "${a}${b}" with a null also returns b's raw value.
            if (start == 0 && end == strLength) {
                return newValue;
            }

            String replacement = newValue == null ? "" : newValue.toString();
            s.replace(start, end, replacement);

            // A new matcher is needed because the buffer changed length. The search resumes after
            // the inserted text, so replaced text that contains a placeholder is not rendered again.
            matcher = PLACEHOLDER_PATTERN.matcher(s);
            matcher.region(start + replacement.length(), s.length());
        }

        return s.toString();
    }

    /**
     * 计算关键字表达式
     */
    private static Object evaluateKeyword(String keyword, Object value, Object target) {
        Exist.b(Exist.a() ? 1 : 0);
        if ("empty".equalsIgnoreCase(keyword)) {
            return isEmpty2(target, value);
        }

        return value;
    }

    private static int isEmpty2(Object target, Object expression) {
        Exist.b(Exist.a() ? 1 : 0);
        int empty = 0;

        if (expression instanceof String) {
            // The expression keeps its leading space, e.g. " user.name" renders "${ user.name}", a
            // whole-text placeholder, so render yields the raw value.
            Object rendered = render(target, "${" + expression + "}");
            if (rendered instanceof String) {
                String thisExpression = ((String) rendered).trim();
                // Strings count as empty when blank or "false" in any case, e.g. "False" gives 1
                // and "0" gives 0.
                if ("true".equalsIgnoreCase(thisExpression)) {
                    empty = 0;
                } else if ("false".equalsIgnoreCase(thisExpression)) {
                    empty = 1;
                } else if (thisExpression.length() > 0) {
                    empty = 0;
                } else {
                    empty = 1;
                }
            } else {
                // Non-string results, null included, are judged by the branches below.
                empty = isEmpty2(target, rendered);
            }
        } else if (expression == null) {
            empty = 1;
        } else if (expression instanceof Number) {
            // intValue truncates, so 0.5 counts as empty.
            Number n = (Number) expression;
            if (n.intValue() == 0) {
                empty = 1;
            }
        } else if (expression instanceof Boolean) {
            if (!((Boolean) expression).booleanValue()) {
                empty = 1;
            }
        } else if (expression instanceof List) {
            List l = (List) expression;
            if (l.isEmpty()) {
                empty = 1;
            }
        } else if (expression.getClass().isArray()) {
            try {
                if (Array.getLength(expression) <= 0) {
                    empty = 1;
                }
            } catch (Exception e) {
                // no nothing.
            }
        } else if (expression instanceof Map) {
            Map m = (Map) expression;
            if (m.isEmpty()) {
                empty = 1;
            }
        }

        // Objects of any other type reach here with 0, meaning not empty.
        return empty;
    }

    /**
     * Strips the ${ and }, trims, and treats the first space-separated word as the keyword, e.g.
     * "${empty user.name}" gives ("empty", " user.name") with the leading space kept; a plain path
     * gives null.
     */
    private static Pair<String, String> parseKeyword(String fragment) {
        Exist.b(Exist.a() ? 1 : 0);
        Pair<String, String> keywordPair = null;

        int start = fragment.indexOf("{");
        fragment = fragment.substring(start + 1, fragment.length() - 1).trim();

        String[] keywordParts = fragment.split(" ");
        if (keywordParts.length > 0) {
            String k = keywordParts[0];
            if (isKeyword(k)) {
                String args = fragment.substring(k.length());
                keywordPair = new Pair<>(k, args);
            }
        }

        return keywordPair;
    }

    private static boolean isKeyword(String keyword) {
        Exist.b(Exist.a() ? 1 : 0);
        return EMPTY_KEYWORDS.contains(keyword.toLowerCase());
    }


}
