/*
 * Loads the catalog from the backend through Retrofit and turns the response into a SectionGroup
 * with CatalogMapper. The request carries the device's ab group and language, plus fixed version,
 * platform and revision values.
 */
package com.calravik.lotus.data.repository.datasource.cloud;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calravik.lotus.R;
import com.calravik.lotus.data.dto.CategoriesResponse;
import com.calravik.lotus.data.repository.datasource.SessionSource;
import com.calravik.lotus.data.repository.datasource.network.ServiceFactory;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.tools.AbGroupHelper;
import com.calravik.lotus.tools.LocaleHelper;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RemoteCatalogSource implements SessionSource {
    final CatalogMapper catalogMapper = new CatalogMapper();

    private final PortalApi api;
    private final Gson gson;
    final Context context;

    public RemoteCatalogSource(final Context context) {
        this.context = context;

        GsonBuilder builder = new GsonBuilder();
        gson = builder.create();

        ServiceFactory factory = new ServiceFactory(GsonConverterFactory.create(), RxJava2CallAdapterFactory.create(), context);
        // The base URL comes from the backendUrl string resource, and the factory is given the
        // Gson converter and RxJava 2 call adapter factories.
        api = factory.createService(PortalApi.class, context.getResources().getString(R.string.backendUrl));
    }

    @Override
    public Observable<SectionGroup> fetchCatalog() {
        int abGroup = AbGroupHelper.getAbGroup(context);
        int appVersion = 10000;
        String nativeLanguage = LocaleHelper.getLanguage(context);
        String platform = "android";
        int revision = 0;

        // With the RxJava 2 call adapter, the HTTP request is made when the Observable is
        // subscribed, not here.
        Observable<CategoriesResponse> call = api.fetchPortal(abGroup, appVersion, nativeLanguage, platform, revision);

        return call.map(new Function<CategoriesResponse, SectionGroup>() {
            @Override
            public SectionGroup apply(CategoriesResponse res) {
                // An exception thrown by mapCatalog, such as a bad revision string, reaches
                // subscribers as an error through map.
                return catalogMapper.mapCatalog(res);
            }
        });
    }
}
