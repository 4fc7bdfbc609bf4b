package com.taobao.tao.log;

/**
 * Constants of the log file format.
 */
public class TLogConstant {

    /** Between the fields of one entry. */
    public static final String DELIMITER = "|";

    /** After each entry. */
    public static final String SEPARATOR = "\n";

    /** The first bytes of every log file, before the 0x03 marker. */
    public static final byte[] MAGIC_NUMBER = {'T', 'L', 'O', 'G'};

    /** Start of each log file's name; TLogInitializer.init may change it. */
    public static String FILE_PREFIX = "tlog";
}
