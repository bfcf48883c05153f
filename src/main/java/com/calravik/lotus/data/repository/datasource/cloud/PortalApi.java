package com.calravik.lotus.data.repository.datasource.cloud;

import c.b.e_2;

import com.calravik.lotus.data.dto.CategoriesResponse;

import f.c.f_2;
import f.c.t;

interface PortalApi {
    /**
     * RemoteCatalogSource.getSession passes the arguments positionally in this order.
     */
    @f_2(a = "app-portal/api")
    e_2<CategoriesResponse> fetchPortal(
            @t(a = "ab_group") int abGroup,
            @t(a = "application_version") int appVersion,
            @t(a = "native_language") String nativeLanguage,
            @t(a = "platform") String platform,
            @t(a = "revision") int revision);
}
