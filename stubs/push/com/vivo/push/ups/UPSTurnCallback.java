// Stands in for the vivo UPS SDK's com.vivo.push.ups.UPSTurnCallback.
package com.vivo.push.ups;

public interface UPSTurnCallback {
    void onResult(CodeResult result);
}
