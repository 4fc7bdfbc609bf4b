package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

/**
 * Computes a CRC32 over the zip's central directory bytes, located through the End Of Central
 * Directory record.
 */
final class ZipChecksum {

    static class EndRecord {
        long centralDirectorySize;
        long centralDirectoryOffset;
    }
    
    static long computeCrc(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, "r");         //$NON-NLS-1$
        try {
            return computeCentralDirectoryCrc(raf, findEndRecord(raf));
        } finally {
            // The file is closed even when the record is not found.
            raf.close();
        }
    }
    
    static EndRecord findEndRecord(RandomAccessFile raf) throws IOException {
        // Scan back, looking for the End Of Central Directory field. If the zip file doesn't
        // have an overall comment (unrelated to any per-entry comments), we'll hit the EOCD
        // on the first try.
        long scanOffset = raf.length() - 22L;
        // 22 bytes is the record size without a comment, so a shorter file cannot hold one.
        if (scanOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + raf.length());
        }

        // A comment is at most 65535 bytes, so the scan never goes further back. For example, a
        // 100-byte file scans offsets 78 down to 0.
        long stopOffset = scanOffset - 65536;
        if (stopOffset < 0) {
            stopOffset = 0;
        }

        while (true) {
            raf.seek(scanOffset);
            // readInt reads big-endian while zip fields are little-endian, hence the byte swap.
            if (raf.readInt() == Integer.reverseBytes(101010256)) {
                break;
            }

            scanOffset--;
            if (scanOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }

        // Read the End Of Central Directory; the signature bytes have already been read.
        
        // Pull out the information we need.
        raf.skipBytes(2); // diskNumber
        raf.skipBytes(2); // diskWithCentralDir
        raf.skipBytes(2); // numEntries
        raf.skipBytes(2); // totalNumEntries
        EndRecord rec = new EndRecord();
        // These are unsigned 32-bit fields; the mask keeps values above 2^31 positive.
        rec.centralDirectorySize = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
        rec.centralDirectoryOffset = Integer.reverseBytes(raf.readInt()) & 0xffffffffL;
        return rec;
    }
    
    static long computeCentralDirectoryCrc(
            RandomAccessFile raf, EndRecord rec) throws IOException {
        CRC32 crc = new CRC32();
        long numberOfBytesToCrc = rec.centralDirectorySize;
        raf.seek(rec.centralDirectoryOffset);
        int length = (int) Math.min(16 * (long)1024, numberOfBytesToCrc);
        byte[] buf = new byte[16 * 1024];
        length = raf.read(buf, 0, length);
        // Reads in 16 KiB chunks until the stated size is consumed or the file ends. For example,
        // 40000 bytes are read as 16384, 16384 and 7232.
        while (length != -1) {
            crc.update(buf, 0, length);
            numberOfBytesToCrc -= length;
            if (numberOfBytesToCrc == 0) {
                break;
            }
            length = (int) Math.min((long)buf.length, numberOfBytesToCrc);
            length = raf.read(buf, 0, length);
        }
        return crc.getValue();
    }
    
}
