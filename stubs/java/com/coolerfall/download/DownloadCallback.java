// Stand-in for com.coolerfall:android-http-download-manager, which the registries here do not
// serve: only the members this project calls.
package com.coolerfall.download;

/** What happens to one download; each call comes on the main thread. */
public interface DownloadCallback {

    /** The server answered; totalBytes is -1 when it sent no length. */
    default void onStart(int downloadId, long totalBytes) {
    }

    /** Bytes saved so far, at most once per progress interval, and once at the end. */
    default void onProgress(int downloadId, long bytesWritten, long totalBytes) {
    }

    /** A try failed and another follows after the retry interval. */
    default void onRetry(int downloadId) {
    }

    /** The whole file is saved at filePath. */
    default void onSuccess(int downloadId, String filePath) {
    }

    /** The last try failed: statusCode is the HTTP status of an error answer, 0 without one. */
    default void onFailure(int downloadId, int statusCode, String errMsg) {
    }
}
