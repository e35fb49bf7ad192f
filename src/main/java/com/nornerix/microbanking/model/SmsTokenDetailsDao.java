/*
 * Maps SmsTokenDetails objects to and from the SMS_TOKEN_DETAILS table for greenDAO. Static
 * createTable and dropTable build the schema. The two bindValues methods write an entity into an
 * insert or update statement, and readKey and readEntity rebuild entities from a cursor. The
 * Properties ordinals, the CREATE column order, the bind indexes and the cursor offsets must all
 * agree: id, client, smsNumber, key.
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
 * DAO for table "SMS_TOKEN_DETAILS".
 */
public class SmsTokenDetailsDao extends AbstractDao<SmsTokenDetails, Long> {

    public static final String TABLENAME = "SMS_TOKEN_DETAILS";

    /**
     * Ordinals 0 to 3 are the column positions that the cursor reads use. Id is flagged as the
     * primary key and stored in column _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Client = new Property(1, String.class, "client", false, "CLIENT");
        public final static Property SmsNumber = new Property(2, String.class, "smsNumber", false, "SMS_NUMBER");
        public final static Property Key = new Property(3, String.class, "key", false, "KEY");
    }

    public SmsTokenDetailsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing if the table already exists; with
        // false, it fails in that case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SMS_TOKEN_DETAILS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CLIENT\" TEXT," +
                "\"SMS_NUMBER\" TEXT," +
                "\"KEY\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SMS_TOKEN_DETAILS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SmsTokenDetails entity) {
        // The statement is reused across entities and null fields are skipped. Clearing first
        // keeps a skipped slot from keeping the previous entity's value.
        stmt.clearBindings();

        // Bind indexes are 1-based, so the column with ordinal n binds at n + 1. A null id leaves
        // slot 1 unbound, which SQLite treats as NULL; for the INTEGER PRIMARY KEY it then assigns
        // a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String client = entity.getClient();
        if (client != null) {
            stmt.bindString(2, client);
        }

        String smsNumber = entity.getSmsNumber();
        if (smsNumber != null) {
            stmt.bindString(3, smsNumber);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw SQLiteStatement path; change the
     * two together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SmsTokenDetails entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String client = entity.getClient();
        if (client != null) {
            stmt.bindString(2, client);
        }

        String smsNumber = entity.getSmsNumber();
        if (smsNumber != null) {
            stmt.bindString(3, smsNumber);
        }

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(4, key);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every column index, so these reads still work when the entity's columns do
        // not start at position 0 of the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SmsTokenDetails readEntity(Cursor cursor, int offset) {
        // Each cell is null-checked first, because reading a NULL cell with getLong or getString
        // would not give back a null object for a Long field.
        SmsTokenDetails entity = new SmsTokenDetails( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // client
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // smsNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // key
        );
        return entity;
    }

    /**
     * Refreshes an existing object in place, field by field, instead of building a new one.
     */
    @Override
    public void readEntity(Cursor cursor, SmsTokenDetails entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClient(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSmsNumber(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * Runs after an insert so the entity carries its new row id. For example, the first insert
     * into an empty table gives rowId 1, which getId() then returns.
     */
    @Override
    protected final Long updateKeyAfterInsert(SmsTokenDetails entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SmsTokenDetails entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SmsTokenDetails entity) {
        // The entity must not be null here, unlike in getKey. A null id means the entity has not
        // been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
