package com.developer.findpanditji.panchang.utils;

/**
 * UNKNOWN_ERROR is negative, so it never collides with an HTTP status.
 */
public interface Const {

    public static final String TAG = "MATCH_MAKER ";

    /**
     * UNKNOWN_ERROR for UN HANDLED EXCEPTION.
     */
    public static final int UNKNOWN_ERROR = -73469;

}
