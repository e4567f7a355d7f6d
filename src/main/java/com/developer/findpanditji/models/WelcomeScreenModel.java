package com.developer.findpanditji.models;

/**
 * One intro slide: its image resource, its headline and the text under it.
 */
public class WelcomeScreenModel {

    private int image;
    private String imageText;
    private String bottomText;

    public WelcomeScreenModel(int image, String imageText, String bottomText) {
        this.image = image;
        this.imageText = imageText;
        this.bottomText = bottomText;
    }

    public int getImage() {
        return image;
    }

    public String getImageText() {
        return imageText;
    }

    public String getBottomText() {
        return bottomText;
    }
}
