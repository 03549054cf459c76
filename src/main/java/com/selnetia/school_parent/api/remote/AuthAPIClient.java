/*
 * Returns APIClient's Retrofit for the given base URL, adding nothing.
 */
package com.selnetia.school_parent.api.remote;

import retrofit2.Retrofit;

public class AuthAPIClient {

    public static Retrofit getClient(String baseUrl) {
        return APIClient.getClient(baseUrl);
    }
}
