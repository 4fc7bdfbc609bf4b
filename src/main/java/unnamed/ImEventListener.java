/*
 * Event callbacks carrying a string, an int, a byte, string pairs or three ints, plus begin, end
 * and done signals.
 */
package unnamed;

public interface ImEventListener {
    void onString(String value);

    void onByteStrings(byte type, String first, String second);

    void onInt(int value);

    void onStringPair(String first, String second);

    void onByte(byte value);

    void onIntTriple(int first, int second, int third);

    void onBegin();

    void onBeginWith(String first, String second);

    void onEnd();

    void onDone();
}
