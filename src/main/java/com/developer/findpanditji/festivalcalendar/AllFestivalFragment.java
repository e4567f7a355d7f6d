/*
 * Shows a whole year of festivals as twelve month sections, each a header text plus its own list.
 * onCreate takes a Month object from the fragment arguments, and onViewCreated calls init. init
 * binds the views, writes each header with the current year, and sorts every festival into one of
 * twelve lists by the month field of its date string. setFestivalAll then gives each list to its
 * own adapter and RecyclerView. The lists and adapters are shared fields, so setFestivalAll must
 * run only after the sorting loop has filled them.
 */
package com.developer.findpanditji.festivalcalendar;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.FestivalModel;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;

public class AllFestivalFragment extends Fragment {

    /**
     * Twelve RecyclerViews, one per month, filled when init calls ButterKnife.bind. They are null
     * before that and after the binding is cleared, so any earlier or later access throws
     * NullPointerException.
     */
    @BindView(R.id.rv_festival_jan)
    RecyclerView rv_festival_jan;

    @BindView(R.id.rv_festival_feb)
    RecyclerView rv_festival_feb;

    @BindView(R.id.rv_festival_march)
    RecyclerView rv_festival_march;

    @BindView(R.id.rv_festival_april)
    RecyclerView rv_festival_april;

    @BindView(R.id.rv_festival_may)
    RecyclerView rv_festival_may;

    @BindView(R.id.rv_festival_june)
    RecyclerView rv_festival_june;

    @BindView(R.id.rv_festival_july)
    RecyclerView rv_festival_july;

    @BindView(R.id.rv_festival_aug)
    RecyclerView rv_festival_aug;
    @BindView(R.id.rv_festival_sep)
    RecyclerView rv_festival_sep;

    @BindView(R.id.rv_festival_oct)
    RecyclerView rv_festival_oct;

    @BindView(R.id.rv_festival_nov)
    RecyclerView rv_festival_nov;

    @BindView(R.id.rv_festival_dec)
    RecyclerView rv_festival_dec;


    /**
     * Month header texts, set in init to the month's string resource, a dash and the year. For
     * example, in calendar year 2025 the January header reads the january string followed by " -
     * 2025".
     */
    @BindView(R.id.tv_jan)
    AppCompatTextView tv_jan;
    @BindView(R.id.tv_feb)
    AppCompatTextView tv_feb;
    @BindView(R.id.tv_mar)
    AppCompatTextView tv_mar;
    @BindView(R.id.tv_apr)
    AppCompatTextView tv_apr;
    @BindView(R.id.tv_may)
    AppCompatTextView tv_may;
    @BindView(R.id.tv_jun)
    AppCompatTextView tv_jun;
    @BindView(R.id.tv_july)
    AppCompatTextView tv_july;
    @BindView(R.id.tv_aug)
    AppCompatTextView tv_aug;
    @BindView(R.id.tv_sep)
    AppCompatTextView tv_sep;
    @BindView(R.id.tv_oct)
    AppCompatTextView tv_oct;
    @BindView(R.id.tv_nov)
    AppCompatTextView tv_nov;
    @BindView(R.id.tv_dec)
    AppCompatTextView tv_dec;

    /**
     * One adapter per month, created the first time setFestivalAll needs it and reused after that.
     * A repeated call therefore passes the new list to the same adapter through doRefresh instead
     * of building a fresh one.
     */
    FestivalAllAdapter festivalAllAdapter;
    FestivalAllAdapter festivalAllAdapterFeb;
    FestivalAllAdapter festivalAllAdapterMarch;
    FestivalAllAdapter festivalAllAdapterApril;
    FestivalAllAdapter festivalAllAdapterMay;
    FestivalAllAdapter festivalAllAdapterJune;
    FestivalAllAdapter festivalAllAdapterJuly;
    FestivalAllAdapter festivalAllAdapterAug;
    FestivalAllAdapter festivalAllAdapterSept;
    FestivalAllAdapter festivalAllAdapterOct;
    FestivalAllAdapter festivalAllAdapterNov;
    FestivalAllAdapter festivalAllAdapterDec;

    /**
     * Month payload from the arguments; its festivalModel collection is the only source of
     * festival items. It stays null when the fragment has no arguments, and the loop in init then
     * throws NullPointerException.
     */
    FestivalCalendarActivity.Month data;
    Globals globals;
    /**
     * Captured once, when the fragment object is built. Every header shows the year current at
     * that moment, not a year read from the festival dates.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Per-month buckets. init recreates them empty before each sort, so items from an earlier run
     * do not pile up.
     */
    ArrayList<FestivalModel.Data> janFestivalList, febFestivalList, marFestivalList, aprFestivalList,
            mayFestivalList, junFestivalList, julFestivalList, augFestivalList, sepFestivalList,
            octFestivalList, novFestivalList, decFestivalList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a FestivalCalendarActivity.Month under the key "data". Any other
        // Serializable type stored there makes the cast throw ClassCastException.
        if (getArguments() != null) {
            data = (FestivalCalendarActivity.Month) getArguments().getSerializable("data");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_all_festival, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation, so every id that ButterKnife looks up already exists in view.
        init(view);
    }

    private void init(View view) {
        // Must come first, because it fills every @BindView field. A layout missing any id fails
        // here rather than later at a setText or setAdapter call.
        ButterKnife.bind(this, view);
        // Requires the application object to be a Globals, otherwise the cast throws
        // ClassCastException.
        globals = (Globals) requireActivity().getApplicationContext();


        tv_jan.setText(getString(R.string.january) + " - " + calendar.get(Calendar.YEAR));
        tv_feb.setText(getString(R.string.february) + " - " + calendar.get(Calendar.YEAR));
        tv_mar.setText(getString(R.string.march) + " - " + calendar.get(Calendar.YEAR));
        tv_apr.setText(getString(R.string.april) + " - " + calendar.get(Calendar.YEAR));
        tv_may.setText(getString(R.string.may) + " - " + calendar.get(Calendar.YEAR));
        tv_jun.setText(getString(R.string.june) + " - " + calendar.get(Calendar.YEAR));
        tv_july.setText(getString(R.string.july) + " - " + calendar.get(Calendar.YEAR));
        tv_aug.setText(getString(R.string.august) + " - " + calendar.get(Calendar.YEAR));
        tv_sep.setText(getString(R.string.september) + " - " + calendar.get(Calendar.YEAR));
        tv_oct.setText(getString(R.string.october) + " - " + calendar.get(Calendar.YEAR));
        tv_nov.setText(getString(R.string.november) + " - " + calendar.get(Calendar.YEAR));
        tv_dec.setText(getString(R.string.december) + " - " + calendar.get(Calendar.YEAR));
        // init is reached from onViewCreated on the main thread, so runOnUiThread runs the block
        // at once instead of posting it. The lists are filled and the adapters set before init
        // returns.
        requireActivity().runOnUiThread(() -> {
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
            // Each festival is tested against all twelve month codes, and its month part can equal
            // at most one of them, so an item lands in at most one list. A month written without a
            // leading zero, such as "3", or any value outside "01" to "12", matches none, and that
            // item is shown in no section.
            for (FestivalModel.Data data : this.data.festivalModel) {
                if (splitString(data.date).equals("01")) {
                    janFestivalList.add(data);
                }
                if (splitString(data.date).equals("02")) {
                    febFestivalList.add(data);
                }
                if (splitString(data.date).equals("03")) {
                    marFestivalList.add(data);
                }
                if (splitString(data.date).equals("04")) {
                    aprFestivalList.add(data);
                }
                if (splitString(data.date).equals("05")) {
                    mayFestivalList.add(data);
                }
                if (splitString(data.date).equals("06")) {
                    junFestivalList.add(data);
                }
                if (splitString(data.date).equals("07")) {
                    julFestivalList.add(data);
                }
                if (splitString(data.date).equals("08")) {
                    augFestivalList.add(data);
                }
                if (splitString(data.date).equals("09")) {
                    sepFestivalList.add(data);
                }
                if (splitString(data.date).equals("10")) {
                    octFestivalList.add(data);
                }
                if (splitString(data.date).equals("11")) {
                    novFestivalList.add(data);
                }
                if (splitString(data.date).equals("12")) {
                    decFestivalList.add(data);
                }

            }
            Log.e("festivalllsize", "====>>>" + janFestivalList.size() + "   " + febFestivalList.size() + "   " + marFestivalList.size() + "   " + aprFestivalList.size()+ "   " + mayFestivalList.size()+ "   " + junFestivalList.size()+ "   " + julFestivalList.size()+ "   " + augFestivalList.size()+ "   " + sepFestivalList.size()+ "   " + octFestivalList.size()+ "  " + novFestivalList.size()+ "  " + decFestivalList.size());
            // Called only after all twelve lists are built, because setFestivalAll reads them from
            // the fields.
            setFestivalAll();
        });

    }

    // Returns the month part of a "yyyy-MM-dd" date
    private String splitString(String date) {
        // For "2025-03-14" the split gives ["2025", "03", "14"], and index 1 yields "03". A date
        // with no hyphen gives a one-element array, so index 1 throws
        // ArrayIndexOutOfBoundsException, and a null date throws NullPointerException.
        String[] strings = date.split("-");
        return strings[1];
    }

    /**
     * Wires each month's list into its RecyclerView with the same steps: create the adapter or
     * reuse the existing one, pass the list through doRefresh, then set a vertical
     * LinearLayoutManager, a divider decoration and the adapter. It needs init to have run
     * ButterKnife.bind and the sorting loop first, since every view field must be bound and every
     * list non-null.
     */
    private void setFestivalAll() {
        if (festivalAllAdapter == null) {
            festivalAllAdapter = new FestivalAllAdapter(getContext());
        }
        // The list goes to the adapter before the adapter is attached to the view.
        festivalAllAdapter.doRefresh(janFestivalList);
        // Fixed size is off because the number of rows depends on how many festivals fall in the
        // month.
        rv_festival_jan.setHasFixedSize(false);
        rv_festival_jan.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_jan.setNestedScrollingEnabled(true);
        rv_festival_jan.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_jan.setAdapter(festivalAllAdapter);

        // Same steps as January, repeated for each later month. Adding a section means adding a
        // matching list, adapter field, bound header, bound RecyclerView and block here.
        if (festivalAllAdapterFeb == null) {
            festivalAllAdapterFeb = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterFeb.doRefresh(febFestivalList);
        rv_festival_feb.setHasFixedSize(false);
        rv_festival_feb.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_feb.setNestedScrollingEnabled(true);
        rv_festival_feb.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_feb.setAdapter(festivalAllAdapterFeb);

        if (festivalAllAdapterMarch == null) {
            festivalAllAdapterMarch = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterMarch.doRefresh(marFestivalList);
        rv_festival_march.setHasFixedSize(false);
        rv_festival_march.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_march.setNestedScrollingEnabled(true);
        rv_festival_march.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_march.setAdapter(festivalAllAdapterMarch);

        if (festivalAllAdapterApril == null) {
            festivalAllAdapterApril = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterApril.doRefresh(aprFestivalList);
        rv_festival_april.setHasFixedSize(false);
        rv_festival_april.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_april.setNestedScrollingEnabled(true);
        rv_festival_april.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_april.setAdapter(festivalAllAdapterApril);

        if (festivalAllAdapterMay == null) {
            festivalAllAdapterMay = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterMay.doRefresh(mayFestivalList);
        rv_festival_may.setHasFixedSize(false);
        rv_festival_may.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_may.setNestedScrollingEnabled(true);
        rv_festival_may.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_may.setAdapter(festivalAllAdapterMay);

        if (festivalAllAdapterJune == null) {
            festivalAllAdapterJune = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterJune.doRefresh(junFestivalList);
        rv_festival_june.setHasFixedSize(false);
        rv_festival_june.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_june.setNestedScrollingEnabled(true);
        rv_festival_june.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_june.setAdapter(festivalAllAdapterJune);

        if (festivalAllAdapterJuly == null) {
            festivalAllAdapterJuly = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterJuly.doRefresh(julFestivalList);
        rv_festival_july.setHasFixedSize(false);
        rv_festival_july.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_july.setNestedScrollingEnabled(true);
        rv_festival_july.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_july.setAdapter(festivalAllAdapterJuly);

        if (festivalAllAdapterAug == null) {
            festivalAllAdapterAug = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterAug.doRefresh(augFestivalList);
        rv_festival_aug.setHasFixedSize(false);
        rv_festival_aug.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_aug.setNestedScrollingEnabled(true);
        rv_festival_aug.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_aug.setAdapter(festivalAllAdapterAug);

        if (festivalAllAdapterSept == null) {
            festivalAllAdapterSept = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterSept.doRefresh(sepFestivalList);
        rv_festival_sep.setHasFixedSize(false);
        rv_festival_sep.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_sep.setNestedScrollingEnabled(true);
        rv_festival_sep.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_sep.setAdapter(festivalAllAdapterSept);

        if (festivalAllAdapterOct == null) {
            festivalAllAdapterOct = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterOct.doRefresh(octFestivalList);
        rv_festival_oct.setHasFixedSize(false);
        rv_festival_oct.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_oct.setNestedScrollingEnabled(true);
        rv_festival_oct.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_oct.setAdapter(festivalAllAdapterOct);

        if (festivalAllAdapterNov == null) {
            festivalAllAdapterNov = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterNov.doRefresh(novFestivalList);
        rv_festival_nov.setHasFixedSize(false);
        rv_festival_nov.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_nov.setNestedScrollingEnabled(true);
        rv_festival_nov.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        rv_festival_nov.setAdapter(festivalAllAdapterNov);

        if (festivalAllAdapterDec == null) {
            festivalAllAdapterDec = new FestivalAllAdapter(getContext());
        }
        festivalAllAdapterDec.doRefresh(decFestivalList);
        rv_festival_dec.setHasFixedSize(false);
        rv_festival_dec.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_festival_dec.setNestedScrollingEnabled(true);
        rv_festival_dec.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // After this line every month view has an adapter, including months whose list is empty.
        rv_festival_dec.setAdapter(festivalAllAdapterDec);

    }
}
