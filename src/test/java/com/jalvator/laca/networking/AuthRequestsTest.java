/*
 * Runs the sign-in, token refresh, signup and password-reset requests through StandIn.run, which
 * takes a request and a NetworkingEvents event and returns what that event carries. Each test then
 * checks what AuthUtils holds. StandIn.start() runs before every test, and most tests sign in
 * before sending requests. Failures show up as authRefreshFailure, authFailure or apiFailure
 * events whose message text the assertions search.
 */
package com.jalvator.laca.networking;

import android.os.Looper;

import com.jalvator.laca.model.AuthData;
import com.jalvator.laca.model.CompanyConfig;
import com.jalvator.laca.model.Profile;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.AuthUtils;
import com.squareup.otto.Subscribe;

import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.jalvator.laca.networking.StandIn.run;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in, refreshing the token, signing up and resetting a password, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRequestsTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void authAnonymousStoresATokenThatTheApiAccepts() {
        // The returned token must be the one AuthUtils keeps, and the session must be flagged
        // anonymous.
        AuthData data = StandIn.signInAnonymously();
        assertFalse(data.accessToken.isEmpty());
        assertEquals(data.accessToken, AuthUtils.getInstance().getAuthData().accessToken);
        assertTrue(AuthUtils.getInstance().getAnonymous());

        Profile guest = run(new GetProfile(), NetworkingEvents.profileSuccess);
        // A guest profile's number begins with "G".
        assertTrue(guest.number.startsWith("G"));
    }

    @Test
    public void authRefreshReplacesTheTokens() {
        AuthData first = StandIn.signInAnonymously();
        // A one-element array lets the anonymous listener count calls, because a captured local
        // must be effectively final.
        final int[] fired = {0};
        Object listener = new Object() {
            @Subscribe
            public void on(NetworkingEvents.AuthSuccess message) {
                fired[0]++;
            }
        };
        // Registered just before the refresh and removed right after, so only this refresh's
        // AuthSuccess is counted.
        EventBus.register(listener);
        AuthData second = run(new AuthRefresh(null), NetworkingEvents.authSuccess);
        // Lets anything posted to the main looper run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.unregister(listener);
        assertEquals(1, fired[0]);
        assertNotEquals(first.accessToken, second.accessToken);
        // The refresh token in AuthUtils must change too, not just the access token.
        assertNotEquals(first.refreshToken, AuthUtils.getInstance().getAuthData().refreshToken);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestRetried() {
        // The property makes this one sign-in issue a token that lives one second. It is cleared
        // in finally so later sign-ins are unaffected, even if this one throws.
        System.setProperty("standin.tokenSeconds", "1");
        try {
            StandIn.signInAnonymously();
        } finally {
            System.clearProperty("standin.tokenSeconds");
        }
        String expired = AuthUtils.getInstance().getAuthData().accessToken;
        // Waiting 1100 ms outlasts the one-second lifetime by a margin.
        StandIn.pause(1100);

        // The config request must still succeed on the expired token, and afterwards AuthUtils
        // must hold a different token.
        CompanyConfig config = run(new GetCompanyConfig(), NetworkingEvents.companyConfigSuccess);
        assertEquals("USD", config.currencyCode);
        assertNotEquals(expired, AuthUtils.getInstance().getAuthData().accessToken);
    }

    @Test
    public void aRefreshTheServerRefusesFiresAuthRefreshFailure() {
        // A refresh token the server does not know.
        AuthUtils.getInstance().setAuthData(new AuthData("{\"access_token\":\"a\",\"refresh_token\":\"unknown\"}"));
        // Cleared first, so the non-null check below shows that this failed refresh set it.
        NetworkingEvents.authFailure.content = null;
        String message = run(new AuthRefresh(null), NetworkingEvents.authRefreshFailure);
        assertTrue(message, message.contains("Unknown refresh token"));
        assertNotNull(NetworkingEvents.authFailure.content);
    }

    @Test
    public void signupMakesACustomerWhoCanSignIn() {
        StandIn.signInAnonymously();
        // A random UUID keeps the email unique across runs, so the first signup never hits an
        // existing account.
        String email = "ann." + UUID.randomUUID() + "@ride-vendor.example";
        // signupSuccess carries an empty string.
        assertEquals("", run(new Signup("Ann", "Lee", email, "secret12", "+12125550199"), NetworkingEvents.signupSuccess));

        StandIn.signIn(email, "secret12");
        Profile profile = run(new GetProfile(), NetworkingEvents.profileSuccess);
        assertEquals("Ann", profile.firstName);
        assertEquals("+12125550199", profile.getPhone());

        // Signing up again with the same email fails through apiFailure, with a message that names
        // the email.
        String message = run(new Signup("Ann", "Lee", email, "secret12", ""), NetworkingEvents.apiFailure);
        assertTrue(message, message.contains(email));
    }

    @Test
    public void resetPasswordKnowsOnlyCustomersEmails() {
        StandIn.signInAnonymously();
        // A known customer email succeeds with an empty string; an unknown one fails with its
        // address in the message.
        assertEquals("", run(new ResetPassword("jane@ride-vendor.example"), NetworkingEvents.resetPasswordSuccess));

        String message = run(new ResetPassword("nobody@ride-vendor.example"), NetworkingEvents.apiFailure);
        assertTrue(message, message.contains("nobody@ride-vendor.example"));
    }
}
