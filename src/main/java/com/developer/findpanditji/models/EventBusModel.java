package com.developer.findpanditji.models;

/**
 * A call event posted on the EventBus to the call screen: the new status ("3" ended or declined,
 * "4" accepted), whether the call was missed, who sent it, for which appointment, and the
 * notification to clear.
 */
public class EventBusModel {

    private String status;
    private boolean missedCall;
    private String senderId;
    private String senderType;
    private String appointment_id;
    private int notificationId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isMissedCall() {
        return missedCall;
    }

    public void setMissedCall(boolean missedCall) {
        this.missedCall = missedCall;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }
}
