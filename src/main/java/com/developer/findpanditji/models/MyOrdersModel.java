/*
 * Gson maps an orders response {res, data, message} onto MyOrdersModel. Each Data entry is one
 * appointment with flat fields plus three nested objects: the panditji-side party details, the
 * yajaman-side party details and a Para_value_master lookup row. Both party classes hold a list of
 * Panditji_data entries, each with a mobile number and an online flag. Every class here is
 * Serializable, so a parsed order, nested parts included, can go through Java serialization.
 */
package com.developer.findpanditji.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MyOrdersModel implements Serializable {
    @SerializedName("res")
    public String res;
    @SerializedName("data")
    public ArrayList<Data> data;
    @SerializedName("message")
    public String message;

    public static class Data implements Serializable{
        @SerializedName("appointment_id")
        public int appointment_id;
        /**
         * user_id and user_type are Strings while appointment_id and panditji_id are ints; Gson
         * reads a JSON number into a String field as its text, so 42 becomes "42".
         */
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("user_type")
        public String user_type;
        @SerializedName("full_name")
        public String full_name;
        @SerializedName("date_time")
        public String date_time;
        @SerializedName("start_time")
        public String start_time;
        @SerializedName("end_time")
        public String end_time;
        @SerializedName("para_value_id")
        public int para_value_id;
        @SerializedName("panditiji_appointment_data")
        public Panditiji_appointment_data panditiji_appointment_data;
        @SerializedName("yajaman_appointment_data")
        public Yajaman_appointment_data yajaman_appointment_data;

        @SerializedName("panditji_id")
        public int panditji_id;

        @SerializedName("location")
        public String location;

        @SerializedName("para_value_master")
        public Para_value_master para_value_master;

        @SerializedName("mobile_no")
        public String mobile_no;

        /**
         * Kept as a String, so a JSON value "0123" keeps its leading zero, while a bare JSON
         * number 123 would arrive as "123".
         */
        @SerializedName("otp")
        public String otp;


        @SerializedName("state")
        public String state;
        @SerializedName("city")
        public String city;
        @SerializedName("area")
        public String area;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        /**
         * An absent lat or lng reads as 0.0, the same as a real coordinate on the equator or prime
         * meridian, so the value alone cannot show whether the key was sent.
         */
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;
        @SerializedName("reason")
        public String reason;
        @SerializedName("status")
        public int status;
        @SerializedName("is_active")
        public boolean is_active;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;
        @SerializedName("send_mail")
        public int send_mail;
        @SerializedName("otherpanditji_notification_send_time")
        public String otherpanditji_notification_send_time;

        /**
         * These int fields read as 0 when the server omits them, and so do flag, is_cancelled,
         * not_started and the other int fields below.
         */
        @SerializedName("reminder_flag_before_ten_cp")
        public int reminder_flag_before_ten_cp;
        @SerializedName("reminder_flag_current_cp")
        public int reminder_flag_current_cp;
        @SerializedName("reminder_flag_after_hour_cp")
        public int reminder_flag_after_hour_cp;

        @SerializedName("ongoingcall")
        public int ongoingcall;

        @SerializedName("puja_endtime")
        public String puja_endtime;

        @SerializedName("flag")
        public int flag;

        @SerializedName("is_cancelled")
        public int is_cancelled;

        @SerializedName("cancle_by")
        public String cancle_by;

        @SerializedName("not_started")
        public int not_started;

        @SerializedName("pooja_conduct_type")
        public int pooja_conduct_type;

        @SerializedName("puja_type")
        public int puja_type;

        @SerializedName("pooja_arrange_flag")
        public int pooja_arrange_flag;
    }

    public static class Yajaman_appointment_data implements Serializable{
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("middle_name")
        public String middle_name;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("alternative_mobile_no")
        public String alternative_mobile_no;
        @SerializedName("address")
        public String address;
        @SerializedName("profile_logo")
        public String profile_logo;
        /**
         * The JSON key here is yajaman_data but the Java field is named panditji_data; Gson goes
         * by the annotation, so code must read this list through panditji_data.
         */
        @SerializedName("yajaman_data")
        public ArrayList<Panditji_data> panditji_data;
    }

    /**
     * Element type shared by the contact lists of both appointment-party classes; an absent
     * online_offline_flag reads as false.
     */
    public static class Panditji_data implements Serializable{
        @SerializedName("mobile_no")
        public String mobile_no;
        @SerializedName("online_offline_flag")
        public boolean online_offline_flag;
    }

    /**
     * Has the same fields as Yajaman_appointment_data but reads its list from the JSON key
     * panditji_data.
     */
    public static class Panditiji_appointment_data implements Serializable{
        @SerializedName("first_name")
        public String first_name;
        @SerializedName("middle_name")
        public String middle_name;
        @SerializedName("last_name")
        public String last_name;
        @SerializedName("alternative_mobile_no")
        public String alternative_mobile_no;
        @SerializedName("address")
        public String address;
        @SerializedName("profile_logo")
        public String profile_logo;

        @SerializedName("panditji_data")
        public ArrayList<Panditji_data> panditji_data;
    }

    public static class Para_value_master implements Serializable{
        @SerializedName("para_value_id")
        public int para_value_id;
        @SerializedName("para_type_id")
        public int para_type_id;

        @SerializedName("para_value_name")
        public String para_value_name;
        @SerializedName("is_deleted")
        public boolean is_deleted;
        @SerializedName("createdAt")
        public String createdAt;
        @SerializedName("updatedAt")
        public String updatedAt;

        /**
         * Besides para_value_name, the row carries two prefixed name variants, gu_ and hi_, and
         * each is null when the server omits it.
         */
        @SerializedName("gu_para_value_name")
        public String gu_para_value_name;
        @SerializedName("hi_para_value_name")
        public String hi_para_value_name;
    }
}
