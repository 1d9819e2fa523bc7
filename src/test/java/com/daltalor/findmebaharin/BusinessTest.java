/*
 * Robolectric tests that drive the business screens against the API stub: the category grid of
 * Bussiness, the rows of Business_list, the contact actions of Business_Details, and the No_Data
 * and Webview screens. Each test launches a screen with TestSupport.launch, runs the main looper
 * with waitFor until the stub's answers are bound, then taps views and checks the intent the
 * screen starts. A later screen is reached by launching the intent an earlier one started, so
 * details() chains a Business_list row tap into Business_Details. The names, numbers and links
 * asserted are rows the stub loads from its data file, so changing that data means changing these
 * assertions.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltalor.findmebaharin.Activity.MainActivity;
import com.daltalor.findmebaharin.Activity.No_Data;
import com.daltalor.findmebaharin.Activity.Webview;
import com.daltalor.findmebaharin.Categories.Bussiness.Business_Details;
import com.daltalor.findmebaharin.Categories.Bussiness.Business_list;
import com.daltalor.findmebaharin.Categories.Bussiness.Bussiness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusinessTest {
    /**
     * The stub starts once per JVM run, but the proxy port is set again before every test, which
     * undoes the unreachable port that useNoServer leaves behind.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.useStub();
    }

    /**
     * Business_list and Business_Details take their category from the selected_id extra; the
     * intent is explicit so that launch can load the class named by its component.
     */
    private static Intent screen(Class<? extends Activity> screen, String selectedId) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("selected_id", selectedId);
    }

    /** The cells of the category grid, once the API has filled it with the given names. */
    private static View cell(RecyclerView grid, int position, String name) {
        // Waiting on the name and not only on a bound holder matters because the same grid is
        // refilled for each level: right after a tap, a position can still hold the previous
        // level's cell, and tapping it would walk the wrong way.
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null
                && name.equals(text(grid.findViewHolderForAdapterPosition(position).itemView, R.id.txt_pr_name)));
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(ListView list, int position) {
        // getChildAt counts visible children, so the index equals the adapter position only while
        // the list sits at its top; the rows appear once the API answer has been bound.
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    /** Taps the row of Business_list and opens the details screen it starts. */
    private static Activity details(String selectedId, int position) {
        Activity list = launch(screen(Business_list.class, selectedId));
        ListView rows = list.findViewById(R.id.list_business);
        rows.performItemClick(row(rows, position), position, 0);
        // The row tap starts Business_Details; launching that started intent carries the row's
        // extras over to the new screen.
        return launch(started(list, Business_Details.class));
    }

    /** Waits until the details have come: Facebook then opens, and sharing names the owner. */
    static void waitForDetails(Activity activity, String name) {
        // Before the details arrive, a Facebook tap starts nothing, so a non-null intent marks
        // their arrival; tap clears earlier intents on each round, so a stale one cannot satisfy
        // the wait.
        waitFor(() -> tap(activity, R.id.im_fb) != null);
        // The share text begins with the business name and a newline, for example "Gadget Hub\n"
        // for row 0 of category 6.
        assertTrue(tap(activity, R.id.im_share).getStringExtra(Intent.EXTRA_TEXT).startsWith(name + "\n"));
    }

    /** The grid walks down the categories of id 3 to a leaf's business list. */
    @Test
    public void categoriesLeadToTheBusinessList() {
        Activity business = launch(new Intent(RuntimeEnvironment.getApplication(), Bussiness.class));
        RecyclerView grid = business.findViewById(R.id.grid_business);
        ViewPager slider = business.findViewById(R.id.business_slider);
        // Waiting for position 1 makes sure the whole first level is bound before counting: two
        // categories, and two slider pages.
        cell(grid, 1, "Food");
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, slider.getAdapter().getCount());

        // Shops has children, so the grid is refilled in place; Clothing at position 1 shows that
        // the second level has arrived.
        cell(grid, 0, "Shops").performClick();
        cell(grid, 1, "Clothing");
        assertEquals(2, grid.getAdapter().getItemCount());
        // Electronics has no child rows, so the stub answers business_categories with 404 and
        // success false; the screen then finishes and opens Business_list with that category's id,
        // 6.
        cell(grid, 0, "Electronics").performClick();
        waitFor(business::isFinishing);
        assertEquals("6", started(business, Business_list.class).getStringExtra("selected_id"));
    }

    @Test
    public void unknownCategoryOpensNoDataAndBackGoesHome() {
        Activity business = launch(new Intent(RuntimeEnvironment.getApplication(), Bussiness.class));
        View shops = cell(business.findViewById(R.id.grid_business), 0, "Shops");
        ((TextView) shops.findViewById(R.id.tv_catid)).setText("99");
        shops.performClick();
        waitFor(business::isFinishing);
        started(business, No_Data.class);

        // A fresh Bussiness is launched because the first one has finished; Back from this screen
        // starts MainActivity.
        Activity again = launch(new Intent(RuntimeEnvironment.getApplication(), Bussiness.class));
        again.onBackPressed();
        started(again, MainActivity.class);
    }

    /** One row a business; a tap hands the row's values to Business_Details. */
    @Test
    public void businessListOpensDetailsWithTheRowsValues() {
        Activity list = launch(screen(Business_list.class, "6"));
        ListView rows = list.findViewById(R.id.list_business);
        View second = row(rows, 1);
        // The count is read only after row(rows, 1) has waited for the answer, so it sees both
        // rows of category 6.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("Phone Corner", text(second, R.id.b_name));
        assertEquals("Manama", text(second, R.id.b_place));

        rows.performItemClick(second, 1, 0);
        Intent details = started(list, Business_Details.class);
        // The extras carry the tapped row's own values, here the business with id 2, and
        // selected_id 6 is passed through unchanged so that Back from the details can reopen the
        // same list.
        assertEquals("2", details.getStringExtra("business_id"));
        assertEquals("Phone Corner", details.getStringExtra("business_name"));
        assertEquals("33000002", details.getStringExtra("business_mobile"));
        assertEquals("sales@phonecorner.example", details.getStringExtra("business_email"));
        assertEquals("6", details.getStringExtra("selected_id"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void emptyBusinessListOpensNoDataAndBackGoesToCategories() {
        // Category 7 has no business rows, for which the stub's list answers success false; the
        // screen then finishes and opens No_Data.
        Activity empty = launch(screen(Business_list.class, "7"));
        waitFor(empty::isFinishing);
        started(empty, No_Data.class);

        Activity list = launch(screen(Business_list.class, "6"));
        list.onBackPressed();
        started(list, Bussiness.class);
    }

    /** Header, slider and branches, and each action's intent. */
    @Test
    public void businessDetailsActions() {
        Activity details = details("6", 0);
        // Granting CALL_PHONE lets the call buttons start their tel: intents;
        // callNeedsThePhonePermission covers the case without the grant.
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals("Gadget Hub", text(details, R.id.tv_name));
        assertEquals("Building 10, Road 2801", text(details, R.id.tv_add));
        assertEquals("33000001", text(details, R.id.tv_phone));
        waitForDetails(details, "Gadget Hub");
        ViewPager slider = details.findViewById(R.id.business_slider);
        // The slider gets its adapter only once the images have been answered, so the test waits
        // for it before counting the two pages.
        waitFor(() -> slider.getAdapter() != null);
        assertEquals(2, slider.getAdapter().getCount());
        ListView branches = details.findViewById(R.id.branchList);
        assertEquals("City Centre", text(row(branches, 1), R.id.tv_branchname));

        assertEquals("tel:33000001", tap(details, R.id.im_call).getDataString());
        // im_call and im_land use different numbers of the same record, the mobile 33000001 and
        // the landline 17000001.
        assertEquals("tel:17000001", tap(details, R.id.im_land).getDataString());
        // The WhatsApp and mail taps start an intent that carries the actual one in EXTRA_INTENT,
        // so the number and address are checked on that inner intent.
        Intent chat = tap(details, R.id.im_watapp).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("smsto:33000011", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
        Intent mail = tap(details, R.id.im_mail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"info@gadgethub.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        Intent web = tap(details, R.id.im_web);
        assertEquals(Webview.class.getName(), web.getComponent().getClassName());
        assertEquals("http://gadgethub.example", web.getStringExtra("website"));
        Intent facebook = tap(details, R.id.im_fb);
        assertEquals("facebook.com/gadgethub", facebook.getDataString());
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals("instagram.com/gadgethub", tap(details, R.id.im_insta).getDataString());
        Intent route = tap(details, R.id.im_loc);
        assertEquals("https://maps.google.com/?q=26.2361,50.5325", route.getDataString());
        // With no package checks set up, the route is addressed to the maps app by component;
        // routesWithoutTheMapsApp covers the browser case.
        assertEquals("com.google.android.apps.maps", route.getComponent().getPackageName());

        details.onBackPressed();
        // Back from the details starts Business_list again with the selected_id it was given.
        assertEquals("6", started(details, Business_list.class).getStringExtra("selected_id"));
    }

    /** Before the details come, or when they fail, each link says that there is none. */
    @Test
    public void linksWaitForTheDetails() throws Exception {
        // Only the proxy port changes, to a port just closed, so every API call fails to connect;
        // the extras are passed directly as a row tap would pass them.
        TestSupport.useNoServer();
        Activity details = launch(screen(Business_Details.class, "6")
                .putExtra("business_id", "1").putExtra("business_name", "Gadget Hub"));
        // Facebook, Instagram and location each start nothing and toast the same text while no
        // link is known.
        for (int link : new int[]{R.id.im_fb, R.id.im_insta, R.id.im_loc}) {
            assertNull(tap(details, link));
            assertEquals("No link found", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Without the maps app a route opens in the browser; a branch without a route says so. */
    @Test
    public void routesWithoutTheMapsApp() throws Exception {
        Activity details = details("6", 0);
        waitForDetails(details, "Gadget Hub");
        // From here on, an intent that no activity matches fails to start, and only a browser
        // answers http and https views, so the route has no component and resolves through the
        // browser's filter.
        TestSupport.withoutTheMapsApp(details);
        Intent route = tap(details, R.id.im_loc);
        assertEquals("https://maps.google.com/?q=26.2361,50.5325", route.getDataString());
        assertNull(route.getComponent());
        ListView branches = details.findViewById(R.id.branchList);
        assertEquals("https://maps.google.com/?q=26.2330,50.5510",
                tap(details, row(branches, 1).findViewById(R.id.branch_loc)).getDataString());
        // The branch at position 2 has no route, so its location button starts nothing and toasts.
        assertNull(tap(details, row(branches, 2).findViewById(R.id.branch_loc)));
        assertEquals("No link found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callNeedsThePhonePermission() {
        Activity details = details("6", 0);
        waitForDetails(details, "Gadget Hub");
        // No permission is granted in this test, so the call tap starts nothing.
        assertNull(tap(details, R.id.im_call));
    }

    @Test
    public void offerShowsItsImageOrNoOffers() {
        // Row 0's details carry an offer, which the stub's record merges in from the offers rows;
        // the tap opens a dialog whose close button the test waits to see before checking and
        // tapping it.
        Activity withOffer = details("6", 0);
        waitForDetails(withOffer, "Gadget Hub");
        withOffer.findViewById(R.id.im_offer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> dialog.findViewById(R.id.btnClose).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dialog.findViewById(R.id.compliance_layout).getVisibility());
        dialog.findViewById(R.id.btnClose).performClick();
        assertTrue(!dialog.isShowing());

        // Row 1 has no offer row, so the offer tap only toasts.
        Activity without = details("6", 1);
        waitForDetails(without, "Phone Corner");
        without.findViewById(R.id.im_offer).performClick();
        assertEquals("No Offers Available", ShadowToast.getTextOfLatestToast());
    }

    /** A branch row calls, shares and routes to that branch. */
    @Test
    public void branchRowActions() {
        Activity details = details("6", 0);
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        waitForDetails(details, "Gadget Hub");
        ListView branches = details.findViewById(R.id.branchList);
        View second = row(branches, 1);

        // A branch row's branch_offer button starts a tel: intent to that branch's number,
        // 17000022 for position 1, which needs the CALL_PHONE grant above.
        assertEquals("tel:17000022", tap(details, second.findViewById(R.id.branch_offer)).getDataString());
        String share = tap(details, second.findViewById(R.id.branch_share)).getStringExtra(Intent.EXTRA_TEXT);
        // A branch share names the business first and then the branch, each on its own line.
        assertTrue(share, share.startsWith("Gadget Hub\nCity Centre\n"));
        assertEquals("https://maps.google.com/?q=26.2330,50.5510",
                tap(details, second.findViewById(R.id.branch_loc)).getDataString());
    }

    /** Webview loads the address it is given. */
    @Test
    public void webviewLoadsTheSite() {
        Activity web = launch(new Intent(RuntimeEnvironment.getApplication(), Webview.class)
                .putExtra("website", "http://gadgethub.example"));
        // Robolectric's shadow WebView records the last URL passed to loadUrl, which is what is
        // compared here.
        assertEquals("http://gadgethub.example",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /** No_Data says so, and Back leaves it. */
    @Test
    public void noDataSaysSoAndBackLeaves() {
        Activity noData = launch(new Intent(RuntimeEnvironment.getApplication(), No_Data.class));
        assertTrue(text(noData, R.id.tv_no_data).contains("nothing to show"));
        noData.onBackPressed();
        // Back finishes No_Data without starting another screen that the test checks.
        assertTrue(noData.isFinishing());
    }
}
