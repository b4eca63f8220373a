/*
 * Builds one Retrofit instance when the class loads, from the shared OkHttp client and Gson, and
 * hands out an Apis proxy made from it on request.
 */
package ixdalor.waktuterbiterbenam.internets;

import com.google.gson.Gson;

import ixdalor.waktuterbiterbenam.Konstans;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Retrofits {

private static final Retrofits ourInstance = new Retrofits();
private Apis mApis;
private Retrofit mRetrofit;

    public static Retrofits getInstance() {
        return ourInstance;
    }

    private Retrofits() {
    OkHttpClient okHttpClient = OkHttpSingleton.getInstance().getOkHttpClient();
    Gson gson = GsonSingleton.getInstance().getGson();
    Retrofit.Builder mBuilder = new Retrofit.Builder();
    // The system property alamat.server, where set, points the app at another server.
    mBuilder.baseUrl(System.getProperty("alamat.server", Konstans.ALAMAT_SERVER));
    mBuilder.client(okHttpClient);
    // Retrofit tries converters in the order they are added, so the scalars converter takes String
    // and primitive bodies, and anything else, such as TerbitBenamModel, falls through to Gson.
    mBuilder.addConverterFactory(ScalarsConverterFactory.create());
    mBuilder.addConverterFactory(GsonConverterFactory.create(gson));
    mBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    mRetrofit = mBuilder.build();
    }

    public Apis getApis(){
        // The proxy is made on the first call and reused afterwards.
        if (mApis == null) {
            mApis = mRetrofit.create(Apis.class);

        } return mApis;
    }

}
