/*
 * Holds one OkHttpClient built when the class loads, so all callers of getInstance share its
 * connection pool and settings. Connecting and reading each give up after twenty seconds.
 */
package ixdalor.waktuterbiterbenam.internets;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpSingleton {

    private static final OkHttpSingleton ourInstance = new OkHttpSingleton();
    private OkHttpClient mOkHttpClient;

    public static OkHttpSingleton getInstance() {
        return ourInstance;
    }

    private OkHttpSingleton() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }
}
