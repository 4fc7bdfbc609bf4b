/*
 * Exposes the JVM default charset, read once at class load.
 */
package unnamed;

import java.nio.charset.Charset;

public final class DefaultCharsets {
    public static final Charset defaultCharset = Charset.defaultCharset();
}
