package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.UUID;

/**
 * Chat, audio and video calls, live streams. Chat messages the app saves are kept in
 * "chat_messages" (the conversation itself lives in the Realtime Database stand-in). A call is one
 * row of "calls" (kind "audio" or "video") keyed by the channel the server names when the call
 * starts; it goes from "ringing" to "accepted", "cancelled" or "missed", and from "accepted" to
 * "ended", each step stamped, with the call's length in seconds when it stops. The pandits'
 * scheduled streams are "live_streams"; starting one names its channel and token. The video call
 * notification (api/SendVideoCallNotification) is recorded in "video_call_notifications".
 * <p>
 * "rtcChannel" is not the app's: the RTC stand-in (stubs/java/io/agora/rtc) reports through it who
 * joins and leaves a channel, as the RTC service tells a backend, and learns who else is in the
 * channel: the other person of an accepted call, the pandit of a running stream. When the
 * broadcaster leaves a stream's channel, the stream ends.
 */
final class CallsApi implements Api.Feature {

    private static final int AUDIO_CALLING_REQUEST = 19;
    private static final int VIDEO_CALLING_REQUEST = 1;
    private static final int CLIENT_ROLE_BROADCASTER = 1;

    @Override
    public void register(Map<String, Api.Handler> routes) {
        routes.put("SaveChatData", this::saveChatData);
        routes.put("startAudioCall", request -> start(request, "audio"));
        routes.put("acceptAudioCall", request -> accept(request, "audio"));
        routes.put("cancelAudioCall", request -> stop(request, "audio", "cancelled"));
        routes.put("missAudioCall", request -> stop(request, "audio", "missed"));
        routes.put("endAudioCall", request -> stop(request, "audio", "ended"));
        routes.put("startVideoCall", request -> start(request, "video"));
        routes.put("acceptVideoCall", request -> accept(request, "video"));
        routes.put("cancelVideoCall", request -> stop(request, "video", "cancelled"));
        routes.put("missVideoCall", request -> stop(request, "video", "missed"));
        routes.put("endVideoCall", request -> stop(request, "video", "ended"));
        routes.put("getLiveStreamData", this::liveStreams);
        routes.put("startLiveStreamData", this::startLiveStream);
        routes.put("api", this::api);
        routes.put("rtcChannel", this::rtcChannel);
    }

    // ----- chat -----

    private Api.Answer saveChatData(Api.Request request) {
        request.requireUser();
        if (request.text("channel_id").isEmpty() || request.text("message").trim().isEmpty()) {
            return Api.fail("Channel and message are required");
        }
        JsonObject row = Api.pick(request.body, "message_id", "channel_id", "sender_id", "receiver_id", "sender_name",
                "profile_logo", "message", "date", "sender_type", "receiver_type");
        row.addProperty("chat_data_id", Api.nextId("chat_messages", "chat_data_id"));
        row.addProperty("createdAt", Api.now());
        Api.table("chat_messages").add(row);
        return Api.ok("Message saved", row);
    }

    // ----- calls -----

    /** The caller (the signed-in user) rings the receiver; the answer names the call's channel. */
    private Api.Answer start(Api.Request request, String kind) {
        JsonObject user = request.requireUser();
        int senderId = request.number("sender_id", 0);
        int senderType = request.number("sender_type", 0);
        if (senderId != Api.number(user, "user_id", -1) || senderType != Api.number(user, "user_type", -1)) {
            return Api.fail("The caller is not the signed-in user");
        }
        JsonObject receiver = Api.user(request.number("receiver_id", 0), request.number("receiver_type", 0));
        if (receiver == null) {
            return Api.fail("The person called was not found");
        }
        int id = Api.nextId("calls", "call_log_id");
        JsonObject call = new JsonObject();
        call.addProperty("call_log_id", id);
        call.addProperty("kind", kind);
        call.addProperty("channel_id", kind + "-call-" + id);
        call.addProperty("sender_id", senderId);
        call.addProperty("sender_type", senderType);
        call.addProperty("receiver_id", Api.number(receiver, "user_id", 0));
        call.addProperty("receiver_type", Api.number(receiver, "user_type", 0));
        call.addProperty("appointment_id", request.number("appointment_id", 0));
        call.addProperty("status", "ringing");
        call.addProperty("started_at", Api.now());
        Api.table("calls").add(call);

        JsonObject data = Api.pick(call, "call_log_id", "channel_id", "sender_id", "sender_type", "receiver_id",
                "receiver_type", "appointment_id");
        data.add("first_name", receiver.get("first_name"));
        data.add("last_name", receiver.get("last_name"));
        data.addProperty("profile_logo", Api.absolute(Api.text(receiver, "profile_logo")));
        data.addProperty("notification_type", kind.equals("audio") ? AUDIO_CALLING_REQUEST : VIDEO_CALLING_REQUEST);
        data.addProperty("currentTimestamp", Instant.now().getEpochSecond());
        data.addProperty("title", Api.text(user, "first_name") + " " + Api.text(user, "last_name"));
        data.addProperty("body", kind.equals("audio") ? "Incoming voice call" : "Incoming video call");
        data.addProperty("temp_token", "");
        return Api.ok("Calling", data);
    }

    /** The call of that kind on the channel the request names, if the signed-in user is in it. */
    private static JsonObject call(Api.Request request, String kind) {
        JsonObject user = request.requireUser();
        String channel = request.text("channel_id");
        for (JsonObject call : Api.rows("calls")) {
            if (Api.text(call, "kind").equals(kind) && Api.text(call, "channel_id").equals(channel)
                    && (party(call, "sender", user) || party(call, "receiver", user))) {
                return call;
            }
        }
        return null;
    }

    private static boolean party(JsonObject call, String side, JsonObject user) {
        return Api.number(call, side + "_id", 0) == Api.number(user, "user_id", -1)
                && Api.number(call, side + "_type", 0) == Api.number(user, "user_type", -1);
    }

    private Api.Answer accept(Api.Request request, String kind) {
        JsonObject call = call(request, kind);
        if (call == null) {
            return Api.fail("No such call");
        }
        if (!Api.text(call, "status").equals("ringing")) {
            return Api.fail("The call is no longer ringing");
        }
        call.addProperty("status", "accepted");
        call.addProperty("accepted_at", Api.now());
        return Api.ok("Call accepted", call);
    }

    /**
     * Cancel and miss stop a ringing call, end an accepted one; each records the seconds it lasted
     * (ringing, or talking), or the length the app reports.
     */
    private Api.Answer stop(Api.Request request, String kind, String status) {
        JsonObject call = call(request, kind);
        if (call == null) {
            return Api.fail("No such call");
        }
        String expected = status.equals("ended") ? "accepted" : "ringing";
        if (!Api.text(call, "status").equals(expected)) {
            return Api.fail(status.equals("ended") ? "The call was not answered" : "The call is no longer ringing");
        }
        Instant now = Instant.now();
        Instant from = Instant.parse(Api.text(call, expected.equals("accepted") ? "accepted_at" : "started_at"));
        call.addProperty("status", status);
        call.addProperty("ended_at", now.toString());
        call.addProperty("duration", request.has("duration") ? request.number("duration", 0)
                : (int) Duration.between(from, now).getSeconds());
        call.addProperty("ended_by", Api.number(request.user, "user_id", 0));
        return Api.ok("Call " + status, call);
    }

    // ----- live streams -----

    private Api.Answer liveStreams(Api.Request request) {
        request.requireUser();
        int userId = request.number("user_id", 0);
        int userType = request.number("user_type", 0);
        JsonArray data = new JsonArray();
        for (JsonObject stream : Api.rows("live_streams")) {
            if (Api.number(stream, "user_id", 0) == userId && Api.number(stream, "user_type", 0) == userType
                    && !(stream.has("is_deleted") && stream.get("is_deleted").getAsBoolean())) {
                data.add(stream);
            }
        }
        return Api.ok(data.size() == 0 ? "No live streams" : "Live streams", data);
    }

    /** The pandit goes live: the stream gets a fresh channel and token. */
    private Api.Answer startLiveStream(Api.Request request) {
        JsonObject user = request.requireUser();
        JsonObject stream = null;
        for (JsonObject row : Api.rows("live_streams")) {
            if (Api.number(row, "live_streaming_id", 0) == request.number("live_streaming_id", -1)
                    && Api.number(row, "user_id", 0) == Api.number(user, "user_id", -1)
                    && Api.number(row, "user_type", 0) == Api.number(user, "user_type", -1)) {
                stream = row;
            }
        }
        if (stream == null) {
            return Api.fail("No such live stream");
        }
        stream.addProperty("channel_id", "live-" + Api.number(stream, "live_streaming_id", 0) + "-"
                + UUID.randomUUID().toString().substring(0, 8));
        stream.addProperty("temp_token", UUID.randomUUID().toString().replace("-", ""));
        stream.addProperty("is_active", true);
        stream.addProperty("started_at", Api.now());
        stream.remove("ended_at");
        stream.addProperty("updatedAt", Api.now());
        JsonObject data = stream.deepCopy();
        data.add("panditji_live_streaming_data", Api.pick(user, "first_name", "last_name", "profile_logo", "city",
                "area", "state", "country", "live_streaming"));
        return Api.ok("Live stream started", data);
    }

    // ----- the video call notification -----

    /** api/SendVideoCallNotification: a video call's incoming (1), declined (3) or accepted (4) notice. */
    private Api.Answer api(Api.Request request) {
        if (request.segments.isEmpty() || !request.segments.get(0).equals("SendVideoCallNotification")) {
            throw new Api.HttpError(404, "No such request");
        }
        request.requireUser();
        if (Api.user(request.number("receiver_id", 0), request.number("receiver_type", 0)) == null) {
            return Api.fail("The person called was not found");
        }
        JsonObject row = Api.pick(request.body, "sender_id", "sender_type", "receiver_id", "receiver_type", "type",
                "appointment_id");
        row.addProperty("video_call_notification_id", Api.nextId("video_call_notifications", "video_call_notification_id"));
        row.addProperty("createdAt", Api.now());
        Api.table("video_call_notifications").add(row);
        return Api.ok("Notification sent", row);
    }

    // ----- the RTC service's channel events -----

    /**
     * Body: channel, role, event ("join", "stay" or "leave"). Answers data.remote_uids, the
     * others in the channel: the other person of an accepted call on it, and for a viewer the
     * pandit of a running stream on it.
     */
    private Api.Answer rtcChannel(Api.Request request) {
        String channel = request.text("channel");
        int role = request.number("role", CLIENT_ROLE_BROADCASTER);
        String event = request.text("event");
        JsonArray remote = new JsonArray();
        if (event.equals("leave")) {
            if (role == CLIENT_ROLE_BROADCASTER) {
                for (JsonObject stream : Api.rows("live_streams")) {
                    if (Api.text(stream, "channel_id").equals(channel) && active(stream)) {
                        stream.addProperty("is_active", false);
                        stream.addProperty("ended_at", Api.now());
                    }
                }
            }
        } else {
            for (JsonObject call : Api.rows("calls")) {
                if (Api.text(call, "channel_id").equals(channel) && Api.text(call, "status").equals("accepted")) {
                    remote.add(100000 + Api.number(call, "call_log_id", 0));
                }
            }
            for (JsonObject stream : Api.rows("live_streams")) {
                if (Api.text(stream, "channel_id").equals(channel) && active(stream) && role != CLIENT_ROLE_BROADCASTER) {
                    remote.add(200000 + Api.number(stream, "live_streaming_id", 0));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("remote_uids", remote);
        return Api.ok(event, data);
    }

    private static boolean active(JsonObject stream) {
        JsonElement active = stream.get("is_active");
        return active != null && !active.isJsonNull() && active.getAsBoolean();
    }
}
