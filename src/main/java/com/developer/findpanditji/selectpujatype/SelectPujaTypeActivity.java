/*
 * Lets the user pick one puja from the local database, with a list of categories (PujaType) beside
 * a list of pujas (Puja) filtered either by the chosen category or by a name search. onCreate
 * calls InitView first because InitView binds the views, reads the incoming SELECTED_ID, works out
 * which category and puja to preselect, and creates both adapters. Only then does onCreate submit
 * every category and pick one. Choosing a category reloads the puja list for that category, while
 * typing in the search box clears the category highlight and searches all pujas by name. Tapping a
 * puja returns its id as SELECTED_ID with RESULT_OK and closes the screen.
 */
package com.developer.findpanditji.selectpujatype;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.db.model.Puja;
import com.developer.findpanditji.db.model.PujaDao;
import com.developer.findpanditji.db.model.PujaType;
import com.developer.findpanditji.db.model.PujaTypeDao;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;

import java.util.ArrayList;
import java.util.List;

public class SelectPujaTypeActivity extends BaseAppCompatActivity {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.edt_search)
    AppCompatEditText edt_search;

    @BindView(R.id.img_close)
    AppCompatImageView img_close;


    @BindView(R.id.rv_puja_type)
    RecyclerView rv_puja_type;

    @BindView(R.id.rv_puja_type_category)
    RecyclerView rv_puja_type_category;

    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;

    PujaAdapter pujaAdapter;
    PujaTypeAdapter pujaTypeAdapter;


    private Globals globals;
    private SelectPujaTypeActivity activity;
    /**
     * Category id of the preselected puja; it stays 0 when the incoming id matches no puja or no
     * category, and onCreate then selects the first category.
     */
    private int selectedCategoryPujaType;
    /**
     * Id of the preselected puja, highlighted each time a category's pujas are loaded; it stays 0
     * when nothing matched.
     */
    private int selectedPujaType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_puja_type);
        InitView();
     
        // Every category is loaded without a filter.
        List<PujaType> pujaTypeList = Globals.getDaoSession().getPujaTypeDao().queryBuilder().list();
        pujaTypeAdapter.submitList(pujaTypeList);
        // Example: a caller passing a puja whose Para_type_id is 5 gets category 5 selected, while
        // a caller passing no match gets the first row.
        if (selectedCategoryPujaType != 0) {
            pujaTypeAdapter.setSelectionByDataId(selectedCategoryPujaType);
        } else {
            pujaTypeAdapter.setSelection(0);
        }
        
    }

    /**
     * Needs activity to be assigned already, since the layout managers are built from it; InitView
     * does this before calling here.
     */
    private void setupRecycleView() {
        pujaTypeAdapter = new PujaTypeAdapter();
        rv_puja_type_category.setLayoutManager(new LinearLayoutManager(activity));
        rv_puja_type_category.setAdapter(pujaTypeAdapter);

        pujaAdapter = new PujaAdapter();
        rv_puja_type.setLayoutManager(new LinearLayoutManager(activity));
        rv_puja_type.setAdapter(pujaAdapter);

        pujaAdapter.setListener((position, puja) -> {
            // The same SELECTED_ID key is used for input and output, so a caller can pass the
            // returned id back in next time to preselect it.
            Intent puja_type = new Intent().putExtra("SELECTED_ID",puja.getPara_value_id());
            setResult(RESULT_OK, puja_type);
            onBackPressed();
        });

        pujaTypeAdapter.setListener((position, pujaType) -> {
            // The search is cleared before this category's pujas are submitted, so any list the
            // search watcher submits on clearing is replaced by the category list below.
            edt_search.setText("");
            // Only pujas whose Para_type_id equals the tapped category's id are loaded.
            List<Puja> pujaList = Globals.getDaoSession().getPujaDao().queryBuilder().where(PujaDao.Properties.Para_type_id.eq(pujaType.getPara_type_id())).list();
            pujaAdapter.submitList(pujaList);
            pujaAdapter.setSelectionByDataId(selectedPujaType,false);

            // An empty category hides the list and shows the no-data view instead.
            if (pujaList.size()>0){
                div_no_data.setVisibility(View.GONE);
                rv_puja_type.setVisibility(View.VISIBLE);
            }else {
                rv_puja_type.setVisibility(View.GONE);
                div_no_data.setVisibility(View.VISIBLE);
            }
        });
    }

    private void InitView() {
        // Binding must run first because every view field below stays null until it does.
        ButterKnife.bind(this);
        activity = SelectPujaTypeActivity.this;
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.select_your_puja_type), true);
        if (getIntent() != null){
            // A missing extra gives -1, which then finds no row unless a puja has that id.
            int selectedPuja = getIntent().getIntExtra("SELECTED_ID",-1);
            List<Puja> puja = Globals.getDaoSession().getPujaDao().queryBuilder().where(PujaDao.Properties.Para_value_id.eq(selectedPuja)).list();
            if (puja!=null && puja.size()>0){
                Puja puja1 = puja.get(0);
                // The category lookup only confirms that the puja's category exists; both ids are
                // set only when the puja and its category are both found.
                List<PujaType> pujaTypes = Globals.getDaoSession().getPujaTypeDao().queryBuilder().where(PujaTypeDao.Properties.Para_type_id.eq(puja1.getPara_type_id())).list();
                if (pujaTypes != null && pujaTypes.size() > 0) {
                    PujaType pujaType = pujaTypes.get(0);
                    selectedCategoryPujaType = puja1.getPara_type_id();
                    selectedPujaType = puja1.getPara_value_id();
                }
            }
        }
        setupRecycleView();
        // Clearing the text runs the watcher below, which reloads every puja and hides this icon.
        img_close.setOnClickListener(view -> edt_search.setText(""));
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the close icon and lists every puja of every category. Other
                // text removes the category highlight and matches names containing the text
                // anywhere; for example, "ganesh" matches any name with "ganesh" inside it.
                List<Puja> list = new ArrayList<>();
                img_close.setVisibility(View.VISIBLE);
                if (charSequence.toString().isEmpty()) {
                    img_close.setVisibility(View.GONE);
                    list = Globals.getDaoSession().getPujaDao().queryBuilder().list();
                } else {
                    pujaTypeAdapter.removeSelection();
                    list = Globals.getDaoSession().getPujaDao().queryBuilder().where
                            (PujaDao.Properties.Para_value_name.like("%" + charSequence.toString() + "%")).list();
                }
                pujaAdapter.submitList(list);
                // The empty-state toggle here matches the one used after a category tap.
                if (list.size()>0){
                    div_no_data.setVisibility(View.GONE);
                    rv_puja_type.setVisibility(View.VISIBLE);
                }else {
                    rv_puja_type.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(activity, isConnected);
    }

    /**
     * The puja click listener relies on this to close the screen once the result is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /*Closes the activity when the toolbar up button is pressed*/
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
