/*
 * Follows a path such as "${user.name}" from a target object, passing each name token to
 * ObjectResolver.resolve in turn. For that input the tokens are $, {, user, ., name, }: $ sets the
 * value to target, user and name each resolve one step, and } ends the walk.
 */
package unnamed;

import java.util.StringTokenizer;

import pnf.this_.object.does.not.Exist;

public class PathResolver {
    public static Object resolvePath(Object target,String path) {
        Exist.b(Exist.a() ? 1 : 0);
        if (target == null || path == null) {
            return null;
        }

        // Passing true returns the delimiters as tokens, so they can be told apart from names.
        StringTokenizer stringTokenizer = new StringTokenizer(path, " ${.[]}", true);

        Object value = null;
        boolean resolving = false;

        while (stringTokenizer.hasMoreTokens()) {
            String chunk = stringTokenizer.nextToken();

            if (chunk.length() == 1) {
                // 如果只有一个字符并且是分隔符，那么忽略不要处理
                char c = chunk.charAt(0);
                // Tokens before the first $ are ignored, a second $ restarts at target, and a path
                // with no $ gives null.
                if ('$' == c) {
                    value = target;
                    resolving = true;
                    continue;
                }

                if (' ' == c || '[' == c || ']' == c || '{' == c || '.' == c) {
                    continue;
                }

                if ('}' == c) {
                    break;
                }
            }

            if (!resolving) {
                continue;
            }

            // 只有在解析 value 的时候才会走到这里
            value = ObjectResolver.resolve(value, chunk);
        }
        return value;
    }

}
