/*
 * Guesses the encoding of a byte array in one pass, ruling out UTF-8, ISO-8859-1 and Shift_JIS as
 * bytes contradict them while counting evidence for each. It then picks, in order: Shift_JIS when
 * the platform default is Japanese, UTF-8, Shift_JIS on enough evidence, ISO-8859-1, else the
 * platform default.
 */
package android.taobao.chardet;

public final class StringUtils {

  private StringUtils() {
  }

  private static final String PLATFORM_DEFAULT_ENCODING = System.getProperty("file.encoding");
  /**
   * True when the platform default is SJIS or EUC_JP, ignoring case; such input that passes the
   * Shift_JIS checks is reported as Shift_JIS before UTF-8 is tried.
   */
  private static final boolean ASSUME_SHIFT_JIS =
      StringUtils.SHIFT_JIS.equalsIgnoreCase(PLATFORM_DEFAULT_ENCODING) ||
      StringUtils.EUC_JP.equalsIgnoreCase(PLATFORM_DEFAULT_ENCODING);

  public static String guessEncoding(byte[] bytes) {
    // A UTF-8 byte order mark decides at once, but only when at least one byte follows it.
    if (bytes.length > 3 && bytes[0] == (byte) 0xEF && bytes[1] == (byte) 0xBB && bytes[2] == (byte) 0xBF) {
    	return UTF8;
    }
    int length = bytes.length;
    boolean canBeISO88591 = true;
    boolean canBeShiftJIS = true;
    boolean canBeUTF8 = true;
    int utf8BytesLeft = 0;
    int utf8LowChars = 0;
    int utf2MultiBytesStarts = 0;
    int utf3MultiBytesStarts = 0;
    int katakanas = 0;
    // true while the previous byte opened a two-byte Shift_JIS character
    boolean sequenceOK = false;
    for (int i = 0; i < length && (canBeISO88591 || canBeShiftJIS || canBeUTF8); i++) {
      int value = bytes[i] & 0xFF;
      // UTF-8 stuff
      if (value >= 0x80 && value <= 0xBF) {
    	  if (utf8BytesLeft > 0) {
    		  utf8BytesLeft--;
          }
      } else {
        if (utf8BytesLeft > 0) {
          canBeUTF8 = false;
        }
        if (value >= 0xC0 && value <= 0xFD) {
          // Each set bit below the top one of a lead byte owes one continuation byte: 0xC3 owes 1,
          // 0xE3 owes 2.
          for (int usedBits = value; (usedBits & 0x40) != 0; usedBits <<= 1) {
            utf8BytesLeft++;
          }
          utf8LowChars++;
        }
      }
      // Counts C2/C3 pairs shaped like UTF-8 Latin-1 characters; any such pair keeps ISO-8859-1
      // from being chosen.
      if (value == 0xC2 || value == 0xC3) {
        if ((i < length -1)) {
          int nextValue = bytes[i + 1] & 0xFF;
          if (nextValue <= 0xBF &&
        		  ((value == 0xC2 && nextValue >= 0xA0) ||
        		  (value == 0xC3 && nextValue >= 0x80))) {
        	  utf2MultiBytesStarts++;
          }
        }
      }
      // ISO-8859-1 stuff
      if (value >= 0x7F && value <= 0x9F) {
        canBeISO88591 = false;
      } else if (value >= 0xA1 && value <= 0xDF) {
        if (!sequenceOK) {
          katakanas++;
        }
      }
      // Bytes F0-FF, 80 and A0 cannot open a Shift_JIS character, though they pass as a trail
      // byte.
      if (!sequenceOK && ((value >= 0xF0 && value <= 0xFF) || value == 0x80 || value == 0xA0)) {
        canBeShiftJIS = false;
      }
      // A lead byte needs a trail in 40-FC; a lead-range byte right after a lead is taken as its
      // trail.
      if ((value >= 0x81 && value <= 0x9F) || (value >= 0xE0 && value <= 0xEF)) {
        if (sequenceOK) {
          sequenceOK = false;
        } else if (i >= bytes.length - 1) {
          canBeShiftJIS = false;
          sequenceOK = true;
        } else {
          int nextValue = bytes[i+1] & 0xFF;
          if (nextValue < 0x40 || nextValue > 0xFC) {
            canBeShiftJIS = false;
          } else {
            utf3MultiBytesStarts++;
          }
          sequenceOK = true;
        }
      } else {
        sequenceOK = false;
      }
    }
    // An unfinished UTF-8 sequence at the end rules out UTF-8.
    sequenceOK = utf8BytesLeft > 0;
    canBeUTF8 = canBeUTF8 && !sequenceOK;
    if (canBeShiftJIS && ASSUME_SHIFT_JIS) {
    	return SHIFT_JIS;
    }
    // For C3 A9, C3 adds one char and owes one byte and A9 pays it, so UTF-8 is returned here.
    if (canBeUTF8 && utf8LowChars > 0) {
    	return UTF8;
    }
    if (canBeShiftJIS && (utf3MultiBytesStarts >= 3 ||
        20 * katakanas > length)) {
    	return SHIFT_JIS;
    }
    if (utf2MultiBytesStarts == 0 && canBeISO88591) {
    	return ISO88591;
    }
    return PLATFORM_DEFAULT_ENCODING;
  }

  public static boolean isEmpty(String str) {
	  if(str == null || str.length() == 0) {
		  return true;
	  } 
	  return false;
  }
  
  private static final String UTF8 = "UTF8"; // Contract: UTF-8
  public static final String GB2312 = "GB2312";
  private static final String ISO88591 = "ISO8859_1"; // Contract: Latin1
  public static final String SHIFT_JIS = "SJIS";
  private static final String EUC_JP = "EUC_JP";
  
}
