/*
 * Copies one file to another in 1024-byte chunks and returns true only after every chunk has been
 * written and flushed. IOExceptions from opening, reading, writing or closing are logged through
 * CrashReporter, and a failed copy returns false.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils2 {
    private static final String TAG = FileUtils2.class.getSimpleName();

    public static boolean copyFile(File file_in,File file_out){
        FileInputStream _in = null;
        FileOutputStream _out = null;
        try {
            // createNewFile returns false without error when the target exists; the
            // FileOutputStream below then truncates it.
            file_out.createNewFile();
            _in = new FileInputStream(file_in);
            if (_in != null) {
                _out = new FileOutputStream(file_out);
                byte[] _data = new byte[1024];
                int count = -1;
                // read returns -1 at end of file, and the last chunk may be shorter than 1024, so
                // only count bytes are written.
                while ((count = _in.read(_data)) != -1) {
                    _out.write(_data, 0, count);
                }
                _out.flush();
                return true;
            }
        } catch (IOException e) {
            CrashReporter.logErrorWithThrowable("WxException", e.getMessage(),e);
        } finally {
            if (_in != null) {
                try {
                    _in.close();
                } catch (IOException e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(),e);
                }
            }
            if (_out != null) {
                try {
                    _out.close();
                } catch (IOException e) {
                    CrashReporter.logErrorWithThrowable("WxException", e.getMessage(),e);
                }
            }
        }
        return false;
    }
}
