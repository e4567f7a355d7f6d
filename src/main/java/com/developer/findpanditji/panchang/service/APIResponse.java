package com.developer.findpanditji.panchang.service;

/**
 * What APIController hands to an IAPICallback: the HTTP status (or Const.UNKNOWN_ERROR when no
 * answer came) and, on success, the body text.
 */
public class APIResponse {

    private int code;
    private String body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
