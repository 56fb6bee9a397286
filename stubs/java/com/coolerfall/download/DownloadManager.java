// Stand-in for com.coolerfall:android-http-download-manager, which the registries here do not
// serve: only the members this project calls.
package com.coolerfall.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files on its own threads into the app's external files folder (or its files folder)
 * plus the request's relative folder, named after the URL's last path segment; retries failed
 * tries and calls the request's callback on the main thread.
 */
public final class DownloadManager {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final Context context;
    private final OkHttpDownloader downloader;
    private final ThreadPoolExecutor executor;
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadManager(Builder builder) {
        context = builder.context;
        downloader = builder.downloader;
        executor = new ThreadPoolExecutor(builder.threadPoolSize, builder.threadPoolSize,
                30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "download");
                    thread.setDaemon(true);
                    return thread;
                });
        executor.allowCoreThreadTimeOut(true);
    }

    /** Queues the download and returns its id. */
    public int add(DownloadRequest request) {
        int id = NEXT_ID.incrementAndGet();
        executor.execute(() -> download(id, request));
        return id;
    }

    private void download(int id, DownloadRequest request) {
        DownloadCallback callback = request.callback;
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), request.relativeDirectory);
        File target = new File(dir, fileName(request.url, id));
        File partial = new File(dir, target.getName() + ".part");
        for (int attempt = 0; ; attempt++) {
            int statusCode = 0;
            try (Response response = downloader.get(request.url)) {
                if (!response.isSuccessful()) {
                    statusCode = response.code();
                    throw new IOException("HTTP " + statusCode + " " + response.message());
                }
                ResponseBody body = response.body();
                long total = body.contentLength();
                main.post(() -> callback.onStart(id, total));
                if (!dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot make " + dir);
                }
                long written = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial)) {
                    byte[] buffer = new byte[8192];
                    long lastReport = System.nanoTime();
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        written += count;
                        long now = System.nanoTime();
                        if (now - lastReport >= TimeUnit.MILLISECONDS.toNanos(request.progressIntervalMillis)) {
                            lastReport = now;
                            long soFar = written;
                            main.post(() -> callback.onProgress(id, soFar, total));
                        }
                    }
                }
                long size = written;
                main.post(() -> callback.onProgress(id, size, total));
                if (target.exists() && !target.delete() || !partial.renameTo(target)) {
                    throw new IOException("cannot save " + target);
                }
                String path = target.getAbsolutePath();
                main.post(() -> callback.onSuccess(id, path));
                return;
            } catch (IOException | IllegalArgumentException e) {
                partial.delete();
                if (attempt < request.retryTime) {
                    main.post(() -> callback.onRetry(id));
                    try {
                        Thread.sleep(request.retryIntervalMillis);
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    continue;
                }
                int code = statusCode;
                String message = e.getMessage();
                main.post(() -> callback.onFailure(id, code, message));
                return;
            }
        }
    }

    /** Cancels the downloads not finished and ends this manager's threads. */
    public void release() {
        executor.shutdownNow();
    }

    /** The URL's last path segment, without any folder part; "download_<id>" if it has none. */
    private static String fileName(String url, int id) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed != null) {
            List<String> segments = parsed.pathSegments();
            String name = new File(segments.get(segments.size() - 1)).getName();
            if (!name.isEmpty()) {
                return name;
            }
        }
        return "download_" + id;
    }

    public static final class Builder {
        private Context context;
        private OkHttpDownloader downloader;
        private int threadPoolSize = 1;

        public Builder context(Context context) {
            this.context = context.getApplicationContext();
            return this;
        }

        public Builder downloader(OkHttpDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder threadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
