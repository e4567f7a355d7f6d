package com.developer.findpanditji.db;

import android.content.Context;

import com.developer.findpanditji.R;
import com.developer.findpanditji.db.model.Country;
import com.developer.findpanditji.db.model.CountryDao;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * Fills the Country table, which the country-code pickers list, from res/raw/country_codes.json
 * (a JSON array of objects with name, dial_code, code and image).
 */
public final class CountrySeed {

    private CountrySeed() {
    }

    /** Inserts every country of the raw file when the table has no rows yet. */
    public static void loadIfEmpty(Context context, CountryDao countryDao) {
        if (countryDao.count() > 0) {
            return;
        }
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.country_codes), StandardCharsets.UTF_8)) {
            Country[] countries = new Gson().fromJson(reader, Country[].class);
            countryDao.insertInTx(countries);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
