package com.developer.findpanditji.db.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The version of the puja type list the local Puja and PujaType tables were synced at.
 */
@Entity
public class VersionCheck {

    @Id
    private Long id;
    private String puja_type_version;

    public VersionCheck(Long id, String puja_type_version) {
        this.id = id;
        this.puja_type_version = puja_type_version;
    }

    public VersionCheck() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPuja_type_version() {
        return this.puja_type_version;
    }

    public void setPuja_type_version(String puja_type_version) {
        this.puja_type_version = puja_type_version;
    }
}
