/*
 * Gson fills a translation result from a flat JSON object; an empty object gives ok false and code
 * 0, and gives null for every String field.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TranslateModel implements Serializable {
    @SerializedName("ok")
    public boolean ok;
    @SerializedName("code")
    public int code;
    @SerializedName("translated_text")
    public String translated_text;
    @SerializedName("images")
    public String images;
    @SerializedName("from_lang")
    public String from_lang;
    @SerializedName("variants")
    public String variants;
}
