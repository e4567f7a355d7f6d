/*
 * A Serializable bean describing a chat channel: the channel ID plus two user IDs and two user
 * types, all strings. No constructor is declared, so the implicit no-arg constructor leaves every
 * field null until a setter runs.
 */
package com.developer.findpanditji.models;

import java.io.Serializable;

public class ChatChannelModel implements Serializable {

    /**
     * The five strings are independent, and nothing here checks that any of them is set.
     */
    private String Chat_Channel_ID;
    private String Chat_User1;
    private String Chat_User2;
    private String Chat_User_Type1;
    private String Chat_User_Type2;



    public String getChat_Channel_ID() {
        return Chat_Channel_ID;
    }

    public void setChat_Channel_ID(String chat_Channel_ID) {
        Chat_Channel_ID = chat_Channel_ID;
    }

    public String getChat_User1() {
        return Chat_User1;
    }

    public void setChat_User1(String chat_User1) {
        Chat_User1 = chat_User1;
    }

    public String getChat_User2() {
        return Chat_User2;
    }

    public void setChat_User2(String chat_User2) {
        Chat_User2 = chat_User2;
    }

    public String getChat_User_Type1() {
        return Chat_User_Type1;
    }

    public void setChat_User_Type1(String chat_User_Type1) {
        Chat_User_Type1 = chat_User_Type1;
    }

    public String getChat_User_Type2() {
        return Chat_User_Type2;
    }

    public void setChat_User_Type2(String chat_User_Type2) {
        Chat_User_Type2 = chat_User_Type2;
    }

}
