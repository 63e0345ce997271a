// Stands in for AMap location SDK com.amap.api.location.AMapLocation: an android.location.Location
// with an error code and the address parts.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    public static final int ERROR_CODE_FAILURE_SIMULATION_LOCATION = 15;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    /**
     * The address parts start empty and have no setters in this stub, so only code in this package
     * can fill them, unlike the AMap SDK class, which has public setters such as setCity.
     */
    String address = "", country = "", province = "", city = "", district = "", street = "", streetNum = "", floor = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider, int errorCode, String errorInfo) {
        super(provider);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getAddress() { return address; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getStreetNum() { return streetNum; }
    public String getFloor() { return floor; }
}
