/*
 * Carries one audio call or notification event as a serializable bean: who sent it, who receives
 * it, the appointment, the channel, the call type, the caller's name and the completion state.
 * Each field is reached only through its own getter and setter, with no checks or derived values,
 * so an instance holds whatever values were last set.
 */
package com.developer.findpanditji.utility;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing
 * fields changes it, and forms serialized earlier then fail to deserialize.
 */
public class AudioEventBusModel implements Serializable {

    /**
     * type and body start as empty strings rather than null, so getters return non-null until a
     * caller sets null; the other object field, endTime, starts as null.
     */
    private String type="";
    private String body="";

    public int getAppointment_id() {
        return appointment_id;
    }

    public void setAppointment_id(int appointment_id) {
        this.appointment_id = appointment_id;
    }

    /**
     * Fields may be declared after the methods that use them; Java resolves members regardless of
     * the order in the class.
     */
    private int appointment_id;
    private int Sender_ID;
    private int Sender_Type;
    private int Receiver_ID;
    private int Receiver_Type;
    private int callType;
    private String endTime;
    /**
     * With isCalled() and setCalled(), bean tools see a boolean property named "called" rather
     * than "isCalled".
     */
    private boolean isCalled;
    /**
     * An int rather than a boolean, so it defaults to 0 and can hold any int value.
     */
    private int isComplete;
    private String channel_id;
    private int NotificationsId;

    private String caller_name;


    public int getSender_ID() {
        return Sender_ID;
    }

    public void setSender_ID(int Sender_ID) {
        this.Sender_ID = Sender_ID;
    }

    public int getSender_Type() {
        return Sender_Type;
    }

    public void setSender_Type(int Sender_Type) {
        this.Sender_Type = Sender_Type;
    }

    public int getReceiver_ID() {
        return Receiver_ID;
    }

    public void setReceiver_ID(int Receiver_ID) {
        this.Receiver_ID = Receiver_ID;
    }

    public int getReceiver_Type() {
        return Receiver_Type;
    }

    public void setReceiver_Type(int Receiver_Type) {
        this.Receiver_Type = Receiver_Type;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isCalled() {
        return isCalled;
    }

    public void setCalled(boolean called) {
        isCalled = called;
    }

    public int getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(int isComplete) {
        this.isComplete = isComplete;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }

    public int getNotificationsId() {
        return NotificationsId;
    }

    public void setNotificationsId(int notificationsId) {
        // No "this." is needed here, because the parameter name differs from the field name in
        // case.
        NotificationsId = notificationsId;
    }

    public String getCaller_name() {
        return caller_name;
    }

    public void setCaller_name(String caller_name) {
        this.caller_name = caller_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
