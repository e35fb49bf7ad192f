/*
 * Maps BranchDetail objects to rows of the three-column BRANCH_DETAIL table through greenDAO.
 * Properties fixes each field's position and column. bindValues writes parameters 1 to 3, and the
 * readEntity methods read columns offset to offset+2 in the same order. updateKeyAfterInsert
 * stores the generated row id back on the entity, and createTable and dropTable manage the schema.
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
 * DAO for table "BRANCH_DETAIL".
 */
public class BranchDetailDao extends AbstractDao<BranchDetail, Long> {

    public static final String TABLENAME = "BRANCH_DETAIL";

    /**
     * Ordinal n maps to cursor column offset+n and bind index n+1; Name has ordinal 2, is read at
     * offset+2 and is bound at index 3.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property BranchCode = new Property(1, String.class, "branchCode", false, "BRANCH_CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }

    public BranchDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes a no-op when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BRANCH_DETAIL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"BRANCH_CODE\" TEXT," +
                "\"NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table throws.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRANCH_DETAIL\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BranchDetail entity) {
        // Clearing first keeps a reused statement from carrying over a previous entity's values
        // into columns whose field is null here.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is not bound, so the insert gets a new rowid from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(2, branchCode);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BranchDetail entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String branchCode = entity.getBranchCode();
        if (branchCode != null) {
            stmt.bindString(2, branchCode);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BranchDetail readEntity(Cursor cursor, int offset) {
        // Reads id, branchCode and name from columns offset, offset+1 and offset+2, mapping NULL
        // to null, in the order of BranchDetail's full constructor.
        BranchDetail entity = new BranchDetail( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // branchCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BranchDetail entity, int offset) {
        // Overwrites all three fields of an existing instance in place, with the same column
        // layout.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBranchCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(BranchDetail entity, long rowId) {
        // Puts the generated rowid on the entity; an insert returning rowid 8 leaves getId() at 8.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BranchDetail entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BranchDetail entity) {
        // Needs a non-null entity; true once an id has been assigned.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reported as updateable, matching the setters used by readEntity and
        // updateKeyAfterInsert.
        return true;
    }
}
