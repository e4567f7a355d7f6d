/*
 * Holds one row of the PUJA table. PujaDao builds it with the four-argument constructor and reads
 * it through the getters, and the local id is separate from para_value_id.
 */
package com.developer.findpanditji.db.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One puja (para_value_id, para_value_name) of a puja type (para_type_id, see {@link PujaType}).
 */
@Entity
public class Puja {

    /**
     * Null until inserted; the row id SQLite assigns is then written back here.
     */
    @Id
    private Long id;
    /**
     * Links this puja to the PujaType row with the same value, and no database constraint enforces
     * the link.
     */
    private int para_type_id;
    private int para_value_id;
    private String para_value_name;

    public Puja(Long id, int para_type_id, int para_value_id, String para_value_name) {
        this.id = id;
        this.para_type_id = para_type_id;
        this.para_value_id = para_value_id;
        this.para_value_name = para_value_name;
    }

    public Puja() {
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

    public int getPara_value_id() {
        return this.para_value_id;
    }

    public void setPara_value_id(int para_value_id) {
        this.para_value_id = para_value_id;
    }

    public String getPara_value_name() {
        return this.para_value_name;
    }

    public void setPara_value_name(String para_value_name) {
        this.para_value_name = para_value_name;
    }
}
