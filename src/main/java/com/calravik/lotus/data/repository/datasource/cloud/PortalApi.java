/*
 * Declares the Retrofit GET call to the "app-portal/api" path, sending its five arguments as query
 * parameters and returning the parsed CategoriesResponse as an Observable.
 */
package com.calravik.lotus.data.repository.datasource.cloud;

import io.reactivex.Observable;

import com.calravik.lotus.data.dto.CategoriesResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

interface PortalApi {
    /**
     * RemoteCatalogSource.fetchCatalog passes the arguments positionally in this order.
     */
    @GET("app-portal/api")
    Observable<CategoriesResponse> fetchPortal(
            @Query("ab_group") int abGroup,
            @Query("application_version") int appVersion,
            @Query("native_language") String nativeLanguage,
            @Query("platform") String platform,
            @Query("revision") int revision);
}
