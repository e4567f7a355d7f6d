/*
 * Maps Puja objects to rows of the PUJA table for the greenDAO base class. Each Properties ordinal
 * is the column's place in the CREATE statement and its cursor offset, and one less than its bind
 * index, so the three stay in step. bindValues feeds inserts and updates, and readEntity turns
 * query rows into objects. updateKeyAfterInsert copies the assigned row id back into the object.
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
 * DAO for table "PUJA" (Puja).
 */
public class PujaDao extends AbstractDao<Puja, Long> {

    public static final String TABLENAME = "PUJA";

    /**
     * Properties of entity Puja.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, the name that Android cursor adapters expect.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Para_type_id = new Property(1, int.class, "para_type_id", false, "PARA_TYPE_ID");
        public final static Property Para_value_id = new Property(2, int.class, "para_value_id", false, "PARA_VALUE_ID");
        public final static Property Para_value_name = new Property(3, String.class, "para_value_name", false, "PARA_VALUE_NAME");
    }

    public PujaDao(DaoConfig config) {
        super(config);
    }

    public PujaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, creating over an existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Both int fields become NOT NULL columns, while the name may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUJA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARA_TYPE_ID\" INTEGER NOT NULL ," + // 1: para_type_id
                "\"PARA_VALUE_ID\" INTEGER NOT NULL ," + // 2: para_value_id
                "\"PARA_VALUE_NAME\" TEXT);"); // 3: para_value_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUJA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Puja entity) {
        // clearBindings resets all four parameters to NULL, so a skipped null id or name is stored
        // as NULL and nothing carries over from the last row.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id is left NULL so SQLite assigns the next row id.
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getPara_type_id());

        stmt.bindLong(3, entity.getPara_value_id());

        String para_value_name = entity.getPara_value_name();
        if (para_value_name != null) {
            stmt.bindString(4, para_value_name);
        }
    }

    /**
     * Does the same binding for a raw Android SQLiteStatement; keep it identical to the overload
     * above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Puja entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getPara_type_id());

        stmt.bindLong(3, entity.getPara_value_id());

        String para_value_name = entity.getPara_value_name();
        if (para_value_name != null) {
            stmt.bindString(4, para_value_name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0 the key is read from column 0; a larger offset skips columns that belong
        // to other entities in the same row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Puja readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 3, and only the id and the name are checked for NULL.
        Puja entity = new Puja( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // para_type_id
                cursor.getInt(offset + 2), // para_value_id
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // para_value_name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Puja entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPara_type_id(cursor.getInt(offset + 1));
        entity.setPara_value_id(cursor.getInt(offset + 2));
        entity.setPara_value_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Puja entity, long rowId) {
        // The key column is INTEGER PRIMARY KEY, so the row id returned by the insert is the key
        // itself.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Puja entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Puja entity) {
        // A null id tells the base class the object has no row yet.
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class store the new key in the object after insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
