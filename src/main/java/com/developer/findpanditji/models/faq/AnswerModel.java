package com.developer.findpanditji.models.faq;

/**
 * One row under a question of the FAQ list: the question it belongs to, its answer and the
 * answer's image address.
 */
public class AnswerModel {

    private String question;
    private String answer;
    private String imageUrl;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
