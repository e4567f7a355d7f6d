/*
 * Maps MantraJap objects to rows of the MANTRA_JAP table for the greenDAO base class. Properties
 * gives each of the nine columns an ordinal that is also its position in the CREATE statement, its
 * bind index minus one and its cursor offset, so all three must change together. The base class
 * calls bindValues before each insert or update. It calls readEntity and readKey when turning
 * query rows into objects, and updateKeyAfterInsert to copy the new row id back into the object.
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
 * DAO for table "MANTRA_JAP" (MantraJap).
 */
public class MantraJapDao extends AbstractDao<MantraJap, Long> {

    public static final String TABLENAME = "MANTRA_JAP";

    /**
     * Properties of entity MantraJap.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key; its column is MANTRAJAP_ID, not _id as in
         * the other tables here.
         */
        public final static Property Mantrajap_id = new Property(0, Long.class, "mantrajap_id", true, "MANTRAJAP_ID");
        public final static Property Completed_jap_count = new Property(1, Integer.class, "completed_jap_count", false, "COMPLETED_JAP_COUNT");
        public final static Property Actual_jap_count = new Property(2, Integer.class, "actual_jap_count", false, "ACTUAL_JAP_COUNT");
        /**
         * Declared as int.class, matching the NOT NULL columns that bindValues always binds.
         */
        public final static Property User_id = new Property(3, int.class, "user_id", false, "USER_ID");
        public final static Property User_type = new Property(4, int.class, "user_type", false, "USER_TYPE");
        public final static Property Mahasangrah_details_id = new Property(5, int.class, "mahasangrah_details_id", false, "MAHASANGRAH_DETAILS_ID");
        public final static Property Mantra = new Property(6, String.class, "mantra", false, "MANTRA");
        public final static Property CreatedAt = new Property(7, String.class, "createdAt", false, "CREATED_AT");
        public final static Property UpdatedAt = new Property(8, String.class, "updatedAt", false, "UPDATED_AT");
    }

    public MantraJapDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes itself in along with a config whose identity scope it has
     * already set up.
     */
    public MantraJapDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call is a no-op on an existing table; with false, an existing
        // table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes MANTRAJAP_ID SQLite's row id, so inserting NULL into it gets
        // the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"MANTRA_JAP\" (" + //
                "\"MANTRAJAP_ID\" INTEGER PRIMARY KEY ," + // 0: mantrajap_id
                "\"COMPLETED_JAP_COUNT\" INTEGER," + // 1: completed_jap_count
                "\"ACTUAL_JAP_COUNT\" INTEGER," + // 2: actual_jap_count
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: user_id
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 4: user_type
                "\"MAHASANGRAH_DETAILS_ID\" INTEGER NOT NULL ," + // 5: mahasangrah_details_id
                "\"MANTRA\" TEXT," + // 6: mantra
                "\"CREATED_AT\" TEXT," + // 7: createdAt
                "\"UPDATED_AT\" TEXT);"); // 8: updatedAt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when asked; without it, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANTRA_JAP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MantraJap entity) {
        // clearBindings resets every parameter to NULL. A null field that is skipped below is
        // therefore stored as NULL, not as a value left over from the previous row bound to this
        // reused statement.
        stmt.clearBindings();
        Long mantrajap_id = entity.getMantrajap_id();
        if (mantrajap_id != null) {
            // A null id leaves parameter 1 NULL, which lets SQLite pick the key on insert.
            stmt.bindLong(1, mantrajap_id);
        }

        Integer completed_jap_count = entity.getCompleted_jap_count();
        if (completed_jap_count != null) {
            stmt.bindLong(2, completed_jap_count);
        }

        Integer actual_jap_count = entity.getActual_jap_count();
        if (actual_jap_count != null) {
            stmt.bindLong(3, actual_jap_count);
        }

        // The three int fields are bound without a null check because primitives cannot be null.
        stmt.bindLong(4, entity.getUser_id());

        stmt.bindLong(5, entity.getUser_type());

        stmt.bindLong(6, entity.getMahasangrah_details_id());

        String mantra = entity.getMantra();
        if (mantra != null) {
            stmt.bindString(7, mantra);
        }

        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(8, createdAt);
        }

        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(9, updatedAt);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement;
     * a change to one must be made in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MantraJap entity) {
        stmt.clearBindings();
        Long mantrajap_id = entity.getMantrajap_id();
        if (mantrajap_id != null) {
            stmt.bindLong(1, mantrajap_id);
        }

        Integer completed_jap_count = entity.getCompleted_jap_count();
        if (completed_jap_count != null) {
            stmt.bindLong(2, completed_jap_count);
        }

        Integer actual_jap_count = entity.getActual_jap_count();
        if (actual_jap_count != null) {
            stmt.bindLong(3, actual_jap_count);
        }

        stmt.bindLong(4, entity.getUser_id());

        stmt.bindLong(5, entity.getUser_type());

        stmt.bindLong(6, entity.getMahasangrah_details_id());

        String mantra = entity.getMantra();
        if (mantra != null) {
            stmt.bindString(7, mantra);
        }

        String createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindString(8, createdAt);
        }

        String updatedAt = entity.getUpdatedAt();
        if (updatedAt != null) {
            stmt.bindString(9, updatedAt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so with offset 3 the key is read
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MantraJap readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first so a NULL column stays null in the
        // object; the NOT NULL int columns are read directly.
        MantraJap entity = new MantraJap( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // mantrajap_id
                cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // completed_jap_count
                cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // actual_jap_count
                cursor.getInt(offset + 3), // user_id
                cursor.getInt(offset + 4), // user_type
                cursor.getInt(offset + 5), // mahasangrah_details_id
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mantra
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createdAt
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // updatedAt
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MantraJap entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same column mapping
        // as the constructor version.
        entity.setMantrajap_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCompleted_jap_count(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setActual_jap_count(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setUser_id(cursor.getInt(offset + 3));
        entity.setUser_type(cursor.getInt(offset + 4));
        entity.setMahasangrah_details_id(cursor.getInt(offset + 5));
        entity.setMantra(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreatedAt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpdatedAt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(MantraJap entity, long rowId) {
        // Stores the SQLite row id as the key; because the key column is INTEGER PRIMARY KEY, the
        // row id and the key are the same value.
        entity.setMantrajap_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MantraJap entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getMantrajap_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MantraJap entity) {
        // A null id means the object has no row yet.
        return entity.getMantrajap_id() != null;
    }

    /**
     * Returning true lets the base class write the generated key back into the object after
     * insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
