/*
 * Maps TokenResponse objects to the TOKEN_RESPONSE SQLite table through greenDAO's AbstractDao,
 * which calls these hooks during inserts, loads and updates. Column order is fixed as id, access
 * token, token type. That is positions 1, 2, 3 in statement bindings, offsets +0, +1, +2 in cursor
 * reads, and Properties ordinals 0 to 2. After an insert the generated row id is written back into
 * the entity, so later updates and deletes can find it by key.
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
 * DAO for table "TOKEN_RESPONSE".
 */
public class TokenResponseDao extends AbstractDao<TokenResponse, Long> {

    public static final String TABLENAME = "TOKEN_RESPONSE";

    /**
     * Property ordinals must match the column order in createTable; the id property is flagged as
     * the primary key and stored in the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AccessToken = new Property(1, String.class, "accessToken", false, "ACCESS_TOKEN");
        public final static Property TokenType = new Property(2, String.class, "tokenType", false, "TOKEN_TYPE");
    }

    public TokenResponseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TOKEN_RESPONSE"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"TOKEN_RESPONSE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ACCESS_TOKEN\" TEXT," +
                "\"TOKEN_TYPE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOKEN_RESPONSE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TokenResponse entity) {
        // Clearing first stops a reused statement from keeping an earlier entity's values. A null
        // field is left unbound and so is written as SQL NULL, which for _id lets SQLite assign a
        // new row id.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }

        String tokenType = entity.getTokenType();
        if (tokenType != null) {
            stmt.bindString(3, tokenType);
        }
    }

    /**
     * Same binding as above for a raw Android SQLiteStatement; both overloads must stay in step
     * with each other and with the column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TokenResponse entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }

        String tokenType = entity.getTokenType();
        if (tokenType != null) {
            stmt.bindString(3, tokenType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TokenResponse readEntity(Cursor cursor, int offset) {
        TokenResponse entity = new TokenResponse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accessToken
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // tokenType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TokenResponse entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccessToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTokenType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(TokenResponse entity, long rowId) {
        // Writing the row id back makes hasKey true for this object from now on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TokenResponse entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TokenResponse entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
