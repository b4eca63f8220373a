/*
 * Declares a Retrofit GET to the server's /json path that sends latitude, longitude, date and
 * format as query parameters and emits the parsed TerbitBenamModel once through an RxJava Single.
 */
package ixdalor.waktuterbiterbenam.internets;

import ixdalor.waktuterbiterbenam.internets.models.TerbitBenamModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface Apis {

    @GET("/json")
    Single<TerbitBenamModel> getWaktuTerbitTerbenam(@Query("lat") String stringLat,
                                                    @Query("lng") String stringLon,
                                                    @Query("date") String stringTanggal,
                                                    @Query("formatted") String stringFormat);

}
