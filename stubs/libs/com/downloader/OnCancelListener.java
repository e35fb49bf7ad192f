// Stand-in for PRDownloader (com.downloader): called when a download is cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
