// Stands in for AppGallery Connect com.huawei.agconnect.config.AGConnectServicesConfig: reads
// values such as "client/app_id" from assets/agconnect-services.json (null when absent).
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import okio.BufferedSource;
import okio.Okio;

public class AGConnectServicesConfig {
    private final JSONObject json;

    private AGConnectServicesConfig(JSONObject json) {
        this.json = json;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        JSONObject json = null;
        try (BufferedSource in = Okio.buffer(Okio.source(context.getAssets().open("agconnect-services.json")))) {
            json = new JSONObject(in.readUtf8());
        } catch (Exception ignored) {
            // no config file: every value is null
        }
        return new AGConnectServicesConfig(json);
    }

    /** A value by its path, e.g. "client/app_id". */
    public String getString(String path) {
        Object node = json;
        for (String key : path.split("/")) {
            if (!(node instanceof JSONObject)) return null;
            node = ((JSONObject) node).opt(key);
        }
        return node == null ? null : String.valueOf(node);
    }
}
