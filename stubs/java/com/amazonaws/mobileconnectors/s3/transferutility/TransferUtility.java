/*
 * Stand-in for the AWS Android SDK's S3 transfer utility (com.amazonaws:aws-android-sdk-s3): S3
 * cannot be reached here, so uploads go to the stand-in server.
 *
 * upload(key, file, acl) really sends the file: on a background thread it PUTs the file's bytes to
 *   <base>s3/<bucket>/<key>
 * where <base> is the environment variable FINDPANDITJI_API (default http://127.0.0.1:18089/) and
 * <bucket> the builder's default bucket, with the header x-amz-acl (e.g. public-read). The
 * observer's listener is then told on the main thread: IN_PROGRESS, the bytes sent, and COMPLETED
 * for a 2xx answer; otherwise onError and FAILED.
 */
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Uploads files to a bucket. */
public class TransferUtility {

    private static final String TAG = "TransferUtility";
    private static final String DEFAULT_BASE = "http://127.0.0.1:18089/";
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final ExecutorService TRANSFERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "s3-transfer");
        t.setDaemon(true);
        return t;
    });

    private final String defaultBucket;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TransferUtility(String defaultBucket) {
        this.defaultBucket = defaultBucket;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Starts uploading the file under the key in the default bucket. */
    public TransferObserver upload(String key, File file, CannedAccessControlList acl) {
        final TransferObserver observer = new TransferObserver(NEXT_ID.getAndIncrement(), defaultBucket, key,
                file.getAbsolutePath());
        final String url = base() + "s3/" + encodePath(defaultBucket == null ? "" : defaultBucket) + "/" + encodePath(key);
        TRANSFERS.execute(() -> {
            long total = file.length();
            tell(observer, l -> l.onStateChanged(observer.getId(), TransferState.IN_PROGRESS));
            try {
                int code = put(url, file, acl);
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " from " + url);
                }
                tell(observer, l -> l.onProgressChanged(observer.getId(), total, total));
                tell(observer, l -> l.onStateChanged(observer.getId(), TransferState.COMPLETED));
            } catch (IOException e) {
                Log.w(TAG, "upload of " + key + " failed", e);
                tell(observer, l -> l.onError(observer.getId(), e));
                tell(observer, l -> l.onStateChanged(observer.getId(), TransferState.FAILED));
            }
        });
        return observer;
    }

    private interface Event {
        void deliver(TransferListener listener);
    }

    /** Delivers the event on the main thread to the listener set by then. */
    private void tell(TransferObserver observer, Event event) {
        mainHandler.post(() -> {
            TransferListener listener = observer.getListener();
            if (listener != null) {
                event.deliver(listener);
            }
        });
    }

    private static int put(String url, File file, CannedAccessControlList acl) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(file.length());
            String type = URLConnection.guessContentTypeFromName(file.getName());
            conn.setRequestProperty("Content-Type", type != null ? type : "application/octet-stream");
            if (acl != null) {
                conn.setRequestProperty("x-amz-acl", acl.toString());
            }
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
            }
            return conn.getResponseCode();
        } finally {
            conn.disconnect();
        }
    }

    private static String base() {
        String base = System.getenv("FINDPANDITJI_API");
        if (base == null || base.isEmpty()) {
            base = DEFAULT_BASE;
        }
        return base.endsWith("/") ? base : base + "/";
    }

    /** Percent-encodes everything but unreserved characters and '/'. */
    private static String encodePath(String path) {
        StringBuilder sb = new StringBuilder();
        for (byte b : path.getBytes(StandardCharsets.UTF_8)) {
            char c = (char) (b & 0xff);
            if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z' || c >= '0' && c <= '9' || "-._~/".indexOf(c) >= 0) {
                sb.append(c);
            } else {
                sb.append('%').append(String.format("%02X", b & 0xff));
            }
        }
        return sb.toString();
    }

    /** Builds a TransferUtility. */
    public static class Builder {
        private String defaultBucket;

        public Builder context(Context context) {
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration configuration) {
            return this;
        }

        public Builder s3Client(AmazonS3Client s3) {
            return this;
        }

        public Builder defaultBucket(String bucket) {
            this.defaultBucket = bucket;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(defaultBucket);
        }
    }
}
