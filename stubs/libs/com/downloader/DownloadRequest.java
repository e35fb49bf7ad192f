// Stand-in for PRDownloader (com.downloader): one download, run on a worker thread with HttpURLConnection
// (resumed with a Range request); every callback is posted to the main thread. A finished download is dropped,
// so a later cancel leaves its file alone.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    private final String url;
    private final File file;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener startListener = () -> { };
    private OnPauseListener pauseListener = () -> { };
    private OnCancelListener cancelListener = () -> { };
    private OnProgressListener progressListener = progress -> { };
    private OnDownloadListener downloadListener;
    volatile Status status = Status.UNKNOWN;
    private int id;
    private int run;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public DownloadRequest build() {
        return this;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        pauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        downloadListener = listener;
        // Ids here come from a running counter, so a repeat of the same url, folder and file name
        // gets a new id on each start; PRDownloader derives the id from those three values, so
        // repeats share one id.
        id = PRDownloader.NEXT_ID.getAndIncrement();
        PRDownloader.REQUESTS.put(id, this);
        launch(false);
        return id;
    }

    synchronized void pause() {
        if (status != Status.RUNNING) return;
        status = Status.PAUSED;
        run++;
        main.post(pauseListener::onPause);
    }

    synchronized void cancel() {
        status = Status.CANCELLED;
        run++;
        file.delete();
        PRDownloader.REQUESTS.remove(id);
        main.post(cancelListener::onCancel);
    }

    synchronized void launch(boolean resuming) {
        status = Status.RUNNING;
        int myRun = ++run;
        main.post(startListener::onStartOrResume);
        Thread worker = new Thread(() -> transfer(myRun, resuming), "PRDownloader-" + id);
        worker.setDaemon(true);
        worker.start();
    }

    private synchronized boolean alive(int myRun) {
        return run == myRun && status == Status.RUNNING;
    }

    private void transfer(int myRun, boolean resuming) {
        try {
            long done = resuming ? file.length() : 0;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (done > 0) connection.setRequestProperty("Range", "bytes=" + done + "-");
            int code = connection.getResponseCode();
            if (code >= 400) {
                finish(myRun, new Error(true, false));
                return;
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) done = 0;
            long length = connection.getContentLengthLong();
            long total = length < 0 ? 0 : done + length;
            long lastPost = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = open(myRun, done > 0)) {
                byte[] buffer = new byte[8192];
                for (int n; out != null && (n = in.read(buffer)) != -1; ) {
                    done += n;
                    long now = SystemClock.uptimeMillis();
                    synchronized (this) {
                        if (!alive(myRun)) return;
                        out.write(buffer, 0, n);
                        if (total > 0 && (now - lastPost >= 100 || done >= total)) {
                            lastPost = now;
                            Progress progress = new Progress(done, total);
                            main.post(() -> progressListener.onProgress(progress));
                        }
                    }
                }
            }
            finish(myRun, null);
        } catch (IOException e) {
            finish(myRun, new Error(false, true));
        }
    }

    private synchronized OutputStream open(int myRun, boolean append) throws IOException {
        if (!alive(myRun)) return null;
        file.getParentFile().mkdirs();
        return new FileOutputStream(file, append);
    }

    private void finish(int myRun, Error error) {
        synchronized (this) {
            if (!alive(myRun)) return;
            status = error == null ? Status.COMPLETED : Status.FAILED;
            PRDownloader.REQUESTS.remove(id);
        }
        main.post(() -> {
            if (error == null) downloadListener.onDownloadComplete();
            else downloadListener.onError(error);
        });
    }
}
