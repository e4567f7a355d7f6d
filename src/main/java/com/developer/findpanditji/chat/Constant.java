package com.developer.findpanditji.chat;

/**
 * App-wide chat state: whether the app is in the background and which conversation is open.
 */
public class Constant {

    public static boolean isAppBackground = false;
    public static boolean isChatting = false;
    public static int chattingUserId;
    public static int chattingUserType;
}
