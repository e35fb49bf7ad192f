// Stand-in for PRDownloader (com.downloader): called as bytes arrive.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
