/*
 * Maps AccountDetail objects to rows of the ACCOUNT_DETAIL SQLite table with seven columns,
 * through greenDAO. Properties gives each field a position and column name. createTable and
 * dropTable manage the schema. bindValues writes an entity into statement parameters 1 to 7, the
 * readEntity methods read cursor columns offset to offset+6 in the same order, and
 * updateKeyAfterInsert writes the generated row id back. Property ordinals, the CREATE TABLE
 * column order, bind indexes and cursor offsets must all match, or values land in the wrong
 * column.
 */
package com.nornerix.microbanking.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ACCOUNT_DETAIL".
 */
public class AccountDetailDao extends AbstractDao<AccountDetail, Long> {

    /**
     * Table name without quotes; the SQL below quotes it.
     */
    public static final String TABLENAME = "ACCOUNT_DETAIL";

    /**
     * Ordinal n is read from cursor column offset+n and bound to parameter n+1. For example,
     * MainCode has ordinal 2, is read at offset+2 and is bound at index 3.
     */
    public static class Properties {
        /**
         * The true flag marks id as the primary key, stored in the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccountNumber = new Property(1, String.class, "accountNumber", false, "ACCOUNT_NUMBER");
        public final static Property MainCode = new Property(2, String.class, "mainCode", false, "MAIN_CODE");
        public final static Property Customer = new Property(3, String.class, "customer", false, "CUSTOMER");
        public final static Property AccountMode = new Property(4, String.class, "accountMode", false, "ACCOUNT_MODE");
        /**
         * Column names are quoted in the SQL because PRIMARY is an SQL keyword and would not parse
         * bare.
         */
        public final static Property Primary = new Property(5, String.class, "primary", false, "PRIMARY");
        public final static Property BranchCode = new Property(6, String.class, "branchCode", false, "BRANCH_CODE");
    }

    public AccountDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS, so running it on an
     * existing table does nothing instead of failing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACCOUNT_NUMBER\" TEXT," +
                "\"MAIN_CODE\" TEXT," +
                "\"CUSTOMER\" TEXT," +
                "\"ACCOUNT_MODE\" TEXT," +
                "\"PRIMARY\" TEXT," +
                "\"BRANCH_CODE\" TEXT);");
    }

    /**
     * When ifExists is false, dropping a missing table throws an SQL error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_DETAIL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountDetail entity) {
        // Clearing first matters when the statement is reused: a null field then stays NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so it is inserted as NULL and SQLite assigns a new rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accountNumber = entity.getAccountNumber();
        // Null strings are skipped rather than bound, so the column stores SQL NULL.
        if (accountNumber != null) {
            stmt.bindString(2, accountNumber);
        }

        String mainCode = entity.getMainCode();
        if (mainCode != null) {
            stmt.bindString(3, mainCode);
        }

        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(4, customer);
        }

        String accountMode = entity.getAccountMode();
        if (accountMode != null) {
            stmt.bindString(5, accountMode);
        }

        String primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindString(6, primary);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(7, branchCode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountDetail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accountNumber = entity.getAccountNumber();
        if (accountNumber != null) {
            stmt.bindString(2, accountNumber);
        }

        String mainCode = entity.getMainCode();
        if (mainCode != null) {
            stmt.bindString(3, mainCode);
        }

        String customer = entity.getCustomer();
        if (customer != null) {
            stmt.bindString(4, customer);
        }

        String accountMode = entity.getAccountMode();
        if (accountMode != null) {
            stmt.bindString(5, accountMode);
        }

        String primary = entity.getPrimary();
        if (primary != null) {
            stmt.bindString(6, primary);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(7, branchCode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AccountDetail readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. With offset 0, id comes from column 0
        // and branchCode from column 6; a non-zero offset lets the same code read this entity from
        // columns further along a wider row. A NULL column becomes a null field.
        AccountDetail entity = new AccountDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountNumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mainCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customer
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accountMode
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // primary
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // branchCode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountDetail entity, int offset) {
        // Refreshes an existing instance in place, using the same column layout as the
        // constructor-based read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccountNumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMainCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCustomer(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAccountMode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPrimary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBranchCode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(AccountDetail entity, long rowId) {
        // Copies the generated rowid onto the entity so later updates and deletes find its row;
        // inserting an entity with a null id that gets rowid 5 leaves getId() returning 5.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccountDetail entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountDetail entity) {
        // Unlike getKey, this needs a non-null entity; true means the object already has a row id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reported as updateable, which matches the setters used by the in-place readEntity and by
        // updateKeyAfterInsert.
        return true;
    }
}
