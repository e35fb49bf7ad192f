/*
 * Sets up the greenDAO database layer for four entity tables. Static helpers create or drop every
 * table in one pass. The constructor registers each DAO class against schema version 1, and
 * newSession builds a DaoSession from those registered configs. OpenHelper creates the tables when
 * a database file is first opened.
 */
package com.nornerix.microbanking.model;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        TokenResponseDao.createTable(db, ifNotExists);
        SmsTokenDetailsDao.createTable(db, ifNotExists);
        AccountDetailDao.createTable(db, ifNotExists);
        BranchDetailDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        TokenResponseDao.dropTable(db, ifExists);
        SmsTokenDetailsDao.dropTable(db, ifExists);
        AccountDetailDao.dropTable(db, ifExists);
        BranchDetailDao.dropTable(db, ifExists);
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase, so both constructors
     * share one registration path.
     */
    public DaoMaster(android.database.sqlite.SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(TokenResponseDao.class);
        registerDaoClass(SmsTokenDetailsDao.class);
        registerDaoClass(AccountDetailDao.class);
        registerDaoClass(BranchDetailDao.class);
    }

    /**
     * Uses session identity scope: within one session, loading the same key twice returns the same
     * cached object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates all tables on first open.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passing false issues CREATE TABLE without IF NOT EXISTS, which works here because
            // onCreate runs on a database that has no tables yet.
            createAllTables(db, false);
        }
    }
}
