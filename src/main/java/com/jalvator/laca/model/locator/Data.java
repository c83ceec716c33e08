/*
 * Holds app-wide state in static fields, written by requests such as Auth and GetCompanyConfig,
 * with getters that turn a missing profile or missing profile value into an empty string.
 */
package com.jalvator.laca.model.locator;

import com.jalvator.laca.model.CompanyConfig;
import com.jalvator.laca.model.CompanyInfo;
import com.jalvator.laca.model.Profile;
import com.jalvator.laca.model.SystemPreferences;
import com.jalvator.laca.model.UiPreferences;

public class Data {
    public static CompanyInfo companyInfo;
    public static CompanyConfig companyConfig;

    public static SystemPreferences systemPreferences;
    public static UiPreferences uiPreferences;

    public static Profile profile;
    public static String username;

    public static String getProfileFirstName() {
        return profile != null && profile.firstName != null ? profile.firstName : "";
    }

    public static String getProfileLastName() {
        return profile != null && profile.lastName != null ? profile.lastName : "";
    }

    /**
     * Empty when there is no profile or getPhone returns null, so callers such as Book never put
     * null into a request.
     */
    public static String getProfilePhone() {
        String phone = "";
        if (profile != null) {
            phone = profile.getPhone();
            if (phone == null) phone = "";
        }
        return phone;
    }

    public static String getEmail() {
        String email = "";
        if (profile != null && profile.email != null) email = profile.email;
        return email;
    }

}
