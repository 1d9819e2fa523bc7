/*
 * Robolectric tests of the bank screens against the stubbed API. Each test launches Bank_list or
 * Bank_Details and waits with waitFor for the asynchronous replies. It then checks texts, rows and
 * the intents that taps start, using the TestSupport helpers. The stub has two banks: id 1 with an
 * offer and two branches, and id 2 with no offer and a two-image slider.
 */
package com.daltalor.findmebaharin;

import static com.daltalor.findmebaharin.TestSupport.launch;
import static com.daltalor.findmebaharin.TestSupport.started;
import static com.daltalor.findmebaharin.TestSupport.tap;
import static com.daltalor.findmebaharin.TestSupport.text;
import static com.daltalor.findmebaharin.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daltalor.findmebaharin.Activity.Webview;
import com.daltalor.findmebaharin.Categories.Bank.Bank_Details;
import com.daltalor.findmebaharin.Categories.Bank.Bank_list;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BankTest {
    @Before
    public void setUp() throws Exception {
        // Every test starts on the stub server; the no-server test switches away from it itself.
        TestSupport.useStub();
    }

    /**
     * Opens Bank_Details for bankId and waits until its name field shows name, so callers get a
     * screen whose details have arrived.
     */
    private static Activity bank(String bankId, String name) {
        Activity details = launch(new Intent(RuntimeEnvironment.getApplication(), Bank_Details.class)
                .putExtra("bank_id", bankId));
        waitFor(() -> name.equals(text(details, R.id.tv_name)));
        return details;
    }

    /** One row a bank; a tap opens Bank_Details for it; Back leaves the list. */
    @Test
    public void bankListOpensTheTappedBank() {
        Activity list = launch(new Intent(RuntimeEnvironment.getApplication(), Bank_list.class));
        ListView rows = list.findViewById(R.id.list_business);
        // Rows appear only after the asynchronous reply, hence the wait for two child views.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Pearl Bank", text(rows.getChildAt(0), R.id.bank_name));
        // Row 1 holds the second bank, so its phone is that bank's number.
        assertEquals("33200002", text(rows.getChildAt(1), R.id.bank_phonenumber));

        // Runs Bank_list's listener with row 1's view, position 1 and id 0. The listener reads the
        // bank id from that view.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        // started returns the intent the list used to open Bank_Details.
        assertEquals("2", started(list, Bank_Details.class).getStringExtra("bank_id"));
        list.onBackPressed();
        // Back from the list finishes it.
        assertTrue(list.isFinishing());
    }

    /** The details, slider and branches of the bank, and each action's intent. */
    @Test
    public void bankDetailsActions() {
        Activity details = bank("1", "Pearl Bank");
        // Granted before the call icons are tapped.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals("Pearl Tower, Road 1010", text(details, R.id.tv_add));
        assertEquals("17100001", text(details, R.id.tv_landline));
        assertEquals("care@pearlbank.example", text(details, R.id.tv_mail));
        ListView branches = details.findViewById(R.id.branchList);
        waitFor(() -> branches.getChildCount() == 2);
        assertEquals("Isa Town Branch", text(branches.getChildAt(1), R.id.tv_branchname));

        // tap returns the intent that the click started. The two tel: URIs carry the mobile and
        // landline numbers.
        assertEquals("tel:33100001", tap(details, R.id.im_call).getDataString());
        assertEquals("tel:17100001", tap(details, R.id.im_land).getDataString());
        // Chat and mail go through a chooser, so the real intent is the chooser's EXTRA_INTENT.
        Intent chat = tap(details, R.id.im_watapp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("smsto:33100011", chat.getDataString());
        Intent mail = tap(details, R.id.im_mail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"care@pearlbank.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The website opens the in-app Webview with the URL in the "website" extra.
        Intent web = tap(details, R.id.im_web);
        assertEquals(Webview.class.getName(), web.getComponent().getClassName());
        assertEquals("http://pearlbank.example", web.getStringExtra("website"));
        assertEquals("facebook.com/pearlbank", tap(details, R.id.im_fb).getDataString());
        assertEquals("instagram.com/pearlbank", tap(details, R.id.im_insta).getDataString());
        String share = tap(details, R.id.im_share).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text starts with the bank's name and a newline.
        assertTrue(share, share.startsWith("Pearl Bank\n"));
        Intent location = tap(details, R.id.im_loc);
        // The location intent names the maps app's package explicitly.
        assertEquals("com.google.android.apps.maps", location.getComponent().getPackageName());
    }

    @Test
    public void sliderAdvancesOnItsTimerUntilTheScreenCloses() throws Exception {
        // The controller is kept so the screen can be paused, stopped and destroyed later. setup()
        // runs create, start and resume.
        ActivityController<Bank_Details> screen = Robolectric.buildActivity(Bank_Details.class,
                new Intent(RuntimeEnvironment.getApplication(), Bank_Details.class).putExtra("bank_id", "2")).setup();
        ViewPager slider = screen.get().findViewById(R.id.business_slider);
        // Current item 1 shows that the timer has moved at least once from page 0.
        waitFor(() -> slider.getCurrentItem() == 1);
        assertEquals(2, slider.getAdapter().getCount());

        // The screen is torn down before the adapter is sampled.
        screen.pause().stop().destroy();
        Thread.sleep(100);
        // idle() runs every main-looper task that is due so far.
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter last = slider.getAdapter();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // The same adapter after another 2.5 s means nothing replaced the slider's pages after
        // destroy.
        assertSame(last, slider.getAdapter());
    }

    /** Before the details come the links say that there is none; the location needs no maps app. */
    @Test
    public void linksWithoutTheDetailsOrTheMapsApp() throws Exception {
        // With no server the details never arrive, so the links have no data.
        TestSupport.useNoServer();
        Activity details = launch(new Intent(RuntimeEnvironment.getApplication(), Bank_Details.class)
                .putExtra("bank_id", "1"));
        for (int link : new int[]{R.id.im_fb, R.id.im_insta}) {
            // tap gives null when no activity was started; the toast explains why.
            assertNull(tap(details, link));
            assertEquals("No link found", ShadowToast.getTextOfLatestToast());
        }
        TestSupport.withoutTheMapsApp(details);
        // Without the maps app the location tap still starts an intent, but one with no target
        // component.
        assertNull(tap(details, R.id.im_loc).getComponent());
    }

    @Test
    public void offerShowsItsImageOrNoOffers() {
        Activity withOffer = bank("1", "Pearl Bank");
        // Bank 1 has an offer, so the tap shows a dialog.
        withOffer.findViewById(R.id.im_offer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView offer = dialog.findViewById(R.id.offer_image);
        // The offer image loads asynchronously into the dialog.
        waitFor(() -> offer.getDrawable() != null);

        Activity without = bank("2", "Harbour Bank");
        without.findViewById(R.id.im_offer).performClick();
        // Bank 2 has no offer, so no dialog opens and a toast shows instead.
        assertEquals("No Offers Available", ShadowToast.getTextOfLatestToast());
    }
}
