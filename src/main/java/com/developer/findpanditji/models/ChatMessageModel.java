/*
 * Holds one chat message: its text, date, ID and type, the sender and receiver IDs and types, a
 * reaction, a deleted marker and an isNew flag. It also carries a display name, a picture and a
 * chatID. Those four fields are public and can be set directly or through accessors; the rest are
 * private behind getters and setters. Every value except isNew is a string, including the dates
 * and IDs. toString lists every field by name.
 */
package com.developer.findpanditji.models;

public class ChatMessageModel {

    /**
     * These are public, so callers may assign them directly. The setters below write the same
     * fields.
     */
    public String profile_pic;
    public String firstname;
    public String lastname;
    public String chatID;
    private String Message;
    private String Message_Date;
    private String Message_ID;
    private String Message_Type;
    private String Sender_Type;
    private String Receiver_Type;
    private String Reaction;
    private String Receiver_ID;
    private String Sender_ID;
    /**
     * Held as a string rather than a boolean, so comparisons must use the exact text that was
     * stored.
     */
    private String isDeleted;

    public String getChatID() {
        return chatID;
    }

    public void setChatID(String chatID) {
        this.chatID = chatID;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getMessage_Date() {
        return Message_Date;
    }

    public void setMessage_Date(String message_Date) {
        Message_Date = message_Date;
    }

    public String getMessage_ID() {
        return Message_ID;
    }

    public void setMessage_ID(String message_ID) {
        Message_ID = message_ID;
    }

    public String getMessage_Type() {
        return Message_Type;
    }

    public void setMessage_Type(String message_Type) {
        Message_Type = message_Type;
    }


    public String getReaction() {
        return Reaction;
    }

    public void setReaction(String reaction) {
        Reaction = reaction;
    }

    public String getReceiver_ID() {
        return Receiver_ID;
    }

    public void setReceiver_ID(String receiver_ID) {
        Receiver_ID = receiver_ID;
    }

    public String getSender_ID() {
        return Sender_ID;
    }

    public void setSender_ID(String sender_ID) {
        Sender_ID = sender_ID;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * isIsNew and setisNew read and write the same isNew field as isNew and setNew below, so
     * either pair can be used and both see the same value.
     */
    public boolean isIsNew() {
        return isNew;
    }

    public void setisNew(boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * Declared after its accessors but still a normal field, defaulting to false.
     */
    private boolean isNew;

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }


    /**
     * Sender and receiver types are strings, like the IDs, so no numeric parsing happens here.
     */
    public String getSender_Type() {
        return Sender_Type;
    }

    public void setSender_Type(String sender_Type) {
        Sender_Type = sender_Type;
    }

    public String getReceiver_Type() {
        return Receiver_Type;
    }

    public void setReceiver_Type(String receiver_Type) {
        Receiver_Type = receiver_Type;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    /**
     * Builds one line listing every field by name, quoting the strings and printing unset strings
     * as null.
     */
    @Override
    public String toString() {
        return "ChatMessageModel{" +
                "profile_pic='" + profile_pic + '\'' +
                ", firstname='" + firstname + '\'' +
                ", lastname='" + lastname + '\'' +
                ", chatID='" + chatID + '\'' +
                ", Message='" + Message + '\'' +
                ", Message_Date='" + Message_Date + '\'' +
                ", Message_ID='" + Message_ID + '\'' +
                ", Message_Type='" + Message_Type + '\'' +
                ", Sender_Type='" + Sender_Type + '\'' +
                ", Receiver_Type='" + Receiver_Type + '\'' +
                ", Reaction='" + Reaction + '\'' +
                ", Receiver_ID='" + Receiver_ID + '\'' +
                ", Sender_ID='" + Sender_ID + '\'' +
                ", isDeleted='" + isDeleted + '\'' +
                ", isNew=" + isNew +
                '}';
    }
}
