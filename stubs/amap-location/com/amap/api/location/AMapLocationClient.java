// Stands in for AMap location SDK com.amap.api.location.AMapLocationClient: hands on to Android's
// LocationManager (GPS, else network provider) and reports each fix as an AMapLocation, with an
// address from android.location.Geocoder when the option asks for one and a geocoder is present.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location location) { report(location); }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
        @Override public void onProviderEnabled(String provider) { }
        @Override public void onProviderDisabled(String provider) { }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void startLocation() {
        if (started) return;
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            deliver(new AMapLocation("", AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "location permission not granted"));
            return;
        }
        String provider = manager == null ? null
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : null;
        if (provider == null) {
            deliver(new AMapLocation("", AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location provider enabled"));
            return;
        }
        try {
            started = true;
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) report(last);
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            started = false;
            deliver(new AMapLocation(provider, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, String.valueOf(e.getMessage())));
        }
    }

    public void stopLocation() {
        if (manager != null) manager.removeUpdates(updates);
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report(Location fix) {
        if (!option.isMockEnable() && fix.isFromMockProvider()) {
            deliver(new AMapLocation(fix.getProvider(), AMapLocation.ERROR_CODE_FAILURE_SIMULATION_LOCATION, "mock location rejected"));
            return;
        }
        final AMapLocation location = new AMapLocation(fix);
        if (!option.isNeedAddress()) {
            deliver(location);
            return;
        }
        // Unlike the AMap SDK, which fills the address from its own reverse geocoding, the address
        // here first holds the coordinates as text, so 12.5 and 45.25 give "12.500000,45.250000";
        // it stays that way if the device has no geocoder or the lookup fails or finds nothing.
        location.address = String.format(Locale.US, "%.6f,%.6f", fix.getLatitude(), fix.getLongitude());
        if (!Geocoder.isPresent()) {
            deliver(location);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) fill(location, found.get(0));
                } catch (Exception ignored) {
                    // no address: the coordinates text stays
                }
                deliver(location);
            }
        }).start();
    }

    private static void fill(AMapLocation location, Address a) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) text.append(a.getAddressLine(i));
        if (text.length() > 0) location.address = text.toString();
        location.country = text(a.getCountryName());
        location.province = text(a.getAdminArea());
        location.city = text(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
        location.district = text(a.getSubLocality());
        location.street = text(a.getThoroughfare());
        location.streetNum = text(a.getSubThoroughfare());
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    private void deliver(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onLocationChanged(location);
            }
        });
    }
}
