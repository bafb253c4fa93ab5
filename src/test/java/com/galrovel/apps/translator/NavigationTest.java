/*
 * Checks navigation shared by the four screens. Each nav button opens its screen's drawer, and
 * each tab of the country and translation screens brings up a page fragment with that fragment's
 * layout. Back on the country screen's second tab goes to the first tab instead of leaving, and
 * back on translation and dictionary finishes with no activity started. assertDrawerOpens and
 * select drive the activity, then idle the main looper so posted work runs before state is read.
 */
package com.galrovel.apps.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.galrovel.apps.translator.Activity.Country.CountryActivity;
import com.galrovel.apps.translator.Activity.Dictionary.DictionaryActivity;
import com.galrovel.apps.translator.Activity.Main.MainActivity;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Before
    public void setUp() {
        App.firstStart();
    }

    @Test
    public void theNavButtonOpensTheDrawerOnEachScreen() {
        assertDrawerOpens(MainActivity.class, R.id.navBut, R.id.drawerMain);
        assertDrawerOpens(TranslationActivity.class, R.id.navButTrans, R.id.drawerTrans);
        assertDrawerOpens(DictionaryActivity.class, R.id.navButDict, R.id.drawerLayDict);
        assertDrawerOpens(CountryActivity.class, R.id.navButCount, R.id.drawerCountry);
    }

    @Test
    public void eachTabShowsItsFragmentsLayout() {
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class).setup().get();
        // Each page is identified by a view only its layout has.
        assertTrue(select(country, country.tabLayout, country.viewPager, 1).findViewById(R.id.convertBut).isShown());
        ArrayList<View> titles = new ArrayList<>();
        // Exactly one view on the third page carries the Travel Guide title.
        select(country, country.tabLayout, country.viewPager, 2).findViewsWithText(titles, "Travel Guide", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, titles.size());
        // Tab 0 is selected last, so returning to the first page after the others were made is
        // checked too.
        assertTrue(select(country, country.tabLayout, country.viewPager, 0).findViewById(R.id.listCountries).isShown());

        TranslationActivity translation = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        assertTrue(select(translation, translation.tabLayout, translation.viewPager, 1).findViewById(R.id.galleryTranslate).isShown());
        assertTrue(select(translation, translation.tabLayout, translation.viewPager, 2).findViewById(R.id.chatRecycler).isShown());
        assertTrue(select(translation, translation.tabLayout, translation.viewPager, 0).findViewById(R.id.translateButOCM).isShown());
    }

    @Test
    public void backOnTheCountryScreensSecondTabSelectsTheFirst() {
        CountryActivity country = Robolectric.buildActivity(CountryActivity.class).setup().get();
        select(country, country.tabLayout, country.viewPager, 1);
        country.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab strip and the pager must both be back at 0.
        assertEquals(0, country.tabLayout.getSelectedTabPosition());
        assertEquals(0, country.viewPager.getCurrentItem());
        assertFalse(country.isFinishing());
    }

    @Test
    public void backFinishesTranslationAndDictionaryWithNoInterstitialShown() {
        for (Class<? extends Activity> type : new Class[]{TranslationActivity.class, DictionaryActivity.class}) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            // the interstitial's load has failed and the fallback found no ad ready
            shadowOf(Looper.getMainLooper()).idle();
            // Each call removes one started intent, so the loop ends when none are left, and the
            // null check after back sees only what back started.
            while (shadowOf(activity).getNextStartedActivity() != null) {
                // set aside what opening started (the OCR tab's permission request)
            }
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(type.getSimpleName(), activity.isFinishing());
            // Back finishes directly, starting no other activity.
            assertNull(type.getSimpleName(), shadowOf(activity).getNextStartedActivity());
        }
    }

    /**
     * Requires the drawer to start closed, then steps its slide for at most 100 frames of 16 ms
     * (1.6 s of simulated time), stopping as soon as it is open.
     */
    private static void assertDrawerOpens(Class<? extends Activity> type, int button, int drawer) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        DrawerLayout drawerLayout = activity.findViewById(drawer);
        assertFalse(drawerLayout.isDrawerOpen(GravityCompat.START));
        activity.findViewById(button).performClick();
        // Robolectric draws nothing, so the drawer's slide is stepped here as drawing would.
        for (int i = 0; i < 100 && !drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            // Advances the drawer's settle animation by one step, as a real frame would.
            drawerLayout.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(type.getSimpleName(), drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Selects the tab and returns the view of the page fragment it brought up. */
    private static View select(AppCompatActivity activity, TabLayout tabs, ViewPager pager, int position) {
        // Idling lets the pager switch pages before its position is checked.
        tabs.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, pager.getCurrentItem());
        // The page fragment is found by the tag FragmentPagerAdapter gives its pages,
        // "android:switcher:" plus pager id and position, so this depends on that adapter's
        // naming.
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
        assertTrue(page.isShown());
        return page;
    }
}
