// Stand-in for PRDownloader (com.downloader): state of a download.
package com.downloader;

public enum Status {
    RUNNING, PAUSED, COMPLETED, CANCELLED, FAILED, UNKNOWN
}
