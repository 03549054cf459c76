/*
 * Wraps the platform Geocoder for two lookups: a coordinate to its nearest address, and a place
 * name to an address that carries its latitude and longitude. Both return the first result or
 * null, and report some failures to the user with a toast.
 */
package com.selnetia.school_parent.utils.commonutil;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * <h1>MapUtil</h1>
 * The MapUtil class is used for performing the
 * map operation such as getAddress from Latlong
 * Latlong from Address
 */

public class MapUtil {

  public static final String LOG_TAG = MapUtil.class.getSimpleName() ;

  public static Address getAddressFromLatLong(Context context, LatLng currentLatLong){
    Address address = null;

    // Uses the device default locale for the returned address text and requests at most one
    // result.
    Geocoder geocoder = new Geocoder(context, Locale.getDefault());
    try {
      List<Address> addressList = geocoder.getFromLocation(currentLatLong.latitude, currentLatLong.longitude, 1);
      if (!AppUtil.isListEmpty(addressList)) {
        address = addressList.get(0);
      // Builds a multi-line summary only for the verbose log; any field the geocoder left null
      // appears as the text null.
      String addressStr = "";

        addressStr += address.getAddressLine(0) + "\n";
        addressStr += address.getCountryName() + "\n";
        addressStr += address.getCountryCode() + "\n";
        addressStr += address.getAdminArea() + "\n";
        addressStr += address.getPostalCode() + "\n";
        addressStr += address.getSubAdminArea() + "\n";
        addressStr += address.getLocality() + "\n";
        addressStr += address.getSubThoroughfare() ;

        Log.v(LOG_TAG, "Address" + addressStr);
      }
    } catch (IOException e) {
      // On an IOException the message is printed, shown in a short toast, and null is returned.
      e.printStackTrace();
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
    return address;
  }

    public static Address getAddressFromLocationName(Context context, String locationName ){
        Address address = null;

        Geocoder geocoder = new Geocoder(context);
        try {
           // Up to five matches are requested, but only the first is returned.
           List<Address> addressList = geocoder.getFromLocationName(locationName, 5);
            if(!AppUtil.isListEmpty(addressList)) {
                address = addressList.get(0);
                Log.i(LOG_TAG, "###Latitude###" + address.getLatitude() + "###Longitude###" + address.getLongitude());
            }else{
                ToastUtil.showCenterToast(context, R.string.msg_address_not_found);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }



}
