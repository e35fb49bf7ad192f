/*
 * Downloads a URL into a named file under the app's root directory on a background thread. The
 * result is then posted to the main thread through the listener. downloadAndOpenPDF starts the
 * thread at once. The listener is read only when the result is posted, so it may be set before or
 * after the call, as long as that happens before the result arrives.
 */
package com.nornerix.microbanking.utility.ext;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nornerix.microbanking.utility.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloaderWithName {
    private OnDownloadPdfListener onDownloadPdfListener;

    public interface OnDownloadPdfListener {
        void onDownloadSuccess(String filePath);

        void onDownloadFail(String message);
    }

    public void setOnDownloadPdfListener(OnDownloadPdfListener onDownloadPdfListener) {
        this.onDownloadPdfListener = onDownloadPdfListener;
    }

    public void downloadAndOpenPDF(Context context, final String url, String name) {
        final File file = new File(Utility.getRootDirPath(context), name);
        // The handler is bound to the main looper, so listener callbacks run on the UI thread even
        // though the work runs on a new thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // Any status other than 200 is a failure. No output stream is opened in
                        // that case, so the file is not created or changed.
                        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            error = "The file could not be found (HTTP " + connection.getResponseCode() + ")";
                        } else {
                            // try-with-resources closes both streams even when copying fails,
                            // before the IOException reaches the outer catch.
                            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                                byte[] buffer = new byte[8192];
                                // Copies in 8 KB chunks until read signals the end of the stream,
                                // so memory use does not grow with file size.
                                for (int n; (n = in.read(buffer)) > 0; ) {
                                    out.write(buffer, 0, n);
                                }
                            }
                        }
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    // On any I/O failure, including a failed connection, the partial file is
                    // deleted so it is not mistaken for a finished download.
                    file.delete();
                    error = "Unable to download the file: " + e.getMessage();
                }
                // Copied into a final local so the posted Runnable can capture it; null means
                // success.
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With no listener set, the result is dropped silently.
                        if (onDownloadPdfListener == null) {
                            return;
                        }
                        if (message == null) {
                            onDownloadPdfListener.onDownloadSuccess(file.getAbsolutePath());
                        } else {
                            onDownloadPdfListener.onDownloadFail(message);
                        }
                    }
                });
            }
        }).start();
    }
}
