/*
 * Stores settings as strings in one private SharedPreferences file, under either a plain global
 * key or a per-user key prefixed with Data.username. Entities are saved as the string form of
 * getData() and rebuilt with BaseEntity.build. Typed getters and setters cover the last auth data,
 * username, anonymous flag, location, payment type, credit card and vehicle type. Auth-related
 * values are global. Location and the selections are per user, so the same call reads different
 * values once Data.username changes.
 */
package com.jalvator.laca.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.m4b.maps.model.LatLng;
import com.jalvator.laca.App;
import com.jalvator.laca.model.AuthData;
import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.model.VehicleTypeWithRate;
import com.jalvator.laca.model.base.BaseEntity;
import com.jalvator.laca.model.locator.Data;

public class SettingsUtils
{
    //
    //DEFAULT VALUES
    //
    public static final double DEFAULT_LATITUDE = -1000;
    public static final double DEFAULT_LONGITUDE = -1000;
    /**
     * Compares with a LatLng built from the same constants, so it matches exactly what
     * getLastLocation returns when nothing is saved.
     */
    public static boolean isLatLngDefault(LatLng latLng) { return latLng.equals(new LatLng(DEFAULT_LATITUDE,
                                                                 DEFAULT_LONGITUDE)); }


    //
    //SAVE/LOAD
    //
    public static void save(String what, String val)
    {
        // E.g. username "bob" and "-LastCreditCard" give key "bob-LastCreditCard"; a null username
        // concatenates as "null". commit writes synchronously on the calling thread.
        String key = Data.username + what;
        getPrefs().edit().putString(key, val).commit();
    }

    public static void save(String key, BaseEntity o)
    {
        // A null entity saves null, which SharedPreferences treats as removing the key.
        String val = o == null ? null : o.getData().toString();
        save(key, val);
    }

    public static void saveGlobal(String key, BaseEntity o)
    {
        String val = o == null ? null : o.getData().toString();
        saveGlobal(key, val);
    }

    public static void saveGlobal(String key, String val)
    {
        getPrefs().edit().putString(key, val).commit();
    }

    //Loads a per-user entity stored as a JSON string
    public static <T extends BaseEntity> T load(String what, Class<T> cls)
    {
        String key = Data.username + what;
        String val = getPrefs().getString(key, null);
        return BaseEntity.build(cls, val);
    }

    public static String load(String key)
    {
        return getPrefs().getString(Data.username + key, null);
    }

    public static <T extends BaseEntity> T loadGlobal(String key, Class<T> cls)
    {
        return BaseEntity.build(cls, getPrefs().getString(key, null));
    }

    public static String loadGlobal(String key)
    {
        return getPrefs().getString(key, null);
    }


    //
    //LAUNCH SECTION
    //
    public static AuthData getLastAuthData()
    {
        return loadGlobal("LastAuthData", AuthData.class);
    }
    public static void setLastAuthData(AuthData data)
    {
        saveGlobal("LastAuthData", data);
    }
    public static String getLastUsername()
    {
        String val = loadGlobal("LastUsername");
        // A missing value reads as an empty string, never null.
        if (val == null) val = "";
        return val;
    }
    public static void setLastUsername(String username)
    {
        saveGlobal("LastUsername", username);
    }
    public static boolean getLastAnonymous(boolean defVal)
    {
        String val = loadGlobal("LastAnonymous");
        // parseBoolean is true only for "true", ignoring case; a missing key gives defVal.
        return val != null ? Boolean.parseBoolean(val) : defVal;
    }
    public static void setLastAnonymous(boolean lastAnonymous)
    {
        saveGlobal("LastAnonymous", Boolean.toString(lastAnonymous));
    }

    public static LatLng getLastLocation()
    {
        String val = load("LastLocationLatitude");
        double lt, lg;
        lt = DEFAULT_LATITUDE;
        lg = DEFAULT_LONGITUDE;
        // Only the latitude's presence is checked; setLastLocation always writes both keys
        // together.
        if (val != null)
        {
            lt = Double.parseDouble(val);
            lg = Double.parseDouble(load("LastLocationLongitude"));
        }
        return new LatLng(lt, lg);
    }
    public static void setLastLocation(LatLng location)
    {
        save("LastLocationLatitude", String.valueOf(location.latitude));
        save("LastLocationLongitude", String.valueOf(location.longitude));
    }

    public static PaymentType getLastPaymentType()
    {
        // Keys here start with a dash, so with username bob this is "bob-LastPaymentType", while
        // location keys join directly, as "bobLastLocationLatitude".
        return load("-LastPaymentType", PaymentType.class);
    }
    public static void setLastPaymentType(PaymentType type)
    {
        save("-LastPaymentType", type);
    }
    public static CreditCard getLastCreditCard()
    {
        return load("-LastCreditCard", CreditCard.class);
    }
    public static void setLastCreditCard(CreditCard card)
    {
        save("-LastCreditCard", card);
    }
    public static VehicleTypeWithRate getLastVehicleType()
    {
        return load("-LastVehicleType", VehicleTypeWithRate.class);
    }
    public static void setLastVehicleType(VehicleTypeWithRate type)
    {
        save("-LastVehicleType", type);
    }

    private static SharedPreferences getPrefs()
    {
        // Opens the same private preferences file by name on each call, so all keys share one
        // store.
        return App.getContext().getSharedPreferences("JalvaTorPrefs", Context.MODE_PRIVATE);
    }
}
