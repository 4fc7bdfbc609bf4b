/*
 * Reads a whole local file into memory, treating the URL as a filesystem path. It returns 200 with
 * the bytes, or -1 on any failure or an empty file.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

public class LocalFileFetcher implements Fetcher {

	@Override
	public FetchResult fetch(String fileUrl, int bizId, Map<String, String > headers) {
		Log.d("file", "load image from local file :" + fileUrl);
		FileInputStream fis = null;
		ByteArrayOutputStream bis = null;
		// Stays one byte long if reading throws; the read flag below then reports -1.
		byte[] result = new byte[1];
		boolean read = false;
		try {
			fis = new FileInputStream(fileUrl);
			bis = new ByteArrayOutputStream(fis.available());
			int len;
			byte[] buf = new byte[8192];
			do {
				len = fis.read(buf, 0, buf.length);
				if (len > 0) {
					bis.write(buf, 0, len);
				}
			} while (len >= buf.length);
			result = bis.toByteArray();
			read = true;
		} catch (Exception e) {
			Log.e("file", "Unable to read file: " + e);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {

				}
			}
			if (bis != null) {
				try {
					bis.close();
				} catch (IOException e) {

				}
			}
		}
		// An empty file reads without error but still returns -1, with an empty array.
		if (read && result != null && result.length > 0) {
			return new FetchResult(200, result);
		} else {
			return new FetchResult(-1, result);
		}
	}
}
