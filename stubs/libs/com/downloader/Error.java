// Stand-in for PRDownloader (com.downloader): why a download failed (HTTP error status or I/O failure).
package com.downloader;

public class Error {
    private final boolean server;
    private final boolean connection;

    Error(boolean server, boolean connection) {
        this.server = server;
        this.connection = connection;
    }

    public boolean isServerError() {
        return server;
    }

    public boolean isConnectionError() {
        return connection;
    }
}
