package com.selnetia.school_parent.api.remote;

import com.selnetia.school_parent.utils.session.SessionManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for one service base URL. The six other clients delegate here. Gson is
 * plain (no excludeFieldsWithoutExposeAnnotation), since some responses carry no @Expose.
 */
public class APIClient {

    public static Retrofit getClient(String baseUrl) {
        // The token is read for every request, since it changes after sign-in and on refresh.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String token = SessionManager.getInstance().getApiToken();
            if (token != null && !token.isEmpty()) {
                request = request.newBuilder().header("Authorization", "Bearer " + token).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
