/*
 * Drives the app through Robolectric the way a user would, starting from MainActivity's home grid.
 * Helpers tap grid cells and list rows and capture the intent each tap starts, then open that
 * intent as the next screen. Others type into a list's search box and answer the latest dialog.
 * Tests compare list screens through the row string that rows builds.
 */
package com.evratra.qiyomatva.oxirat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a user does on each screen, from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static MainActivity home() {
        // Takes the activity through create, start and resume, as a launch would.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a cell of the home grid or a row of a list, and returns the intent it started. */
    static Intent tap(Activity screen, int id, int position) {
        ((AdapterView<?>) screen.findViewById(id)).performItemClick(null, position, position);
        // Returns the next intent the screen started, so a tap that starts nothing gives null.
        return shadowOf(screen).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
        // Builds the activity class the intent names and hands it the intent, so its extras reach
        // onCreate as on a real start.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** The titles the list shows, and whether the no-articles panel shows. */
    static String rows(Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.listViewtest);
        StringBuilder titles = new StringBuilder();
        // Joins each row's title with a semicolon, so two rows give A;B; and an empty list with
        // the panel shown gives just none.
        for (int i = 0; i < list.getCount(); i++) titles.append(((TextView) list.getAdapter().getView(i, null, list)).getText()).append(';');
        return titles + (screen.findViewById(R.id.noArticles).getVisibility() == View.VISIBLE ? "none" : "");
    }

    static String extras(Intent details) {
        // The favorite default is true, so false in the result proves the extra was sent as false.
        return details.getIntExtra("id", 0) + " " + details.getStringExtra("title") + " " + details.getBooleanExtra("favorite", true) + " " + details.getStringExtra("detail");
    }

    /**
     * Sets the query without submitting, which fires onQueryTextChange so the list reloads as when
     * the user types.
     */
    static void search(Activity screen, String text) {
        ((SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView()).setQuery(text, false);
    }

    static void answerNo() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so work posted by the click has run before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeCellsOpenTheirScreensAndLinks() {
        MainActivity home = home();
        String[] opens = {"ListCategories Toifalar", "ListArticles Maqolalar", "ListFavoriteArticles Sevimlilar", "SettingsActivity Sozlamalar"};
        for (int cell = 0; cell < 4; cell++) {
            Intent intent = tap(home, R.id.gridbuttons, cell);
            // Cells 0 to 3 open screens: the class name without its leading dot, plus the title
            // extra, must match, for example ListCategories Toifalar.
            assertEquals(opens[cell], intent.getComponent().getShortClassName().substring(1) + " " + intent.getStringExtra("title"));
        }
        // Cell 4 is expected to start the store page in its market: form.
        assertEquals("market://details?id=com.evratra.qiyomatva.oxirat", tap(home, R.id.gridbuttons, 4).getDataString());
        assertEquals("https://t.me/joinchat/exampleinvite", tap(home, R.id.gridbuttons, 5).getDataString());
    }

    @Test
    public void consentIsAskedOnceAndNoMeansNonPersonalizedAds() {
        MainActivity home = home();
        // The first home screen shows the consent dialog; No stores NON_PERSONALIZED, so ad
        // requests carry npa 1.
        answerNo();
        assertEquals("1", ConsentSDK.getAdRequest(home).getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
        ShadowDialog.reset();
        // A second launch finds the stored status and shows no dialog.
        home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksForARatingAndExitFinishesHome() {
        MainActivity home = home();
        // Back shows the rating dialog, whose negative button finishes the activity.
        home.onBackPressed();
        answerNo();
        assertTrue(home.isFinishing());
    }

    @Test
    public void favoritesListFilterAndOpenDetails() throws Exception {
        Activity favorites = open(tap(home(), R.id.gridbuttons, 2)).get();
        assertEquals("Kichik alomatlar;Mahshar maydoni;", rows(favorites));
        // The search ignores letter case: mahshar finds Mahshar maydoni.
        search(favorites, "mahshar");
        assertEquals("Mahshar maydoni;", rows(favorites));
        search(favorites, "yo'q");
        assertEquals("none", rows(favorites));
        search(favorites, "");
        // An empty query lists both rows again, so row 1 is Mahshar maydoni with id 4.
        assertEquals("4 Mahshar maydoni true Barcha odamlar mahshar maydonida to'planadilar.", extras(tap(favorites, R.id.listViewtest, 1)));
    }

    @Test
    public void categoriesAndArticlesListFilterAndOpenDetails() throws Exception {
        MainActivity home = home();
        Activity categories = open(tap(home, R.id.gridbuttons, 0)).get();
        assertEquals("Qiyomat alomatlari;Oxirat kuni;Jannat va do'zax;", rows(categories));
        Activity articles = open(tap(categories, R.id.listViewtest, 1)).get();
        assertEquals("Oxirat kuni", articles.getTitle());
        assertEquals("Qabr hayoti;Mahshar maydoni;", rows(articles));
        search(articles, "qabr");
        assertEquals("Qabr hayoti;", rows(articles));
        // Jannat matches nothing within this category, so the empty panel shows.
        search(articles, "Jannat");
        assertEquals("none", rows(articles));
        // Cell 1 opens the articles screen without id_cat, so it lists all six articles.
        Activity all = open(tap(home, R.id.gridbuttons, 1)).get();
        assertEquals(6, ((ListView) all.findViewById(R.id.listViewtest)).getCount());
        assertEquals("3 Qabr hayoti false Inson vafotidan so'ng qabr hayoti boshlanadi.", extras(tap(all, R.id.listViewtest, 2)));
    }

    @Test
    public void markingInDetailsAddsAndRemovesAFavorite() throws Exception {
        MainActivity home = home();
        ActivityController<Activity> favorites = open(tap(home, R.id.gridbuttons, 2));
        // Opens Details for the third row of all articles, id 3, which isn't a favorite yet.
        Activity details = open(tap(open(tap(home, R.id.gridbuttons, 1)).get(), R.id.listViewtest, 2)).get();
        shadowOf(details).clickMenuItem(R.id.action_favorite);
        // After a pause and resume, the favorites screen is expected to list Qabr hayoti after the
        // first menu tap, and to drop it after the second.
        assertEquals("Kichik alomatlar;Qabr hayoti;Mahshar maydoni;", rows(favorites.pause().resume().get()));
        shadowOf(details).clickMenuItem(R.id.action_favorite);
        assertEquals("Kichik alomatlar;Mahshar maydoni;", rows(favorites.pause().resume().get()));
    }

    @Test
    public void settingsRowsOpenTheirLinks() throws Exception {
        Activity settings = open(tap(home(), R.id.gridbuttons, 3)).get();
        int[] rows = {R.id.moreApps, R.id.contact, R.id.privacyPolicy};
        String[] opens = {Intent.ACTION_VIEW + SettingsClasse.more_apps_link, Intent.ACTION_SENDTO + "mailto:" + SettingsClasse.contactMail,
                Intent.ACTION_VIEW + SettingsClasse.privacy_policy_url};
        for (int i = 0; i < rows.length; i++) {
            // Each row click must start an intent whose action and data match that row's link.
            settings.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(opens[i], intent.getAction() + intent.getDataString());
        }
    }
}
