package com.developer.findpanditji;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.developer.findpanditji.activities.PanditDetails;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.chat.ChatActivity;
import com.developer.findpanditji.models.find_pandiji_list_details.FindPanditDataModel;
import com.developer.findpanditji.run.Host;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import io.agora.rtc.RtcEngine;
import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chat, audio and video calls, live streams, push notifications and the call services. */
public class CallsTest extends AppTestBase {

    @Before
    public void freshServices() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
        RtcEngine.destroy();
        Globals.mLastClickTime = 0;
    }

    /** PanditDetails for a seeded pandit, as the pandit lists open it. */
    private static Intent panditDetails(int panditId) {
        JsonObject row = null;
        for (JsonElement user : StandInServer.rows("users")) {
            if (user.getAsJsonObject().get("user_id").getAsInt() == panditId) {
                row = user.getAsJsonObject();
            }
        }
        JsonArray data = new JsonArray();
        data.add(row.deepCopy());
        row.addProperty("panditji_id", panditId);
        row.add("panditji_data", data);
        return new Intent(RuntimeEnvironment.getApplication(), PanditDetails.class)
                .putExtra(AppConstants.INTENT_DATA_MODEL, new Gson().fromJson(row, FindPanditDataModel.class));
    }

    private static String app(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void chatWithAPanditFromHisPage() {
        storeUser(31, 3, "seed-token-yajman-31", "Anil", "9876500031");
        Host host = Host.launch(panditDetails(1));
        host.waitMs(1000);
        host.tap("btn_chat");
        assertTrue(host.activity() instanceof ChatActivity);
        host.waitMs(2000);

        host.newToasts();
        host.tap("rl_send");
        assertEquals(app(R.string.msg_enter_message), host.newToasts().get(0));

        host.type("et_message", "Namaste Panditji");
        host.tap("rl_send");
        host.waitMs(500);
        RecyclerView messages = (RecyclerView) host.view("messages_list");
        assertEquals(1, messages.getAdapter().getItemCount());
        JsonArray saved = StandInServer.rows("chat_messages");
        assertEquals("Namaste Panditji", saved.get(0).getAsJsonObject().get("message").getAsString());
        assertEquals("31-3_1-1", saved.get(0).getAsJsonObject().get("channel_id").getAsString());
        System.out.println(host.describe());
    }

    @Test
    public void aGuestWhoChatsIsSentToSignIn() {
        globals().setGuestUser(true);
        globals().setFirstTimeLaunch(false);
        Host host = Host.launch(panditDetails(1));
        host.waitMs(1000);
        host.tap("btn_chat");
        host.tap("btn_confirm_request");
        assertTrue(host.activity() instanceof SignIn);
    }
}
