/*
 * Holds one row of the MANTRA_JAP table as plain fields with getters and setters. MantraJapDao
 * fills it through the nine-argument constructor or the setters, reading columns in the same order
 * as the fields. The DAO writes it back by reading the getters, and a null mantrajap_id marks an
 * object not yet inserted.
 */
package com.developer.findpanditji.db.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A guest's mantra jaap kept on the device: how many chants of the mantra
 * (mahasangrah_details_id, text in mantra) are done out of the chosen count.
 */
@Entity
public class MantraJap {

    /**
     * Row key. It is left null on a new object so SQLite assigns one on insert, and the DAO then
     * writes the new id back here.
     */
    @Id
    private Long mantrajap_id;
    /**
     * Both counts are boxed so either can be null, and both columns allow NULL.
     */
    private Integer completed_jap_count;
    private Integer actual_jap_count;
    /**
     * These primitive ints map to NOT NULL columns, so a new object that is never given values for
     * them stores 0.
     */
    private int user_id;
    private int user_type;
    private int mahasangrah_details_id;
    private String mantra;
    /**
     * Timestamps are kept as text, and the code sets no format for them.
     */
    private String createdAt;
    private String updatedAt;

    /**
     * Parameter order matches the column order that MantraJapDao.readEntity reads, so a new column
     * must be added in both places at the same position.
     */
    public MantraJap(Long mantrajap_id, Integer completed_jap_count, Integer actual_jap_count,
            int user_id, int user_type, int mahasangrah_details_id, String mantra, String createdAt,
            String updatedAt) {
        this.mantrajap_id = mantrajap_id;
        this.completed_jap_count = completed_jap_count;
        this.actual_jap_count = actual_jap_count;
        this.user_id = user_id;
        this.user_type = user_type;
        this.mahasangrah_details_id = mahasangrah_details_id;
        this.mantra = mantra;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Leaves the key and the boxed fields null and the int fields 0.
     */
    public MantraJap() {
    }

    public Long getMantrajap_id() {
        return this.mantrajap_id;
    }

    public void setMantrajap_id(Long mantrajap_id) {
        this.mantrajap_id = mantrajap_id;
    }

    public Integer getCompleted_jap_count() {
        return this.completed_jap_count;
    }

    public void setCompleted_jap_count(Integer completed_jap_count) {
        this.completed_jap_count = completed_jap_count;
    }

    public Integer getActual_jap_count() {
        return this.actual_jap_count;
    }

    public void setActual_jap_count(Integer actual_jap_count) {
        this.actual_jap_count = actual_jap_count;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getUser_type() {
        return this.user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getMahasangrah_details_id() {
        return this.mahasangrah_details_id;
    }

    public void setMahasangrah_details_id(int mahasangrah_details_id) {
        this.mahasangrah_details_id = mahasangrah_details_id;
    }

    public String getMantra() {
        return this.mantra;
    }

    public void setMantra(String mantra) {
        this.mantra = mantra;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
