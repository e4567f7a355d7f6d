/*
 * Holds fixed numeric codes for user roles, OTP purposes and call notification kinds, with each
 * enum wrapping an int that callers read through its getter.
 */
package com.developer.findpanditji.utility;

public class ConstantEnum {
    public enum UserType {
        PANDIT(1),
        SHOPKEEPER(2),
        YAJMAN(3);

        private final int value;

        UserType(int value) {
            this.value = value;
        }

        public int getUserType() {
            return value;
        }
    }

    public enum OtpType {
        REGISTRATION(1),
        FORGET_PASSWORD(2);

        private final int id;

        OtpType(int style) {
            this.id = style;
        }

        public int getType() {
            return id;
        }
    }

    /**
     * Declaration order differs from the ids, since CALL_REJECTED is 2 but declared last, so
     * ordinal() does not match the code. getId also returns the code as text.
     */
    public enum NotificationTypes {
        INCOMING_VIDEO_CALL(1),
        CALLING_DECLINED(3),
        CALL_ACCEPTED(4),
        CALL_REJECTED(2);

        private final int id;

        NotificationTypes(int style) {
            this.id = style;
        }

        public String getId() {
            return String.valueOf(id);
        }
    }


    /**
     * Audio codes are 19 to 22, and video codes are 1 to 4 and 26. The video codes reuse the
     * numbers of NotificationTypes.
     */
    public enum AudioNotificationTypes {
        AUDIO_CALLING_REQUEST(19),
        AUDIO_CALLING_REQUESTCANCELLED(20),
        AUDIO_CALLING_REQUEST_MISSEDCALL(21),
        AUDIO_CALLING_DECLINED(22),
        VIDEO_CALLING_REQUEST(1),
        VIDEO_CALLING_REQUESTCANCELLED(2),
        VIDEO_CALLING_REQUEST_MISSEDCALL(3),
        VIDEO_CALLING_DECLINED(4),
        VIDEO_CALLING_RECIVED(26);

        private final int id;

        AudioNotificationTypes(int style) {
            this.id = style;
        }

        public int getId() {
            return id;
        }
    }
}
