// Stand-in for the image library's (Phenix) load pipeline: takes an image from the memory cache,
// else reads a local file, content or resource URL (or the data that the request's own reader
// gives) and decodes it with BitmapFactory on a background thread, scaled down to the requested
// view size. Remote URLs are not fetched: they fail.
package com.taobao.phenix.chain;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.taobao.phenix.entity.ResponseData;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.request.ImageRequest;
import com.taobao.rxm.consume.Consumer;
import com.taobao.rxm.produce.Producer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This loader goes straight from the memory cache to decoding on a fixed pool of two threads. The
 * library also reads its disk cache and fetches over the network. Here the DISK_CACHE load option
 * changes nothing.
 */
public class LocalImageProducer implements Producer {

    private final Phenix phenix;
    private final ExecutorService decoder = Executors.newFixedThreadPool(2);

    public LocalImageProducer(Phenix phenix) {
        this.phenix = phenix;
    }

    @Override
    public void produceResults(final Consumer consumer) {
        final ImageRequest request = (ImageRequest) consumer.getContext();
        if (request.isMemoryCacheUsed()) {
            BitmapDrawable cached = phenix.fetchMemCache(request.getCacheKey());
            if (cached != null) {
                consumer.onNewResult(cached, true);
                return;
            }
            if (consumer instanceof PhenixLastConsumer) {
                ((PhenixLastConsumer) consumer).onMemCacheMiss();
            }
        }
        // An only-from-cache request that misses the memory cache fails at once here, because this
        // stub has no disk cache to try next.
        if (request.isOnlyFromCache()) {
            consumer.onFailure(new FileNotFoundException("not in cache: " + request.getPath()));
            return;
        }
        decoder.execute(new Runnable() {
            @Override
            public void run() {
                if (request.isCancelled()) {
                    consumer.onCancellation();
                    return;
                }
                try {
                    Bitmap bitmap = decode(request);
                    BitmapDrawable drawable = new BitmapDrawable(phenix.getContext().getResources(), bitmap);
                    if (request.isMemoryCacheUsed()) {
                        phenix.putMemCache(request.getCacheKey(), drawable);
                    }
                    consumer.onNewResult(drawable, false);
                } catch (Throwable t) {
                    consumer.onFailure(t);
                }
            }
        });
    }

    private Bitmap decode(ImageRequest request) throws Exception {
        byte[] data = readLocalData(request);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = data != null ? new ByteArrayInputStream(data) : open(request.getPath());
        try {
            BitmapFactory.decodeStream(in, null, bounds);
        } finally {
            in.close();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, request.getMaxViewWidth(),
                request.getMaxViewHeight());
        in = data != null ? new ByteArrayInputStream(data) : open(request.getPath());
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + request.getPath());
            }
            return bitmap;
        } finally {
            in.close();
        }
    }

    /** The whole data that the request's own reader gives, when it has one; else null. */
    private static byte[] readLocalData(ImageRequest request) throws Exception {
        if (request.getLocalData() == null) {
            return null;
        }
        ResponseData data = request.getLocalData().call();
        if (data == null) {
            throw new FileNotFoundException("no data: " + request.getPath());
        }
        try {
            if (data.bytes != null) {
                return Arrays.copyOfRange(data.bytes, data.offset, data.offset + data.length);
            }
            if (data.stream == null) {
                throw new FileNotFoundException("no data: " + request.getPath());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = data.stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            data.release();
        }
    }

    /** The largest power of two that keeps the image at least as big as the view. */
    static int sampleSize(int width, int height, int maxWidth, int maxHeight) {
        int sample = 1;
        if (maxWidth <= 0 || maxHeight <= 0) {
            return sample;
        }
        while (width / (sample * 2) >= maxWidth && height / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }

    private InputStream open(String path) throws IOException {
        if (path == null) {
            throw new FileNotFoundException("no path");
        }
        if (path.startsWith("/")) {
            return new FileInputStream(new File(path));
        }
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            return new FileInputStream(new File(uri.getPath()));
        }
        if ("content".equals(scheme) || "android.resource".equals(scheme)) {
            Context context = phenix.getContext();
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new FileNotFoundException(path);
            }
            return in;
        }
        throw new FileNotFoundException("not a local image: " + path);
    }
}
