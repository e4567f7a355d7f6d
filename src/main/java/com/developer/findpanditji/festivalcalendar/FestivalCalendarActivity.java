/*
 * Requests the festival list through CommonPresenter once the network is reported connected. It
 * then sorts the entries into twelve month lists by the month part of each date, and hands those
 * lists plus a thirteenth list of all entries to a ViewPager2 with one scrollable tab per page.
 * The request sends the user id and type set in onCreate, which are empty strings for a guest.
 * isLoaded turns true as soon as a success arrives, so later reconnects do not fetch again. A
 * failure leaves it false, so the next connected event retries. The pager opens on the current
 * calendar month.
 */
package com.developer.findpanditji.festivalcalendar;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.FestivalModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.FestivalDay;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads the festival list once, groups it by month and shows one pager page per month, and a last
 * page of all festivals, with a tab for each.
 */
public class FestivalCalendarActivity extends BaseAppCompatActivity implements FestivalDay {
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.vp_festivals)
    ViewPager2 vp_festivals;
    @BindView(R.id.tl_months)
    TabLayout tl_months;

    Globals globals;

    /**
     * Set only by a successful response and never reset. It gates the fetch in
     * onNetworkConnectionChanged.
     */
    private boolean isLoaded;
    /**
     * Read at creation time both for the year in the title and for the month the pager opens on.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * These lists are rebuilt from scratch on each successful response, one per calendar month.
     */
    ArrayList<FestivalModel.Data> janFestivalList, febFestivalList, marFestivalList, aprFestivalList, mayFestivalList, junFestivalList, julFestivalList, augFestivalList,
            sepFestivalList, octFestivalList, novFestivalList, decFestivalList;
    ArrayList<FestivalModel> festivalModelArrayList = new ArrayList<>();
    String userid, usertype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival_calendar);

        init();
        // A guest user has no details, so empty strings are sent as id and type.
        if (globals.getGuestUser()) {
            userid = "";
            usertype = "";
        } else {
            userid = String.valueOf(globals.getUserDetails().getmUserId());
            usertype = String.valueOf(globals.getUserDetails().getmUserType());
        }


    }

    public void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        // In 2025, for example, the title is the festival_calendar string followed by "-2025".
        String title = getString(R.string.festival_calendar) + "-" + calendar.get(Calendar.YEAR);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, title, true);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        // Both conditions are needed: there is no request while offline, and no repeat request
        // once data has loaded.
        if (isConnected && !isLoaded) {
            CommonPresenter commonPresenter = new CommonPresenter(this, globals, this);
            commonPresenter.GetFestivalData(globals.getAppLanguage(), userid, usertype);
        }
    }

    /**
     * Implements Serializable so a whole Month can travel in a fragment's argument Bundle through
     * putSerializable. number runs from 0 to 11 for January to December; 12 marks the
     * all-festivals page.
     */
    static class Month implements Serializable {
        String name;
        int number;
        ArrayList<FestivalModel.Data> festivalModel;

        public Month(String name, int number, ArrayList<FestivalModel.Data> festivalModel) {
            this.name = name;
            this.number = number;
            this.festivalModel = festivalModel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }

    private void setupTabLayout(List<Month> data, int currentMonth) {

        // Turns off the pager's own saved-state handling, so its pages come only from the adapter
        // built here.
        vp_festivals.setSaveEnabled(false);
        FestivalCollectionAdapter collectionAdapter = null;
        try {
            // If building or setting the adapter throws, the trace is printed and the method
            // carries on to the tab mediator.
            collectionAdapter = new FestivalCollectionAdapter(this, data);
            vp_festivals.setAdapter(collectionAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tab titles come from the Month names in list order, so tab position i labels pager page
        // i.
        new TabLayoutMediator(tl_months, vp_festivals, (tab, position) -> tab.setText(data.get(position).name)).attach();
        // The page is chosen after the mediator is attached, so the matching tab is selected along
        // with it.
        vp_festivals.setCurrentItem(currentMonth);
        tl_months.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl_months.setTabGravity(TabLayout.GRAVITY_CENTER);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public void onFestivalDayShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onFestivalDayHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onFestivalDaySuccess(JSONObject object) {
        isLoaded = true;
        // Parsing and grouping run on the main thread together with the view setup, because
        // setupTabLayout changes views.
        runOnUiThread(() -> {
            Gson gson = new Gson();
            FestivalModel festivalModel = gson.fromJson(object.toString(), FestivalModel.class);
            festivalModelArrayList = new ArrayList<>();
            // The list ends up holding exactly one element, the parsed response.
            festivalModelArrayList.addAll(Collections.singleton(festivalModel));

            janFestivalList = new ArrayList<>();
            febFestivalList = new ArrayList<>();
            marFestivalList = new ArrayList<>();
            aprFestivalList = new ArrayList<>();
            mayFestivalList = new ArrayList<>();
            junFestivalList = new ArrayList<>();
            julFestivalList = new ArrayList<>();
            augFestivalList = new ArrayList<>();
            sepFestivalList = new ArrayList<>();
            octFestivalList = new ArrayList<>();
            novFestivalList = new ArrayList<>();
            decFestivalList = new ArrayList<>();

            // Every entry is checked against all twelve month codes. For example, "2025-03-14"
            // splits to "03" and goes only to marFestivalList. A month part outside "01" to "12",
            // such as an unpadded "3", lands in no month list, though the entry still appears on
            // the all-festivals page.
            for (int j = 0; j < festivalModel.data.size(); j++) {
                if ((splitString(festivalModel.data.get(j).date)).equals("01")) {
                    janFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("02")) {
                    febFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("03")) {
                    marFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("04")) {
                    aprFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("05")) {
                    mayFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("06")) {
                    junFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("07")) {
                    julFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("08")) {
                    augFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("09")) {
                    sepFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("10")) {
                    octFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("11")) {
                    novFestivalList.add(festivalModel.data.get(j));
                }
                if ((splitString(festivalModel.data.get(j).date)).equals("12")) {
                    decFestivalList.add(festivalModel.data.get(j));
                }
            }

            List<Month> data = new ArrayList<>(Arrays.asList(
                    new Month(getString(R.string.january), 0, janFestivalList),
                    new Month(getString(R.string.february), 1, febFestivalList),
                    new Month(getString(R.string.march), 2, marFestivalList),
                    new Month(getString(R.string.april), 3, aprFestivalList),
                    new Month(getString(R.string.may), 4, mayFestivalList),
                    new Month(getString(R.string.june), 5, junFestivalList),
                    new Month(getString(R.string.july), 6, julFestivalList),
                    new Month(getString(R.string.august), 7, augFestivalList),
                    new Month(getString(R.string.september), 8, sepFestivalList),
                    new Month(getString(R.string.october), 9, octFestivalList),
                    new Month(getString(R.string.november), 10, novFestivalList),
                    new Month(getString(R.string.december), 11, decFestivalList),
                    // The page after December shows every festival (AllFestivalFragment).
                    new Month(getString(R.string.all_festivals), 12, festivalModel.data)));
            // Calendar.MONTH is zero-based and the list is built in month order, so index and
            // number agree. In March, get returns 2, which picks the March Month with number 2,
            // and page 2 opens. Page 12, all festivals, is never the starting page.
            int currentMonth = data.get(calendar.get(Calendar.MONTH)).number;
            setupTabLayout(data, currentMonth);
        });
    }

    @Override
    public void onFestivalDayFailure(ANError anError) {
        // Shows the shared API error message. isLoaded stays false, so a later connected event
        // requests the data again.
        Globals.ApiErrorMessage(this);
    }

    /**
     * Returns the second dash-separated part of a date, for example "03" from "2025-03-14". A
     * string with fewer than three parts throws ArrayIndexOutOfBoundsException, because the third
     * part is read too.
     */
    private String splitString(String date) {
        String[] parts = date.split("-");
        String part1 = parts[0];
        String part2 = parts[1];
        String part3 = parts[2];
        return part2;
    }
}
