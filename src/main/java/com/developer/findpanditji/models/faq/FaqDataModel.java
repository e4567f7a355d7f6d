package com.developer.findpanditji.models.faq;

import com.google.gson.annotations.SerializedName;

/**
 * One question with its answer and the answer's image address ("" when it has none).
 */
public class FaqDataModel {

    @SerializedName("question_id")
    private int question_id;
    @SerializedName("question")
    private String question;
    @SerializedName("answer")
    private String answer;
    @SerializedName("image")
    private String image;

    public int getQuestion_id() {
        return question_id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImage() {
        return image;
    }
}
