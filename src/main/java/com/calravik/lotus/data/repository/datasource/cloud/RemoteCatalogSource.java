package com.calravik.lotus.data.repository.datasource.cloud;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import com.google.a.g;
import com.calravik.lotus.R;
import com.calravik.lotus.data.dto.CategoriesResponse;
import com.calravik.lotus.data.repository.datasource.SessionSource;
import com.calravik.lotus.data.repository.datasource.network.ServiceFactory;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.tools.AbGroupHelper;
import com.calravik.lotus.tools.LocaleHelper;

import f.a.a.h;

public class RemoteCatalogSource implements SessionSource {
    final CatalogMapper catalogMapper = new CatalogMapper();

    private final PortalApi api;
    private final com.google.a.f_2 gson;
    final Context context;

    public RemoteCatalogSource(final Context context) {
        this.context = context;

        g builder = new g();
        gson = builder.a();

        ServiceFactory factory = new ServiceFactory(f.b.a.a_2.a(), h.a(), context);
        // The base URL comes from the backendUrl string resource.
        api = factory.createService(PortalApi.class, context.getResources().getString(R.string.backendUrl));
    }

    @Override
    public Observable<SectionGroup> getSession() {
        int abGroup = AbGroupHelper.getAbGroup(context);
        // These values are fixed. Only the ab group and the language vary between devices, and
        // revision is 0 on every request.
        int appVersion = 10000;
        String nativeLanguage = LocaleHelper.getLanguage(context);
        String platform = "android";
        int revision = 0;

        Observable<CategoriesResponse> call = api.fetchPortal(abGroup, appVersion, nativeLanguage, platform, revision);

        // mapCatalog runs on each response, and its revision parse can throw
        // NumberFormatException.
        return call.map(new Function<CategoriesResponse, SectionGroup>() {
            @Override
            public SectionGroup apply(CategoriesResponse res) {
                return catalogMapper.mapCatalog(res);
            }
        });
    }
}
