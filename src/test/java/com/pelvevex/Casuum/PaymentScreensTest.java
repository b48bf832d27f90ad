/*
 * Checks the two payment screens against a table of four keys, each row giving heading text, code
 * prefix, operator flag and opening tile. bedelo is reached by the app's own path: MainActivity,
 * then the operator tile, then the payment tile. sarifo is opened directly with a KEY extra, which
 * its exported manifest entry allows. Both screens must show the key's heading and colours and
 * turn an entered amount into a star code. bedelo calls that code once CALL_PHONE is granted,
 * while sarifo only dials it.
 */
package com.pelvevex.Casuum;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The payment screens bedelo and sarifo, and bedelo's back. */
@RunWith(RobolectricTestRunner.class)
public class PaymentScreensTest {

    /** Per key: the heading, the prefix, whether it is a telesom key, and the tile that opens bedelo. */
    private static final Object[][] KEYS = {
        {"telesomusd", "SARIFO TELESOM ZAAD DOLAR", "377", true, R.id.tusd},
        {"telesomshln", "SARIFO TELESOM ZAAD SHILIN", "277", true, R.id.tshln},
        {"somtelusd", "SARIFO SOMTEL EDAHAB DOLAR", "109", false, R.id.smtusd},
        {"somtelshln", "SARIFO SOMTEL EDAHAB SHILIN", "119", false, R.id.smtshln},
    };

    private static bedelo bedelo(Object[] key) {
        MainActivity main = Screens.launch();
        // Column 3 picks the zaad or edahab route, and column 4 holds the boxed R.id of the
        // payment tile.
        Activity operator = (Boolean) key[3]
                ? Screens.follow(main, R.id.zaad, telesom.class)
                : Screens.follow(main, R.id.edahab, Somtelj.class);
        return Screens.follow(operator, (Integer) key[4], bedelo.class);
    }

    private static sarifo sarifo(Object[] key) {
        Context app = RuntimeEnvironment.getApplication();
        return Screens.open(sarifo.class, new Intent(app, sarifo.class).putExtra("KEY", (String) key[0]));
    }

    /** The operator string and colour that the key's screen has to show. */
    private static String operator(Activity screen, Object[] key) {
        // telesom keys expect R.string.telesom and the rest R.string.somtel; the same string fills
        // the middle field of the expected code.
        return screen.getString((Boolean) key[3] ? R.string.telesom : R.string.somtel);
    }

    private static int colour(Activity screen, Object[] key) {
        return screen.getColor((Boolean) key[3] ? R.color.colorPrimaryDark : R.color.colorAccent);
    }

    private static void assertHeading(Activity screen, Object[] key) {
        assertEquals(key[1], ((TextView) screen.findViewById(R.id.nooca)).getText().toString());
        assertEquals(operator(screen, key), ((TextView) screen.findViewById(R.id.numshirkad)).getText().toString());
        // The status bar must carry the operator colour as well as the two heading views.
        assertEquals(colour(screen, key), screen.getWindow().getStatusBarColor());
    }

    private static Intent pay(Activity screen, String amount) {
        ((EditText) screen.findViewById(R.id.amount)).setText(amount);
        // Returns the intent the button started, or null when it started nothing, which the
        // empty-amount test relies on.
        return Screens.click(screen, R.id.sarifobtn);
    }

    private static String code(Activity screen, Object[] key, String amount) {
        // For telesomusd and amount 50 this gives tel:*377*, then the telesom string, then *50%23;
        // %23 is the percent-encoded '#' that ends the code.
        return "tel:*" + key[2] + "*" + operator(screen, key) + "*" + amount + "%23";
    }

    @Test
    public void bedeloShowsTheKeysHeadingAndColours() {
        for (Object[] key : KEYS) {
            bedelo screen = bedelo(key);
            assertHeading(screen, key);
            // The cast requires bedelo to set a plain colour drawable on the toolbar; any other
            // drawable makes the test throw.
            ColorDrawable toolbar = (ColorDrawable) screen.findViewById(R.id.toolbar).getBackground();
            assertEquals(colour(screen, key), toolbar.getColor());
        }
    }

    @Test
    public void bedeloPayAsksForCallPhoneThenCallsTheCode() {
        bedelo asking = bedelo(KEYS[0]);
        // Without the permission, the click starts the system permission request instead of a
        // call.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", pay(asking, "50").getAction());
        // The click already consumed the request intent, so null here means nothing else was
        // started.
        assertNull(shadowOf(asking).getNextStartedActivity());
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE},
                shadowOf(asking).getLastRequestedPermission().requestedPermissions);

        // The grant is application-wide, so every bedelo built in the loop below already holds
        // CALL_PHONE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        for (Object[] key : KEYS) {
            bedelo screen = bedelo(key);
            Intent call = pay(screen, "50");
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals(code(screen, key, "50"), call.getDataString());
            assertTrue(call.getBooleanExtra("com.android.phone.force.slot", false));
        }
    }

    @Test
    public void bedeloBackArrowOpensMainActivitySystemBackReturns() {
        bedelo screen = bedelo(KEYS[0]);
        Screens.follow(screen, R.id.backbtn, MainActivity.class);
        assertTrue(screen.isFinishing());

        screen = bedelo(KEYS[2]);
        // System back, unlike the arrow, only finishes and starts nothing, leaving whatever screen
        // lies beneath in the task.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void sarifoShowsTheKeysHeadingAndDialsTheCode() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest must export sarifo, which is why the tests below open it with a bare KEY
        // intent.
        assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, sarifo.class), 0).exported);
        for (Object[] key : KEYS) {
            sarifo screen = sarifo(key);
            assertHeading(screen, key);
            Intent dial = pay(screen, "50");
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals(code(screen, key, "50"), dial.getDataString());
        }
    }

    @Test
    public void sarifoWithoutAnAmountAsksForOneAndDialsNothing() {
        // An all-space amount must count as missing just like an empty one, so the screen has to
        // trim before checking.
        for (String amount : new String[] {"", "  "}) {
            sarifo screen = sarifo(KEYS[1]);
            assertNull(pay(screen, amount));
            assertEquals("FADLAN LACAGTA GELI", ShadowToast.getTextOfLatestToast());
            assertFalse(screen.isFinishing());
        }
    }
}
