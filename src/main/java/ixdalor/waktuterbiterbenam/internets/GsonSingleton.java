/*
 * Holds one Gson made when the class loads; every getInstance caller shares it, and getGson
 * returns that same object each time.
 */
package ixdalor.waktuterbiterbenam.internets;

import com.google.gson.Gson;

public class GsonSingleton {

    private static final GsonSingleton ourInstance = new GsonSingleton();
    private Gson mGson;

    public static GsonSingleton getInstance() {
        return ourInstance;
    }

    private GsonSingleton() {
        mGson = new Gson();
    }

    public Gson getGson() {
        return mGson;
    }
}
