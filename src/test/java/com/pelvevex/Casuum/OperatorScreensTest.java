/*
 * Drives the operator screens through Robolectric, reaching each one from a freshly launched
 * MainActivity by its tile, the route a user takes. Every click is judged by the intent it starts.
 * Switching tiles must finish the screen they leave. Payment tiles must open bedelo with a KEY
 * extra and leave their source running. Share, call and WhatsApp tiles must build the expected
 * chooser, dial and view intents. Back, by system key or by arrow, must start MainActivity and
 * finish.
 */
package com.pelvevex.Casuum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The operator screens, telesom and Somtelj, and aboutme: their tiles, share, call, WhatsApp and back. */
@RunWith(RobolectricTestRunner.class)
public class OperatorScreensTest {

    /**
     * Each call launches a new MainActivity, so the returned screen is fresh and shares no state
     * with instances used earlier.
     */
    private static telesom telesom() {
        return Screens.follow(Screens.launch(), R.id.zaad, telesom.class);
    }

    private static Somtelj somtel() {
        return Screens.follow(Screens.launch(), R.id.edahab, Somtelj.class);
    }

    /**
     * aboutme is reached through telesom's about tile; that telesom instance is not returned.
     */
    private static aboutme about() {
        return Screens.follow(telesom(), R.id.about, aboutme.class);
    }

    @Test
    public void operatorTilesSwitchScreensAndFinishTheOneLeft() {
        assertEquals("telesom", telesom().getTitle().toString());
        // Both sources are checked, including telesom reopening itself through its own zaad tile.
        for (Activity from : new Activity[] {telesom(), somtel()}) {
            Screens.follow(from, R.id.zaad, telesom.class);
            assertTrue(from.isFinishing());
        }
        for (Activity from : new Activity[] {telesom(), somtel()}) {
            Screens.follow(from, R.id.edahab, Somtelj.class);
            assertTrue(from.isFinishing());
        }
    }

    private static void assertOpensPayment(Activity from, int tile, String key) {
        Intent intent = Screens.click(from, tile);
        assertEquals(bedelo.class.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("KEY"));
        // Unlike the switching tiles, payment tiles keep their source alive, so it stays beneath
        // bedelo on the back stack.
        assertFalse(from.isFinishing());
    }

    @Test
    public void paymentTilesOpenBedeloWithTheirKey() {
        assertOpensPayment(telesom(), R.id.tusd, "telesomusd");
        assertOpensPayment(telesom(), R.id.tshln, "telesomshln");
        assertOpensPayment(somtel(), R.id.smtusd, "somtelusd");
        assertOpensPayment(somtel(), R.id.smtshln, "somtelshln");
    }

    @Test
    public void shareSendsTheShareTextAndStoreLink() {
        for (Activity from : new Activity[] {telesom(), somtel()}) {
            Intent chooser = Screens.click(from, R.id.share);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser wraps the real send intent in its EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            // Expected text is the localized share string, one space, then the Play Store link for
            // this package.
            assertEquals(from.getString(R.string.share)
                    + " https://play.google.com/store/apps/details?id=com.pelvevex.Casuum",
                    send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void callMeDialsOurNumber() {
        for (Activity from : new Activity[] {telesom(), somtel(), about()}) {
            Intent dial = Screens.click(from, R.id.callme);
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + from.getString(R.string.call), dial.getDataString());
        }
    }

    @Test
    public void whatsappMeOpensTheChatInWhatsapp() {
        for (Activity from : new Activity[] {telesom(), somtel(), about()}) {
            Intent view = Screens.click(from, R.id.whatsappme);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The number and the fariin string are joined by a bare '?' with no parameter name, so
            // whatever fariin holds becomes the whole query.
            assertEquals("https://wa.me/" + from.getString(R.string.whatsapp) + "?"
                    + from.getString(R.string.fariin), view.getDataString());
            // The intent must name the WhatsApp package rather than leave the link to whichever
            // app the system picks.
            assertEquals("com.whatsapp", view.getPackage());
        }
    }

    @Test
    public void aboutTileOpensAboutmeAndFinishes() {
        for (Activity from : new Activity[] {telesom(), somtel()}) {
            Screens.follow(from, R.id.about, aboutme.class);
            assertTrue(from.isFinishing());
        }
    }

    @Test
    public void backOpensMainActivityAndFinishes() {
        for (Activity from : new Activity[] {telesom(), somtel(), about()}) {
            // System back is simulated by calling onBackPressed; each screen's override must start
            // MainActivity instead of only popping the stack.
            from.onBackPressed();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(from).getNextStartedActivity().getComponent().getClassName());
            assertTrue(from.isFinishing());
        }
        // A fresh aboutme is needed because every one used in the loop has already finished.
        aboutme about = about();
        Screens.follow(about, R.id.backbtn, MainActivity.class);
        assertTrue(about.isFinishing());
    }
}
