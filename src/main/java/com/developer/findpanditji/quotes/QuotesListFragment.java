/*
 * Shows the quotes of one category in a two-column grid and lets the user open or share each
 * image. The category comes in through newInstance's arguments. onViewCreated binds the views,
 * builds the adapter and asks CommonPresenter for that category's quotes in the app language;
 * results come back through the QuotesListingView callbacks. A row tap opens QuotesImageActivity
 * with the image URL. A share tap stores quotes_id, shows the progress HUD and downloads the
 * bitmap in the background; it is then written to the cache as a PNG, sent through a chooser via
 * FileProvider and logged to Firebase Analytics. The one HUD serves both the listing and sharing.
 */
package com.developer.findpanditji.quotes;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.QuotesListingView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class QuotesListFragment extends Fragment implements QuotesListAdapter.OnActionListener, QuotesListingView {
    /**
     * Key under which the category object is stored in the fragment arguments.
     */
    private static final String DATA = "data";
    @BindView(R.id.rv_quotes)
    RecyclerView rv_quotes;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    /**
     * Read in onCreate. onViewCreated uses its id for the request and shareImage uses its
     * category_name for analytics.
     */
    QuoteCategoryDataModel.Data quoteCategory;
    KProgressHUD progressFlower;
    private QuotesListAdapter quotesListAdapter;
    private Globals globals;
    /**
     * Set by onQuoteShareClick and read later by shareImage, so it holds the id of the most recent
     * share tap.
     */
    private int quotes_id;

    /**
     * Stores the category as a Serializable argument, which onCreate reads back, so it also
     * survives the fragment being recreated.
     */
    public static QuotesListFragment newInstance(QuoteCategoryDataModel.Data param1) {
        QuotesListFragment fragment = new QuotesListFragment();
        Bundle args = new Bundle();
        args.putSerializable(DATA, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            quoteCategory = (QuoteCategoryDataModel.Data) getArguments().getSerializable(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quotes_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. init binds the views and sets globals, which the presenter needs.
        // setupRecycleView must create quotesListAdapter before the request, because the success
        // callback refreshes it.
        init(view);
        setupRecycleView();
        CommonPresenter presenter = new CommonPresenter(getActivity(), globals, QuotesListFragment.this);
        presenter.getQuotesListing(quoteCategory.quotes_category_id, globals.getAppLanguage());
    }

    private void init(View view) {
        ButterKnife.bind(this, view);
        // Globals is the application object, reached by casting the application context.
        globals = (Globals) requireActivity().getApplicationContext();
        progressFlower = ProgressUtil.initProgressBar(getContext());
        // Dismissed right after creation so the HUD only shows when a load or share calls show.
        progressFlower.dismiss();
    }

    private void setupRecycleView() {
        quotesListAdapter = new QuotesListAdapter(getContext());
        rv_quotes.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rv_quotes.setAdapter(quotesListAdapter);
        quotesListAdapter.setOnInteractListener(this);
    }


    @Override
    public void onRecycleViewItemClick(int position, QuotesDataModel.Data data) {
        Intent intent = new Intent(getContext(), QuotesImageActivity.class);
        // Only the image URL is passed, under the key QuoteImage.
        intent.putExtra("QuoteImage", data.media_url);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    @Override
    public void onQuoteShareClick(int position, QuotesDataModel.Data data) {
        quotes_id = data.quotes_id;
        // The HUD stays up until onPostExecute dismisses it on failure or shareImage dismisses it
        // at the end.
        progressFlower.show();
        new BitmapAsyncTask().execute(data.media_url);
    }

    @Override
    public void onQuotesListingViewShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onQuotesListingViewHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onQuotesListingViewSuccess(JSONObject response) {
        Gson gson = new Gson();
        QuotesDataModel dataModel = gson.fromJson(response.toString(), QuotesDataModel.class);
        // res "1" with a non-empty list shows the grid. res "1" with an empty list, or any other
        // res, shows div_no_data; in that last case the adapter keeps its previous list.
        if (dataModel.res.equals("1")) {
            quotesListAdapter.doRefresh(dataModel.data);
            if (dataModel.data.size() > 0) {
                rv_quotes.setVisibility(View.VISIBLE);
                div_no_data.setVisibility(View.GONE);
            } else {
                rv_quotes.setVisibility(View.GONE);
                div_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            rv_quotes.setVisibility(View.GONE);
            div_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onQuotesListingViewFailure(ANError anError) {

        progressFlower.dismiss();

        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());

        // For the invalid-token code, signed-in users get the session-expired dialog leading to
        // SignIn. Guests, and every other error code, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getContext());
            }
        } else {
            Globals.ApiErrorMessage(getContext());
        }
    }

    private void shareImage(Bitmap bitmap) {
        try {
            // Always writes to cache/images/image.png, so each share overwrites the previous file.
            File file = new File(requireContext().getCacheDir(), "images");
            file.mkdirs();

            FileOutputStream fos = new FileOutputStream(file + "/image.png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        File imagePath = new File(requireContext().getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");

        // The authority is the package name plus ".provider". It must match a provider declared in
        // the app that exposes this cache folder.
        Uri contentUri = FileProvider.getUriForFile(requireActivity().getApplicationContext(), requireContext().getPackageName() + ".provider", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI without any storage permission of its
            // own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, requireContext().getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // setType clears the data set by setDataAndType above, so the image reaches the
            // receiver through EXTRA_STREAM, typed image/png.
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.msg_choose_one)));

        }


        Bundle params = new Bundle();
        // User fields are added only when user details exist, so a share by a guest logs just the
        // quote id and category name.
        if (globals.getUserDetails() != null) {
            params.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
            params.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
            params.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
            params.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
        }
        params.putString("Quotes_id", String.valueOf(quotes_id));
        params.putString("Quotes_category", quoteCategory.category_name);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        firebaseAnalytics.logEvent("Share_Quote_image", params);
        // Closes the HUD that onQuoteShareClick opened.
        progressFlower.dismiss();
    }

    @SuppressLint("StaticFieldLeak")
    class BitmapAsyncTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(strings[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input;
                input = connection.getInputStream();
                // decodeStream returns null for bytes that are not an image, and onPostExecute
                // handles that just like a failed download.
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
                progressFlower.dismiss();
            } finally {
                if (connection != null) {
                    // Runs in finally, so the connection is released whether the read succeeded or
                    // threw.
                    connection.disconnect();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // The fragment left its screen while the image was downloading; there is nothing to
            // share from it
            if (getActivity() == null) {
                return;
            }
            // The download failed; there is nothing to share
            if (bitmap == null) {
                progressFlower.dismiss();
                return;
            }
            shareImage(bitmap);
        }
    }
}
