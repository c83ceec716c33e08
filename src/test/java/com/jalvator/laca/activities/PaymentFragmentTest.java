/*
 * Robolectric test of the payment page. It adds a card through the app's own AddCreditCard
 * request, opens the page from the drawer and checks that the list shows Direct bill and the new
 * card. It then switches to edit mode, removes the card after confirming, and checks that only
 * Direct bill is left.
 */
package com.jalvator.laca.activities;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.activities.main.MainActivity;
import com.jalvator.laca.networking.AddCreditCard;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PaymentFragmentTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void listsThePaymentMethodsAndRemovesACard() {
        final ActivityController<MainActivity> main = Screens.openMain();
        Calendar expires = Calendar.getInstance();
        // An expiry three years after the current date keeps the card valid on whatever day the
        // test runs.
        expires.add(Calendar.YEAR, 3);
        final boolean[] added = new boolean[1];
        new AddCreditCard("Jane Doe", "5555555555554444", expires.getTime(), "123", "350 5th Ave", "", "New York", "10118", "NY") {
            @Override
            public void success(String response) {
                added[0] = true;
            }
        }.execute();
        // The request answers on another thread; waitFor runs the main looper until success has
        // set the flag.
        Screens.waitFor("the new card", () -> added[0]);

        main.get().findViewById(R.id.drawer_payment).performClick();
        // The drawer click replaces the page, so the test waits until the add-card button exists
        // before looking for the list.
        Screens.waitFor("the payment page", () -> main.get().findViewById(R.id.add_credit_card_button) != null);
        final RecyclerView table = (RecyclerView) main.get().findViewById(R.id.table);
        // The rows fill in after the server answers, so the test waits until two rows are laid
        // out.
        Screens.waitFor("the cards", () -> Screens.rowTexts(table, R.id.title_label).size() == 2);
        // The card's row is titled with the last four digits of 5555555555554444, which are 4444.
        assertEquals(Arrays.asList("Direct bill", "4444"), Screens.rowTexts(table, R.id.title_label));

        main.get().findViewById(R.id.action_button).performClick();
        // After the click the action button's label must read Done, which is the state in which
        // tapping a card asks to remove it.
        assertEquals("Done", ((TextView) main.get().findViewById(R.id.action_button_text)).getText().toString());
        Screens.row(table, R.id.title_label, "4444").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Removal also goes through the server, so the test waits until only one row is left.
        Screens.waitFor("the card to go", () -> Screens.rowTexts(table, R.id.title_label).size() == 1);
        assertEquals(Arrays.asList("Direct bill"), Screens.rowTexts(table, R.id.title_label));
    }
}
