/*
 * Holds the inputs of an authorization request: an optional account, the requested scopes, the
 * calling uid, a view, a description, a title and options. It also carries a session id that may
 * be set after construction. Every other field is fixed in the constructor.
 */
package com.google.android.m4b.maps.j;

import android.accounts.Account;
import android.view.View;

import com.google.android.m4b.maps.u.RequestOptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class AuthRequest {
    private final Account account;
    private final int callingUid;
    private final String description;
    private final RequestOptions options;
    private final List<String> scopes;
    private Integer sessionId;
    private final String title;
    private final View view;

    public AuthRequest(Account account, Collection<String> scopes, int callingUid, View view, String description, String title, RequestOptions options) {
        this.account = account;
        // Scopes are copied into an unmodifiable list, so later changes to the caller's collection
        // don't show here; null becomes an empty list.
        this.scopes = scopes == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList(scopes));
        this.view = view;
        this.callingUid = callingUid;
        this.description = description;
        this.title = title;
        this.options = options;
    }

    @Deprecated
    public final String getAccountName() {
        return this.account != null ? this.account.name : null;
    }

    public final Account getAccount() {
        return this.account;
    }

    public final Account getAccountOrDefault() {
        // With no account, a new placeholder account of type com.google is built on each call and
        // is not stored.
        return this.account != null ? this.account : new Account("<<default account>>", "com.google");
    }

    public final List<String> getScopes() {
        return this.scopes;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitle() {
        return this.title;
    }

    public final RequestOptions getOptions() {
        return this.options;
    }

    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(Integer sessionId) {
        this.sessionId = sessionId;
    }
}
