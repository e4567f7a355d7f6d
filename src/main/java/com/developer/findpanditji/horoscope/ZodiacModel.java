/*
 * Holds one zodiac entry for the picker list: a display name, a drawable resource id for its icon,
 * and isShow, which ZodiacAdapter uses to show or hide the row's selection marker.
 */
package com.developer.findpanditji.horoscope;

public class ZodiacModel {
    String zodiac_name;
    int zodiac_img;
    boolean isShow;

    public ZodiacModel(String zodiac_name, int zodiac_img, boolean isShow) {
        this.zodiac_name = zodiac_name;
        this.zodiac_img = zodiac_img;
        this.isShow = isShow;

    }

    public String getZodiac_name() {
        return zodiac_name;
    }

    public void setZodiac_name(String zodiac_name) {
        this.zodiac_name = zodiac_name;
    }

    public int getZodiac_img() {
        return zodiac_img;
    }

    public void setZodiac_img(int zodiac_img) {
        this.zodiac_img = zodiac_img;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
