// Stand-in for com.coolerfall:android-http-download-manager, which the registries here do not
// serve: only the members this project calls.
package com.coolerfall.download;

import java.util.concurrent.TimeUnit;

/** One file to download: where from, into which folder, how often to retry and report. */
public final class DownloadRequest {
    final String url;
    final int retryTime;
    final long retryIntervalMillis;
    final long progressIntervalMillis;
    final String relativeDirectory;
    final DownloadCallback callback;

    private DownloadRequest(Builder builder) {
        url = builder.url;
        retryTime = builder.retryTime;
        retryIntervalMillis = builder.retryIntervalMillis;
        progressIntervalMillis = builder.progressIntervalMillis;
        relativeDirectory = builder.relativeDirectory;
        callback = builder.callback != null ? builder.callback : new DownloadCallback() { };
    }

    public static final class Builder {
        private String url;
        private int retryTime;
        private long retryIntervalMillis;
        private long progressIntervalMillis;
        private String relativeDirectory = "";
        private DownloadCallback callback;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** How many more tries after a failed one. */
        public Builder retryTime(int retryTime) {
            this.retryTime = retryTime;
            return this;
        }

        public Builder retryInterval(long interval, TimeUnit unit) {
            this.retryIntervalMillis = unit.toMillis(interval);
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            this.progressIntervalMillis = unit.toMillis(interval);
            return this;
        }

        /** Folder under the app's external files folder (or its files folder without one). */
        public Builder relativeDirectory(String relativeDirectory) {
            this.relativeDirectory = relativeDirectory;
            return this;
        }

        public Builder downloadCallback(DownloadCallback callback) {
            this.callback = callback;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
