// Stand-in for PRDownloader (com.downloader): called when a download is paused.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
