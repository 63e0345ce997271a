// Shared by the push SDK stand-ins in this folder (Huawei, Heytap, Vivo, Xiaomi): registration ids
// made and kept on this device, and results handed back on the main thread. Nothing is sent anywhere.
package pushlocal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class LocalPush {
    private static final String PREFS = "local_push_tokens";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private LocalPush() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The id this device holds for a vendor, made on first use. */
    public static synchronized String token(Context context, String vendor) {
        String token = prefs(context).getString(vendor, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString(vendor, token).apply();
        }
        return token;
    }

    public static void deleteToken(Context context, String vendor) {
        prefs(context).edit().remove(vendor).apply();
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
