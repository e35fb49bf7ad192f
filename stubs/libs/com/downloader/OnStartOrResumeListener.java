// Stand-in for PRDownloader (com.downloader): called when a download starts or resumes.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
