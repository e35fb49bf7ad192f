/*
 * Sets up process-wide state when the app starts: a static self reference for get(), one writable
 * database session on "microbanking-db", and the download library. get() returns null until
 * onCreate has run, and every caller of getDaoSession shares the same session.
 */
package com.nornerix.microbanking;

import android.app.Application;

import com.downloader.PRDownloader;
import com.nornerix.microbanking.model.DaoMaster;
import com.nornerix.microbanking.model.DaoSession;

public class MoboScanApplication extends Application {
    private static MoboScanApplication instance;
    private DaoSession daoSession;

    public static MoboScanApplication get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "microbanking-db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        PRDownloader.initialize(getApplicationContext());
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
