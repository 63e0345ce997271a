// Stands in for HMS Core com.huawei.hms.aaid.HmsInstanceId: the push token is an id made and kept
// on this device; nothing is sent anywhere.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import pushlocal.LocalPush;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (scope == null || scope.isEmpty()) throw new ApiException("scope is empty");
        return LocalPush.token(context, "huawei:" + scope);
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        if (scope == null || scope.isEmpty()) throw new ApiException("scope is empty");
        LocalPush.deleteToken(context, "huawei:" + scope);
    }
}
