/*
 * Holds one row of the COUNTRY table, which CountryDao reads and writes and which Gson fills from
 * the raw country list by field name.
 */
package com.developer.findpanditji.db.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One country of the country-code picker: its name, dialling code (e.g. "+91"), ISO code and
 * flag image address. Rows are filled from res/raw/country_codes.json.
 */
@Entity
public class Country {

    /**
     * Null until the row is stored; the DAO then writes the database-assigned row id back into it.
     */
    @Id
    private Long id;
    private String name;
    /**
     * The field name matches the JSON key dial_code, which Gson relies on to fill it.
     */
    private String dial_code;
    private String code;
    private String image;

    /**
     * The argument order matches the column order that CountryDao.readEntity uses when it builds
     * an entity from a cursor.
     */
    public Country(Long id, String name, String dial_code, String code, String image) {
        this.id = id;
        this.name = name;
        this.dial_code = dial_code;
        this.code = code;
        this.image = image;
    }

    /**
     * Needed by Gson, which creates each object before setting its fields.
     */
    public Country() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDial_code() {
        return this.dial_code;
    }

    public void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImage() {
        return this.image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
