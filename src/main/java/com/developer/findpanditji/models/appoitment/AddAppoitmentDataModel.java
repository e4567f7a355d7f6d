package com.developer.findpanditji.models.appoitment;

import java.io.Serializable;

/**
 * The stored appointment the server answers, with the pandit's name the screen adds before handing
 * it back.
 */
public class AddAppoitmentDataModel implements Serializable {

    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
