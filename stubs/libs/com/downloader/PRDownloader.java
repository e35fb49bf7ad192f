// Stand-in for PRDownloader (com.downloader): HTTP downloads to a file, addressed by id.
package com.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {
    static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();

    private PRDownloader() {
    }

    /**
     * Does nothing in this stub, unlike PRDownloader, where initialize sets up the default
     * configuration before downloads run.
     */
    public static void initialize(Context context) {
    }

    public static DownloadRequest download(String url, String dirPath, String fileName) {
        return new DownloadRequest(url, dirPath, fileName);
    }

    public static Status getStatus(int id) {
        DownloadRequest request = REQUESTS.get(id);
        return request == null ? Status.UNKNOWN : request.status;
    }

    public static void pause(int id) {
        DownloadRequest request = REQUESTS.get(id);
        if (request != null) request.pause();
    }

    public static void resume(int id) {
        DownloadRequest request = REQUESTS.get(id);
        if (request != null && request.status == Status.PAUSED) request.launch(true);
    }

    public static void cancel(int id) {
        DownloadRequest request = REQUESTS.get(id);
        if (request != null) request.cancel();
    }
}
