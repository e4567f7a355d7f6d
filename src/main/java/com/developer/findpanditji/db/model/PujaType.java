/*
 * Holds one row of the PUJA_TYPE table. PujaTypeDao builds it with the four-argument constructor,
 * whose argument order follows the table's columns, and reads it back through the getters.
 */
package com.developer.findpanditji.db.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One puja type (category) with its name and icon address; its pujas are the {@link Puja} rows
 * with the same para_type_id.
 */
@Entity
public class PujaType {

    /**
     * Null until inserted, then set to the row id that SQLite assigned.
     */
    @Id
    private Long id;
    private int para_type_id;
    private String para_type_name;
    /**
     * Stored as text exactly as set, and nothing here checks its form.
     */
    private String icon;

    public PujaType(Long id, int para_type_id, String para_type_name, String icon) {
        this.id = id;
        this.para_type_id = para_type_id;
        this.para_type_name = para_type_name;
        this.icon = icon;
    }

    public PujaType() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPara_type_id() {
        return this.para_type_id;
    }

    public void setPara_type_id(int para_type_id) {
        this.para_type_id = para_type_id;
    }

    public String getPara_type_name() {
        return this.para_type_name;
    }

    public void setPara_type_name(String para_type_name) {
        this.para_type_name = para_type_name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
