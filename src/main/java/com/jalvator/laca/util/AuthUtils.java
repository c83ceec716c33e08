/*
 * Holds the sign-in state in memory and writes each change through to SettingsUtils so it outlasts
 * the process. One eager shared instance is exposed, and its constructor restores only the
 * anonymous flag, defaulting to true. Auth data loads lazily on first read. reset erases the saved
 * auth data, clears auth data and username in memory, and marks the state anonymous.
 */
package com.jalvator.laca.util;

import com.jalvator.laca.model.AuthData;

public class AuthUtils
{
    //
    //INSTANCE SECTION
    //
    private static final AuthUtils instance = new AuthUtils();
    public static AuthUtils getInstance() { return instance; }
    public AuthUtils()
    {
        anonymous = SettingsUtils.getLastAnonymous(true);
    }
    public void reset()
    {
        SettingsUtils.setLastAnonymous(true);
        SettingsUtils.setLastAuthData(null);
        authData = null;
        username = null;
        anonymous = true;
    }

    private AuthData authData;
    public AuthData getAuthData()
    {
        if (authData == null)
            authData = SettingsUtils.getLastAuthData();
        return authData;
    }
    public void setAuthData(AuthData authData)
    {
        this.authData = authData;
        SettingsUtils.setLastAuthData(authData);
    }

    private boolean anonymous;
    public boolean getAnonymous() { return anonymous; }
    public void setAnonymous(boolean anonymous)
    {
        this.anonymous = anonymous;
        SettingsUtils.setLastAnonymous(anonymous);
    }

    private String username;
    /**
     * Returns only what setUsername stored in this object; the saved last username is never read
     * back here.
     */
    public String getUsername() { return username; }
    public void setUsername(String username)
    {
        this.username = username;
        SettingsUtils.setLastUsername(username);
    }
}
