package unnamed;

/**
 * An immutable sequence of bytes.
 */
public final class ByteString {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final ByteString EMPTY = new ByteString(EMPTY_BYTES);

    private final byte[] data;
    private volatile int cachedHash = 0;

    /**
     * Constructs a new {@code ByteString} by the byte array.
     */
    static ByteString wrap(byte[] data) {
        return new ByteString(data);
    }

    /**
     * Constructs a new {@code ByteString} with the specified content.
     */
    private ByteString(byte[] data) {
        this.data = data;
    }

    /**
     * Returns the string decoded from the bytes of this object.
     */
    public String toEncodedString() {
        return io.Utf8.decode(data);
    }

    /**
     * Returns the underlying bytes
     * <p/>
     *
     * @return bytes
     */
    byte[] getBytes() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString other = (ByteString) o;
            final int size = data.length;
            if (size != other.data.length) {
                return false;
            }
            final byte[] a1 = data;
            final byte[] a2 = other.data;
            for (int i = 0; i < size; i++) {
                if (a1[i] != a2[i]) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = cachedHash;
        if (h == 0) {
            final byte[] b = data;
            final int n = data.length;
            h = n;
            for (int i = 0; i < n; i++) {
                h = (h * 31) + b[i];
            }
            if (h == 0) {
                h = 1;
            }
            cachedHash = h;
        }
        return h;
    }

    /*
     * Same as toEncodedString().
     */
    @Override
    public String toString() {
        return toEncodedString();
    }

}
