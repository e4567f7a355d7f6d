/*
 * Fetches the advanced panchang for the chosen date and place and fills one screen of text fields
 * and two level-list images. onCreateView binds the views, makes the HUD and a PanchangQuery, then
 * calls load. load writes the header and calls the API. showOnUi moves the reply to the UI thread.
 * show parses the JSON into the views, with upto and span formatting times. The date and place
 * taps and their activity results go to the query. A non-null unbinder means the views are still
 * bound.
 */
package com.developer.findpanditji.panchang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.developer.findpanditji.R;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.panchang.service.APIController;
import com.developer.findpanditji.panchang.service.APIResponse;
import com.developer.findpanditji.panchang.service.IAPICallback;
import com.developer.findpanditji.panchang.utils.KundliUtils;
import com.developer.findpanditji.utility.Globals;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;

/**
 * The panchang tab: tithi, nakshatra, yoga and karana with their end times, sun and moon times,
 * the Hindu month and era, and the day's good and bad periods, for a date and place the user picks
 * (today at the default place first), from the astrology API's advanced panchang at sunrise.
 */
public class PanchangFragment extends Fragment {
    /**
     * The header fields show the query's date, place and coordinates before the reply comes.
     */
    @BindView(R.id.txt_date)
    AppCompatTextView panchangDate;
    @BindView(R.id.txt_search_location)
    AppCompatTextView panchangPlace;
    /**
     * Festival panel; it is shown only when the tithi details carry a non-empty "special" text.
     */
    @BindView(R.id.festContent)
    LinearLayoutCompat festContent;
    @BindView(R.id.fest_data)
    AppCompatTextView setData;
    @BindView(R.id.amantaName)
    AppCompatTextView avenirText;
    @BindView(R.id.purnimantName)
    AppCompatTextView avenirText2;
    @BindView(R.id.sunSignData)
    AppCompatTextView avenirText3;
    @BindView(R.id.moonSignData)
    AppCompatTextView avenirText4;
    @BindView(R.id.vikramName)
    AppCompatTextView avenirText5;
    @BindView(R.id.shakName)
    AppCompatTextView avenirText6;
    @BindView(R.id.dishaShoolData)
    AppCompatTextView avenirText7;
    @BindView(R.id.rituData)
    AppCompatTextView avenirText8;
    @BindView(R.id.moonNivasData)
    AppCompatTextView avenirText9;
    @BindView(R.id.ayanaData)
    AppCompatTextView avenirText10;
    @BindView(R.id.abhijitData)
    AppCompatTextView avenirText11;
    @BindView(R.id.rahukalData)
    AppCompatTextView avenirText12;
    @BindView(R.id.yamaghantaData)
    AppCompatTextView avenirText13;
    @BindView(R.id.gulikKaalData)
    AppCompatTextView avenirText14;
    @BindView(R.id.tithiName)
    AppCompatTextView tithiName;
    @BindView(R.id.tithiData)
    AppCompatTextView tithiData;
    @BindView(R.id.lat_lng)
    AppCompatTextView lat_lng;
    @BindView(R.id.sunriseData)
    AppCompatTextView avenirText21;
    @BindView(R.id.sunsetData)
    AppCompatTextView avenirText22;
    @BindView(R.id.moonriseData)
    AppCompatTextView avenirText23;
    @BindView(R.id.moonsetData)
    AppCompatTextView avenirText24;
    @BindView(R.id.seasonData)
    AppCompatTextView avenirText25;
    @BindView(R.id.nakData)
    AppCompatTextView nakData;
    @BindView(R.id.nak_time)
    AppCompatTextView nak_time;
    @BindView(R.id.yogData)
    AppCompatTextView yogData;
    @BindView(R.id.yog_time)
    AppCompatTextView yog_time;
    @BindView(R.id.karanData)
    AppCompatTextView karanData;
    /**
     * Level-list image; its level is set from the tithi number.
     */
    @BindView(R.id.moonPhase)
    AppCompatImageView moonPhase;
    @BindView(R.id.karan_time)
    AppCompatTextView karan_time;
    @BindView(R.id.tv_mointh)
    AppCompatTextView tv_mointh;
    /**
     * Season icon, a level-list whose level is the season's index.
     */
    @BindView(R.id.seasonIcon)
    AppCompatImageView imageView;
    /**
     * Container of all the panchang fields. It is visible only after a full parse succeeds and
     * hidden on any failure.
     */
    @BindView(R.id.li_data)
    LinearLayoutCompat li_data;

    /**
     * Set in onCreateView and nulled in onDestroyView; a null value tells showOnUi that the views
     * are gone.
     */
    private Unbinder unbinder;
    private PanchangQuery query;
    private KProgressHUD progressFlower;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_panchang, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Dismissed at once so the HUD is hidden until load shows it.
        progressFlower = ProgressUtil.initProgressBar(getActivity());
        progressFlower.dismiss();
        // The query gets this fragment and load as its callback; it is made before load, which
        // reads it.
        query = new PanchangQuery(this, this::load);
        load();
        return view;
    }

    @OnClick({R.id.div_date, R.id.div_location})
    public void onClick(View view) {
        // Only the date and location views are bound, so any tap that is not the date goes to the
        // place picker.
        if (view.getId() == R.id.div_date) {
            query.pickDate();
        } else {
            query.pickPlace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        query.onActivityResult(requestCode, resultCode, data);
    }

    private void load() {
        panchangDate.setText(query.dateText());
        panchangPlace.setText(query.place);
        lat_lng.setText(query.latLngText());
        // Month header from the query's date, e.g. a full month name and a four-digit year, in the
        // locale from KundliUtils.getCurrentLocale.
        tv_mointh.setText(new SimpleDateFormat("MMMM yyyy", KundliUtils.getCurrentLocale(requireContext()))
                .format(query.date.getTime()));
        progressFlower.show();
        // Success and failure both go to showOnUi with a flag, so parsing and error display share
        // one path.
        new APIController().getAdvancedPachangDetails(query.body(), new IAPICallback() {
            @Override
            public void onSuccess(APIResponse response) {
                showOnUi(response, true);
            }

            @Override
            public void onFailure(APIResponse response) {
                showOnUi(response, false);
            }
        });
    }

    /** The callbacks come on a pool thread; the answer is shown if the tab still has its views. */
    private void showOnUi(APIResponse response, boolean success) {
        // With no activity the reply is dropped and the HUD is left as it is.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // Dismissed before the views check, so the HUD closes even when the views are gone.
            progressFlower.dismiss();
            if (unbinder == null) {
                return;
            }
            try {
                // A failed call is raised as a JSONException so the catch below handles it like a
                // bad reply.
                if (!success) {
                    throw new JSONException("HTTP " + response.getCode());
                }
                show(new JSONObject(response.getBody()));
                // Made visible only after show returns. A parse that fails midway leaves the
                // fields partly filled, but the catch hides them.
                li_data.setVisibility(View.VISIBLE);
            } catch (JSONException e) {
                // The festival panel is hidden on error too, since it sits outside li_data and
                // would keep the last date's text.
                li_data.setVisibility(View.GONE);
                festContent.setVisibility(View.GONE);
                Globals.ApiErrorMessage(requireContext());
            }
        });
    }

    private void show(JSONObject panchang) throws JSONException {
        JSONObject tithi = panchang.getJSONObject("tithi");
        int tithiNumber = tithi.getJSONObject("details").getInt("tithi_number");
        tithiName.setText(tithi.getJSONObject("details").getString("tithi_name"));
        // Example: paksha "Shukla" with a tithi ending at hour 14, minute 5 shows "Shukla, "
        // followed by the upto text for 14:05.
        tithiData.setText(panchang.getString("paksha") + ", " + upto(tithi));
        // optString returns "" for an absent key, so a missing "special" hides the panel instead
        // of throwing.
        String special = tithi.getJSONObject("details").optString("special");
        festContent.setVisibility(special.isEmpty() ? View.GONE : View.VISIBLE);
        setData.setText(special);
        // Levels of the moon-phase drawable follow the tithi: 1-14 waxing, 15 full, 16-29 waning, 30 new.
        moonPhase.setImageLevel(tithiNumber);

        // Nakshatra, yoga and karana each give a name from "details" and an end time formatted by
        // upto; any missing key throws and ends the whole fill.
        nakData.setText(panchang.getJSONObject("nakshatra").getJSONObject("details").getString("nak_name"));
        nak_time.setText(upto(panchang.getJSONObject("nakshatra")));
        yogData.setText(panchang.getJSONObject("yog").getJSONObject("details").getString("yog_name"));
        yog_time.setText(upto(panchang.getJSONObject("yog")));
        karanData.setText(panchang.getJSONObject("karan").getJSONObject("details").getString("karan_name"));
        karan_time.setText(upto(panchang.getJSONObject("karan")));

        avenirText21.setText(panchang.getString("sunrise"));
        avenirText22.setText(panchang.getString("sunset"));
        avenirText23.setText(panchang.getString("moonrise"));
        avenirText24.setText(panchang.getString("moonset"));

        JSONObject maah = panchang.getJSONObject("hindu_maah");
        avenirText.setText(maah.getString("amanta"));
        avenirText2.setText(maah.getString("purnimanta"));
        avenirText3.setText(panchang.getString("sun_sign"));
        avenirText4.setText(panchang.getString("moon_sign"));
        // The samvat years are read as ints, so a non-numeric value throws and counts as a bad
        // reply.
        avenirText5.setText(String.valueOf(panchang.getInt("vikram_samvat")));
        avenirText6.setText(String.valueOf(panchang.getInt("shaka_samvat")));
        avenirText7.setText(panchang.getString("disha_shool"));
        avenirText8.setText(panchang.getString("ritu"));
        avenirText9.setText(panchang.getString("moon_nivas"));
        avenirText10.setText(panchang.getString("ayana"));
        // Each period object must carry "start" and "end" strings, shown as "start - end".
        avenirText11.setText(span(panchang.getJSONObject("abhijit_muhurta")));
        avenirText12.setText(span(panchang.getJSONObject("rahukaal")));
        avenirText13.setText(span(panchang.getJSONObject("yamghant_kaal")));
        avenirText14.setText(span(panchang.getJSONObject("guliKaal")));

        // Matched exactly against the four names; any other text gives index -1 as the level.
        String season = panchang.getString("season");
        avenirText25.setText(season);
        // Levels of the season icon: 0 spring, 1 summer, 2 autumn, 3 winter.
        imageView.setImageLevel(Arrays.asList("Spring", "Summer", "Autumn", "Winter").indexOf(season));
    }

    /** "upto HH:mm" of a part's end time; hours past 24 fall on the next day. */
    private String upto(JSONObject part) throws JSONException {
        JSONObject end = part.getJSONObject("end_time");
        // The hour can be 24 or more when the part ends after midnight.
        int hour = end.getInt("hour");
        // Example: hour 26 and minute 5 give 26 % 24 = 2 with minute 5, and since 26 >= 24 the
        // upto_next_day string is used.
        String time = KundliUtils.padZero(hour % 24) + ":" + KundliUtils.padZero(end.getInt("minute"));
        return getString(hour >= 24 ? R.string.upto_next_day : R.string.upto, time);
    }

    /**
     * Static and free of resources, so it formats "start - end" with the server's text unchanged.
     */
    private static String span(JSONObject span) throws JSONException {
        return span.getString("start") + " - " + span.getString("end");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds and nulls the field, so a late reply sees null in showOnUi and skips the
        // released views.
        unbinder.unbind();
        unbinder = null;
    }
}
