/*
 * Maps VersionCheck objects to rows of the two-column VERSION_CHECK table for the greenDAO base
 * class. Column 0 holds the key and column 1 the version text, matching the Properties ordinals,
 * bind indexes 1 and 2, and the cursor offsets that readEntity reads. bindValues serves inserts
 * and updates, and readEntity turns rows into objects. updateKeyAfterInsert writes the assigned
 * row id back into the object.
 */
package com.developer.findpanditji.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VERSION_CHECK" (VersionCheck).
 */
public class VersionCheckDao extends AbstractDao<VersionCheck, Long> {

    public static final String TABLENAME = "VERSION_CHECK";

    /**
     * Properties of entity VersionCheck.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, like those of the PUJA and PUJA_TYPE tables.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Puja_type_version = new Property(1, String.class, "puja_type_version", false, "PUJA_TYPE_VERSION");
    }

    public VersionCheckDao(DaoConfig config) {
        super(config);
    }

    public VersionCheckDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, creating over an existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The version column has no NOT NULL constraint, so a row may hold a NULL version.
        db.execSQL("CREATE TABLE " + constraint + "\"VERSION_CHECK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PUJA_TYPE_VERSION\" TEXT);"); // 1: puja_type_version
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERSION_CHECK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VersionCheck entity) {
        // Clearing first leaves both parameters NULL, so a null id lets SQLite assign one and a
        // null version is stored as NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String puja_type_version = entity.getPuja_type_version();
        if (puja_type_version != null) {
            stmt.bindString(2, puja_type_version);
        }
    }

    /**
     * Does the same binding for a raw Android SQLiteStatement; the two overloads must match.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VersionCheck entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String puja_type_version = entity.getPuja_type_version();
        if (puja_type_version != null) {
            stmt.bindString(2, puja_type_version);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset skips columns of other entities in a joined row, so with offset 0 the key is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VersionCheck readEntity(Cursor cursor, int offset) {
        // Both values are nullable, so each is checked with isNull before it is read.
        VersionCheck entity = new VersionCheck( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // puja_type_version
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VersionCheck entity, int offset) {
        // Refills an existing object in place from the same two columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPuja_type_version(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(VersionCheck entity, long rowId) {
        // The key column is INTEGER PRIMARY KEY, so the returned row id is the key itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VersionCheck entity) {
        // A null entity yields a null key.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VersionCheck entity) {
        // False means the object has not been inserted yet.
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class put the generated key back into the object after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
