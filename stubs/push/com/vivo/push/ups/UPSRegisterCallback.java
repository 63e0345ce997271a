// Stands in for the vivo UPS SDK's com.vivo.push.ups.UPSRegisterCallback.
package com.vivo.push.ups;

public interface UPSRegisterCallback {
    void onResult(TokenResult result);
}
