package com.ixdelin.freedom_international.Networks.ApiUtil;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {
    /** When set, every call goes to this address instead of the one its caller names. */
    public static final String BASE_URL_SETTING = "shop.api.url";

    public static ApiService getApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
