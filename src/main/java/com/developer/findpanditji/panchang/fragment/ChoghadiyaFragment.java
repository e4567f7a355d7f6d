/*
 * Fetches the choghadiya for the chosen date and place and fills sixteen fixed cards, eight for
 * the day and eight for the night. onCreateView binds the views, makes the progress HUD and a
 * PanchangQuery, opens on the day tab and calls load. load shows the date and place and calls the
 * chaughadiya API. The reply comes back through showOnUi on the UI thread. The date and location
 * taps go to the query, which holds the date and place across reloads. A non-null unbinder means
 * the views are still bound: showOnUi checks it and onDestroyView clears it.
 */
package com.developer.findpanditji.panchang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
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
import com.developer.findpanditji.utility.Globals;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The choghadiya tab: the eight day and eight night periods of a date and place the user picks
 * (today at the default place first), from the astrology API's chaughadiya muhurta, each coloured
 * good (Amrit, Shubh, Labh), neutral (Char) or bad (Udveg, Kaal, Rog). The day/night tabs switch
 * between the two lists.
 */
public class ChoghadiyaFragment extends Fragment {
    /**
     * The two tab headers, each an icon and a label; CustomTabChange gives the selected one the
     * primary colour and the other gray.
     */
    @BindView(R.id.iv_tab_one)
    AppCompatImageView iv_tab_one;
    @BindView(R.id.txt_tab_one)
    AppCompatTextView txt_tab_one;
    @BindView(R.id.div_tab_one)
    LinearLayoutCompat div_tab_one;
    @BindView(R.id.iv_tab_two)
    AppCompatImageView iv_tab_two;
    @BindView(R.id.txt_tab_two)
    AppCompatTextView txt_tab_two;
    @BindView(R.id.div_tab_two)
    LinearLayoutCompat div_tab_two;
    /**
     * Containers of the day and night lists; only one is visible at a time.
     */
    @BindView(R.id.DayCard)
    LinearLayoutCompat DayCard;
    @BindView(R.id.NightCard)
    LinearLayoutCompat NightCard;
    @BindView(R.id.txt_date)
    AppCompatTextView panchangDate;
    @BindView(R.id.txt_search_location)
    AppCompatTextView panchangPlace;
    /**
     * Day cards in order: array slot i of "day" fills card i+1 together with its muhurta text,
     * time text and icon.
     */
    @BindView(R.id.Day_Card1)
    RelativeLayout c1;
    @BindView(R.id.Day_Card2)
    RelativeLayout c2;
    @BindView(R.id.Day_Card3)
    RelativeLayout c3;
    @BindView(R.id.Day_Card4)
    RelativeLayout c4;
    @BindView(R.id.Day_Card5)
    RelativeLayout c5;
    @BindView(R.id.Day_Card6)
    RelativeLayout c6;
    @BindView(R.id.Day_Card7)
    RelativeLayout c7;
    @BindView(R.id.Day_Card8)
    RelativeLayout c8;
    @BindView(R.id.day_muhurta1)
    AppCompatTextView day_muhurta1;
    @BindView(R.id.day_muhurta2)
    AppCompatTextView day_muhurta2;
    @BindView(R.id.day_muhurta3)
    AppCompatTextView day_muhurta3;
    @BindView(R.id.day_muhurta4)
    AppCompatTextView day_muhurta4;
    @BindView(R.id.day_muhurta5)
    AppCompatTextView day_muhurta5;
    @BindView(R.id.day_muhurta6)
    AppCompatTextView day_muhurta6;
    @BindView(R.id.day_muhurta7)
    AppCompatTextView day_muhurta7;
    @BindView(R.id.day_muhurta8)
    AppCompatTextView day_muhurta8;
    @BindView(R.id.day_time1)
    AppCompatTextView day_time1;
    @BindView(R.id.day_time2)
    AppCompatTextView day_time2;
    @BindView(R.id.day_time3)
    AppCompatTextView day_time3;
    @BindView(R.id.day_time4)
    AppCompatTextView day_time4;
    @BindView(R.id.day_time5)
    AppCompatTextView day_time5;
    @BindView(R.id.day_time6)
    AppCompatTextView day_time6;
    @BindView(R.id.day_time7)
    AppCompatTextView day_time7;
    @BindView(R.id.day_time8)
    AppCompatTextView day_time8;
    @BindView(R.id.dayImage1)
    AppCompatImageView dayImage1;
    @BindView(R.id.dayImage2)
    AppCompatImageView dayImage2;
    @BindView(R.id.dayImage3)
    AppCompatImageView dayImage3;
    @BindView(R.id.dayImage4)
    AppCompatImageView dayImage4;
    @BindView(R.id.dayImage5)
    AppCompatImageView dayImage5;
    @BindView(R.id.dayImage6)
    AppCompatImageView dayImage6;
    @BindView(R.id.dayImage7)
    AppCompatImageView dayImage7;
    @BindView(R.id.dayImage8)
    AppCompatImageView dayImage8;
    /**
     * Night cards, filled from the "night" array by the same index rule as the day cards.
     */
    @BindView(R.id.Night_Card1)
    RelativeLayout n1;
    @BindView(R.id.Night_Card2)
    RelativeLayout n2;
    @BindView(R.id.Night_Card3)
    RelativeLayout n3;
    @BindView(R.id.Night_Card4)
    RelativeLayout n4;
    @BindView(R.id.Night_Card5)
    RelativeLayout n5;
    @BindView(R.id.Night_Card6)
    RelativeLayout n6;
    @BindView(R.id.Night_Card7)
    RelativeLayout n7;
    @BindView(R.id.Night_Card8)
    RelativeLayout n8;
    @BindView(R.id.Night_muhurta1)
    AppCompatTextView night_muhurta1;
    @BindView(R.id.Night_muhurta2)
    AppCompatTextView night_muhurta2;
    @BindView(R.id.Night_muhurta3)
    AppCompatTextView night_muhurta3;
    @BindView(R.id.Night_muhurta4)
    AppCompatTextView night_muhurta4;
    @BindView(R.id.Night_muhurta5)
    AppCompatTextView night_muhurta5;
    @BindView(R.id.Night_muhurta6)
    AppCompatTextView night_muhurta6;
    @BindView(R.id.Night_muhurta7)
    AppCompatTextView night_muhurta7;
    @BindView(R.id.Night_muhurta8)
    AppCompatTextView night_muhurta8;
    @BindView(R.id.Night_time1)
    AppCompatTextView night_time1;
    @BindView(R.id.Night_time2)
    AppCompatTextView night_time2;
    @BindView(R.id.Night_time3)
    AppCompatTextView night_time3;
    @BindView(R.id.Night_time4)
    AppCompatTextView night_time4;
    @BindView(R.id.Night_time5)
    AppCompatTextView night_time5;
    @BindView(R.id.Night_time6)
    AppCompatTextView night_time6;
    @BindView(R.id.Night_time7)
    AppCompatTextView night_time7;
    @BindView(R.id.Night_time8)
    AppCompatTextView night_time8;
    @BindView(R.id.NightImage1)
    AppCompatImageView nightImage1;
    @BindView(R.id.NightImage2)
    AppCompatImageView nightImage2;
    @BindView(R.id.NightImage3)
    AppCompatImageView nightImage3;
    @BindView(R.id.NightImage4)
    AppCompatImageView nightImage4;
    @BindView(R.id.NightImage5)
    AppCompatImageView nightImage5;
    @BindView(R.id.NightImage6)
    AppCompatImageView nightImage6;
    @BindView(R.id.NightImage7)
    AppCompatImageView nightImage7;
    @BindView(R.id.NightImage8)
    AppCompatImageView nightImage8;

    /**
     * Set in onCreateView and cleared in onDestroyView; showOnUi reads null as a sign that the
     * views are gone and drops the reply.
     */
    private Unbinder unbinder;
    /**
     * Holds the chosen date and place; it is built before the first load because load reads it.
     */
    private PanchangQuery query;
    private KProgressHUD progressFlower;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choghadiya, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The HUD is dismissed at once so it stays hidden until load shows it.
        progressFlower = ProgressUtil.initProgressBar(getActivity());
        progressFlower.dismiss();
        // The query gets this fragment and load as its callback.
        query = new PanchangQuery(this, this::load);
        // Opens on the day list before the first fetch, so the day cards are the ones showing when
        // the reply arrives.
        CustomTabChange(true);
        load();
        return view;
    }

    @OnClick({R.id.div_tab_one, R.id.div_tab_two, R.id.div_date, R.id.div_location})
    public void onClick(View view) {
        // The date and location taps go to the query; the tab taps only switch which list is
        // visible and do not fetch again.
        switch (view.getId()) {
            case R.id.div_tab_one:
                CustomTabChange(true);
                break;
            case R.id.div_tab_two:
                CustomTabChange(false);
                break;
            case R.id.div_date:
                query.pickDate();
                break;
            case R.id.div_location:
                query.pickPlace();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the query so it can take the picked date or place.
        query.onActivityResult(requestCode, resultCode, data);
    }

    /** Shows the day list (and highlights its tab) or the night list. */
    private void CustomTabChange(boolean day) {
        // Colours are resolved from resources on each switch; the selected tab gets colourPrimary,
        // the other color_text_gray.
        int on = ContextCompat.getColor(requireContext(), R.color.colorPrimary);
        int off = ContextCompat.getColor(requireContext(), R.color.color_text_gray);
        txt_tab_one.setTextColor(day ? on : off);
        iv_tab_one.setColorFilter(day ? on : off);
        txt_tab_two.setTextColor(day ? off : on);
        iv_tab_two.setColorFilter(day ? off : on);
        DayCard.setVisibility(day ? View.VISIBLE : View.GONE);
        NightCard.setVisibility(day ? View.GONE : View.VISIBLE);
    }

    /**
     * Each call shows the query's current date and place at once, before the reply arrives, and
     * shows the HUD until the reply is handled.
     */
    private void load() {
        panchangDate.setText(query.dateText());
        panchangPlace.setText(query.place);
        progressFlower.show();
        // A new controller is made per request. Both outcomes go to showOnUi with a flag, so
        // success and failure follow one path.
        new APIController().getChaughadiyaPachangDetails(query.body(), new IAPICallback() {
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
        // With no activity there is no UI thread to post to, so the reply is dropped and the HUD
        // is left as it is.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // The HUD is dismissed before the views check, so it is closed even when the views are
            // gone.
            progressFlower.dismiss();
            if (unbinder == null) {
                return;
            }
            try {
                // A failed call is turned into a JSONException so the single catch below shows the
                // error message for both failed calls and bad replies.
                if (!success) {
                    throw new JSONException("HTTP " + response.getCode());
                }
                JSONObject choghadiya = new JSONObject(response.getBody());
                // The day list is filled before the night list. If the day data is bad, the night
                // cards keep their old text. If only the night data is bad, the day cards are
                // already updated when the error shows.
                show(choghadiya.getJSONArray("day"), new RelativeLayout[]{c1, c2, c3, c4, c5, c6, c7, c8},
                        new AppCompatTextView[]{day_muhurta1, day_muhurta2, day_muhurta3, day_muhurta4, day_muhurta5, day_muhurta6, day_muhurta7, day_muhurta8},
                        new AppCompatTextView[]{day_time1, day_time2, day_time3, day_time4, day_time5, day_time6, day_time7, day_time8},
                        new AppCompatImageView[]{dayImage1, dayImage2, dayImage3, dayImage4, dayImage5, dayImage6, dayImage7, dayImage8});
                show(choghadiya.getJSONArray("night"), new RelativeLayout[]{n1, n2, n3, n4, n5, n6, n7, n8},
                        new AppCompatTextView[]{night_muhurta1, night_muhurta2, night_muhurta3, night_muhurta4, night_muhurta5, night_muhurta6, night_muhurta7, night_muhurta8},
                        new AppCompatTextView[]{night_time1, night_time2, night_time3, night_time4, night_time5, night_time6, night_time7, night_time8},
                        new AppCompatImageView[]{nightImage1, nightImage2, nightImage3, nightImage4, nightImage5, nightImage6, nightImage7, nightImage8});
            } catch (JSONException e) {
                // One generic API error message covers HTTP failures, missing keys and arrays
                // shorter than eight.
                Globals.ApiErrorMessage(requireContext());
            }
        });
    }

    /**
     * Fills cards.length entries (eight), so a shorter array throws at getJSONObject and extra
     * entries are ignored.
     */
    private void show(JSONArray periods, RelativeLayout[] cards, AppCompatTextView[] muhurtas,
                      AppCompatTextView[] times, AppCompatImageView[] images) throws JSONException {
        for (int i = 0; i < cards.length; i++) {
            JSONObject period = periods.getJSONObject(i);
            String muhurta = period.getString("muhurta");
            muhurtas[i].setText(muhurta);
            times[i].setText(period.getString("time"));
            int colour;
            // Names are matched exactly and case-sensitively. Any name other than the four listed
            // is coloured bad, including unknown spellings.
            switch (muhurta) {
                case "Amrit":
                case "Shubh":
                case "Labh":
                    colour = R.color.color_good;
                    break;
                case "Char":
                    colour = R.color.color_neutral;
                    break;
                default:
                    colour = R.color.color_bad;
                    break;
            }
            // Example: "Char" gives a color_neutral background but the good icon, since only
            // color_bad selects ic_choghadiya_bad.
            cards[i].setBackgroundColor(ContextCompat.getColor(requireContext(), colour));
            images[i].setImageResource(colour == R.color.color_bad
                    ? R.drawable.ic_choghadiya_bad : R.drawable.ic_choghadiya_good);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds and then nulls the field, so a reply still in flight sees null in showOnUi and
        // leaves the released views alone.
        unbinder.unbind();
        unbinder = null;
    }
}
