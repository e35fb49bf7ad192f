// Stand-in for PRDownloader (com.downloader): completion callback of a download.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
