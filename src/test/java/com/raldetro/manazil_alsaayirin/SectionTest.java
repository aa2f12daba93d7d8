/*
 * Robolectric tests for the Section screen, which an Intent opens with an optional "data" extra
 * choosing one of ten sections. Helpers open the screen, read TextViews, click buttons and tap
 * drawer rows. Most checks compare the title and body with the albidayat_menu and
 * albidayat_content entries for one station index. The tests cover section choice and its
 * fallback, the drawer, next and back with wrapping, recreation, ads timed on the main looper, and
 * the length of every content array.
 */
package com.raldetro.manazil_alsaayirin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SectionTest {
    private final Resources res = RuntimeEnvironment.getApplication().getResources();
    /**
     * Station titles and texts of section 1: data 1, and every data value out of range, show these
     * arrays.
     */
    private final String[] menu = res.getStringArray(R.array.albidayat_menu);
    private final String[] content = res.getStringArray(R.array.albidayat_content);

    private static ActivityController<Section> open(Integer data) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Section.class);
        // A null data leaves the extra out entirely, which is a different case from putting 0.
        return Robolectric.buildActivity(Section.class, data == null ? intent : intent.putExtra("data", data)).setup();
    }

    private static String text(Section section, int id) {
        return ((TextView) section.findViewById(id)).getText().toString();
    }

    private void assertShows(Section section, int station) {
        assertEquals(menu[station], text(section, R.id.tv_title));
        assertEquals(content[station], text(section, R.id.tv_pray_body));
    }

    private static void click(Section section, int id, int times) {
        for (int i = 0; i < times; i++) {
            section.findViewById(id).performClick();
        }
    }

    private static void tapStation(Section section, int station) {
        ListView list = section.findViewById(R.id.listDrawer);
        // The row view comes from the adapter only so that performItemClick has a view to pass.
        // The position and the id are both the station index.
        list.performItemClick(list.getAdapter().getView(station, null, list), station, station);
    }

    // Robolectric never draws: the drawer slides only as far as computeScroll is called.
    private static boolean drawerOpen(Section section) {
        DrawerLayout drawer = section.findViewById(R.id.drawerLayout);
        // Sixty steps of 16 ms, about one second, give the slide time to finish before its state
        // is read.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return drawer.isDrawerOpen(Gravity.RIGHT);
    }

    @Test
    public void dataPicksTheSectionAndItsFirstStation() {
        String[] header = res.getStringArray(R.array.app_menu_header);
        // Each data value from 1 to 10 maps to the same index in app_menu_header.
        for (int data = 1; data <= 10; data++) {
            assertEquals(header[data], text(open(data).get(), R.id.toolbar_title));
        }
        Section section = open(7).get();
        assertEquals("المحبة", text(section, R.id.tv_title));
        assertEquals(res.getStringArray(R.array.alahwal_content)[0], text(section, R.id.tv_pray_body));
        // Null, 0 and 11 all fall back to section 1 at its first station.
        for (Integer other : new Integer[] {null, 0, 11}) {
            section = open(other).get();
            assertEquals(header[1], text(section, R.id.toolbar_title));
            assertShows(section, 0);
        }
    }

    @Test
    public void drawerListsTheStationsAndATapShowsOneAndClosesIt() {
        Section section = open(1).get();
        ListView list = section.findViewById(R.id.listDrawer);
        assertEquals(menu.length, list.getCount());
        assertEquals(menu[6], list.getItemAtPosition(6));
        click(section, R.id.id_menu, 1);
        assertTrue(drawerOpen(section));
        // Tapping row 6 both shows station 6 and closes the drawer that the menu button opened.
        tapStation(section, 6);
        assertShows(section, 6);
        assertFalse(drawerOpen(section));
    }

    @Test
    public void nextAndBackStepAndWrapAtBothEnds() {
        Section section = open(1).get();
        // Back from station 0 wraps to 9, the last of ten stations. Two nexts from 8 pass through
        // 9 and wrap to 0.
        click(section, R.id.pray_back, 1);
        assertShows(section, 9);
        click(section, R.id.pray_back, 1);
        assertShows(section, 8);
        click(section, R.id.pray_next, 2);
        assertShows(section, 0);
        click(section, R.id.pray_next, 1);
        assertShows(section, 1);
    }

    @Test
    public void menuButtonTogglesTheDrawerAndUpClosesTheScreen() {
        Section section = open(2).get();
        click(section, R.id.id_menu, 1);
        assertTrue(drawerOpen(section));
        click(section, R.id.id_menu, 1);
        assertFalse(drawerOpen(section));
        // The home item is the toolbar's up arrow, and clicking it must finish the activity.
        shadowOf(section).clickMenuItem(android.R.id.home);
        assertTrue(section.isFinishing());
    }

    @Test
    public void theStationShownSurvivesRecreation() {
        ActivityController<Section> controller = open(1);
        click(controller.get(), R.id.pray_next, 3);
        // After recreate the intent still holds data 1, which alone would give station 0, so
        // station 3 must be kept across the rebuild.
        controller.recreate();
        assertShows(controller.get(), 3);
    }

    private static List<String> log() {
        return ShadowLog.getLogsForTag(L.TAG).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void stationFiveShowsAnInterstitialAndTheBannerLoadsAfterAMinute() {
        Section section = open(1).get();
        tapStation(section, 3);
        // Station 3, the fourth, logs nothing after the looper idles. Station 4, the fifth, logs
        // load, show and dismiss in that order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), log());
        tapStation(section, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Ad Loaded", "Ad Shown Successfully", "Ad Dismissed / Closed"), log());

        // The banner height is 50 dp in pixels, so at density 1.5 it is 75.
        int bannerHeight = Math.round(50 * res.getDisplayMetrics().density);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(section.adView.getLayoutParams().height == bannerHeight);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(bannerHeight, section.adView.getLayoutParams().height);
    }

    @Test
    public void everyContentArrayHasAnEntryForEachMenuTitle() throws Exception {
        int sections = 0;
        // Reflection over R.array finds every *_menu field and its *_content twin. getField throws
        // if a twin is missing, which fails the test.
        for (Field field : R.array.class.getFields()) {
            if (field.getName().endsWith("_menu")) {
                Field contentArray = R.array.class.getField(field.getName().replace("_menu", "_content"));
                assertTrue(field.getName(), res.getStringArray(contentArray.getInt(null)).length
                        >= res.getStringArray(field.getInt(null)).length);
                sections++;
            }
        }
        // Ten menu arrays, one for each section that data 1 to 10 reaches.
        assertEquals(10, sections);
    }
}
