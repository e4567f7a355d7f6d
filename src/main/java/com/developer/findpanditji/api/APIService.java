/*
 * Declares a Retrofit POST to the relative path "translate". It sends the content type and
 * RapidAPI key and host as headers, and the text plus target and source language as query
 * parameters. The response body comes back raw and unparsed.
 */
package com.developer.findpanditji.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIService {

    @POST("translate")
    public Call<ResponseBody> getTranslateData(@Header("content-type") String content_type,
                                               @Header("x-rapidapi-key") String api_key,
                                               @Header("x-rapidapi-host") String api_host,
                                               @Query("text") String text,
                                               @Query("to") String to_language,
                                               @Query("from") String from_language);
}
