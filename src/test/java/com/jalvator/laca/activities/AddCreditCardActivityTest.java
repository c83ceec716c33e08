/*
 * Robolectric tests of the add-card screen, opened for a freshly signed-in guest against the test
 * server that Screens starts. One test fills every field except the address fields and expects an
 * alert naming the street address. The other fills every field, waits for the screen to finish and
 * checks for the confirmation toast.
 */
package com.jalvator.laca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.jalvator.laca.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddCreditCardActivityTest {
    private AddCreditCardActivity activity;

    @Before
    public void setUp() {
        // Signing in first matters because the screen's requests need the guest's token and the
        // company data that signInAsGuest loads.
        Screens.signInAsGuest();
        activity = Screens.open(Robolectric.buildActivity(AddCreditCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddCreditCardActivity.class))).get();
    }

    @After
    public void tearDown() {
        // Screens.closeAll pauses and destroys whatever the test opened, so no activity carries
        // over into the next test.
        Screens.closeAll();
    }

    /**
     * Sets the text directly rather than typing it key by key.
     */
    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * android.R.id.message is the message TextView of a framework-style alert, so this reads the
     * text of the most recent alert.
     */
    private String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void anEmptyFieldIsNamedBeforeAnythingIsSent() {
        type(R.id.name, "Jane Doe");
        type(R.id.number, "4111111111111111");
        type(R.id.expiration_date, "12/30");
        type(R.id.cvv, "123");
        // The alert is read right after the click, without idling, so the missing-field message
        // has to be shown during the click itself.
        activity.findViewById(R.id.action_button).performClick();
        assertEquals("Please enter the street address.", alertMessage());
    }

    @Test
    public void aValidCardIsSavedAndTheScreenCloses() {
        type(R.id.name, "Jane Doe");
        type(R.id.number, "4111111111111111");
        type(R.id.expiration_date, "12/30");
        type(R.id.cvv, "123");
        type(R.id.address_1, "350 5th Ave");
        type(R.id.city, "New York");
        type(R.id.zipcode, "10118");
        type(R.id.state, "NY");
        activity.findViewById(R.id.action_button).performClick();
        // Saving goes to the server and its answer arrives on another thread, so waitFor keeps
        // running the main looper until the activity is finishing, for at most 15 seconds.
        Screens.waitFor("the card to be saved", () -> activity.isFinishing());
        // The confirmation toast uses a custom view, so its text is read from the view with id
        // R.id.text.
        assertTrue(((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView().findViewById(R.id.text))
                .getText().toString().contains("Your card was added"));
    }
}
