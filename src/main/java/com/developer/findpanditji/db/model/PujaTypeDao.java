/*
 * Maps PujaType objects to rows of the PUJA_TYPE table for the greenDAO base class. Properties
 * ordinals give each column's place in the CREATE statement and in the cursor, with bind indexes
 * one higher. Adding a column therefore means changing createTable, both bindValues methods and
 * both readEntity methods at the same position. The base class uses bindValues on insert and
 * update, readEntity on queries, and updateKeyAfterInsert to fill the id after an insert.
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
 * DAO for table "PUJA_TYPE" (PujaType).
 */
public class PujaTypeDao extends AbstractDao<PujaType, Long> {

    public static final String TABLENAME = "PUJA_TYPE";

    /**
     * Properties of entity PujaType.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * This is the only NOT NULL column; the name and icon may be NULL.
         */
        public final static Property Para_type_id = new Property(1, int.class, "para_type_id", false, "PARA_TYPE_ID");
        public final static Property Para_type_name = new Property(2, String.class, "para_type_name", false, "PARA_TYPE_NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
    }

    public PujaTypeDao(DaoConfig config) {
        super(config);
    }

    public PujaTypeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes creating an existing table a no-op; without it, execSQL throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PUJA_TYPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARA_TYPE_ID\" INTEGER NOT NULL ," + // 1: para_type_id
                "\"PARA_TYPE_NAME\" TEXT," + // 2: para_type_name
                "\"ICON\" TEXT);"); // 3: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUJA_TYPE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PujaType entity) {
        // Parameters are reset to NULL first, so a null name or icon skipped below is stored as
        // NULL instead of the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bound unconditionally, since a primitive int cannot be null.
        stmt.bindLong(2, entity.getPara_type_id());

        String para_type_name = entity.getPara_type_name();
        if (para_type_name != null) {
            stmt.bindString(3, para_type_name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
    }

    /**
     * Must stay identical to the DatabaseStatement overload; only the statement type differs.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PujaType entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        stmt.bindLong(2, entity.getPara_type_id());

        String para_type_name = entity.getPara_type_name();
        if (para_type_name != null) {
            stmt.bindString(3, para_type_name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at this entity's starting offset in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PujaType readEntity(Cursor cursor, int offset) {
        // A NULL name or icon becomes null, while para_type_id is read without a NULL check
        // because its column is NOT NULL.
        PujaType entity = new PujaType( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // para_type_id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // para_type_name
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PujaType entity, int offset) {
        // Overwrites all four fields of an existing object in place, in the same column order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPara_type_id(cursor.getInt(offset + 1));
        entity.setPara_type_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(PujaType entity, long rowId) {
        // INTEGER PRIMARY KEY makes the row id and the key the same number, so a row id of 7 from
        // the insert gives the object an id of 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PujaType entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PujaType entity) {
        // A null id means no row exists for the object yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
