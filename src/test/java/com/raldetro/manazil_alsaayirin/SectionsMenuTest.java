/*
 * Robolectric tests for SectionsMenu, the start screen. It shows an eleven-row list and marks with
 * the favorite icon the last tapped row, which is kept in the "SectionsMenu" preferences under
 * SectionsMenu.LIST_NO. Tapping row 0 opens Muqadima, and row 7 opens Section with 7 as its "data"
 * extra. A floating button reveals three buttons that open the About, Author and Pages text
 * screens, and ads start with the screen.
 */
package com.raldetro.manazil_alsaayirin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SectionsMenuTest {

    private static SectionsMenu start() {
        return Robolectric.buildActivity(SectionsMenu.class).setup().get();
    }

    private static ListView list(SectionsMenu menu) {
        return menu.findViewById(R.id.listDrawer);
    }

    private static View row(SectionsMenu menu, int position) {
        // Asking the adapter for a fresh view, with no recycled one, reads the icon state exactly
        // as getView sets it.
        return list(menu).getAdapter().getView(position, null, list(menu));
    }

    private static boolean marked(SectionsMenu menu, int position) {
        // A row counts as marked when its favorite_icon holds any drawable.
        return ((ImageView) row(menu, position).findViewById(R.id.favorite_icon)).getDrawable() != null;
    }

    @Test
    public void startShowsTitleRowsAndTheLastTappedRowMarked() {
        // commit stores the value synchronously, before start builds the screen that should mark
        // row 3.
        RuntimeEnvironment.getApplication().getSharedPreferences("SectionsMenu", Context.MODE_PRIVATE)
                .edit().putInt(SectionsMenu.LIST_NO, 3).commit();
        SectionsMenu menu = start();

        assertEquals(menu.getString(R.string.app_name),
                ((TextView) menu.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(11, list(menu).getCount());
        assertEquals("قسم المعاملات", list(menu).getItemAtPosition(3));
        assertTrue(marked(menu, 3));
        assertFalse(marked(menu, 0));
    }

    @Test
    public void tappingARowSavesItAndOpensItsScreen() {
        SectionsMenu menu = start();
        list(menu).performItemClick(row(menu, 7), 7, 7);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Section.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("data", 0));
        // A second, fresh instance marks row 7, which shows the tap was saved and not only held by
        // the first screen.
        assertTrue(marked(start(), 7));

        list(menu).performItemClick(row(menu, 0), 0, 0);
        assertEquals(Muqadima.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void floatingButtonShowsAndHidesTheThreeButtons() {
        SectionsMenu menu = start();
        View[] buttons = {menu.about_btn, menu.author_btn, menu.link_btn};
        // One click shows all three buttons and makes them clickable. A second click hides them as
        // INVISIBLE, not GONE, and turns clicking off.
        menu.fab1.performClick();
        for (View button : buttons) {
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.isClickable());
        }
        menu.fab1.performClick();
        for (View button : buttons) {
            assertEquals(View.INVISIBLE, button.getVisibility());
            assertFalse(button.isClickable());
        }
    }

    @Test
    public void theThreeButtonsOpenAboutAuthorAndPagesWithTheirText() throws Exception {
        SectionsMenu menu = start();
        menu.fab1.performClick();
        // Each row holds the button, the "cat" extra it must send, and the string the opened
        // screen shows. The value -1 means no extra, since it is the getIntExtra default.
        Object[][] expected = {
                {menu.about_btn, -1, R.string.about_us_text},
                {menu.author_btn, 100100, R.string.author_text},
                {menu.link_btn, 100, R.string.pages_text}};
        for (Object[] button : expected) {
            ((View) button[0]).performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            assertEquals(button[1], intent.getIntExtra("cat", -1));
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // The started intent is replayed into a real activity, and the first child of its
            // content view is the TextView that holds the screen text.
            Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
            ViewGroup content = shown.findViewById(android.R.id.content);
            assertEquals(menu.getString((Integer) button[2]),
                    ((TextView) content.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void adsAreInitialisedAtStartAndTheBannerLoadsAfter70Seconds() {
        SectionsMenu menu = start();
        // Initialisation is checked through the log line, not through the ads classes.
        assertTrue(ShadowLog.getLogsForTag(L.TAG).stream()
                .anyMatch(log -> log.msg.equals("inti admob done")));
        int bannerHeight = Math.round(50 * menu.getResources().getDisplayMetrics().density);

        // After 69 seconds the 50 dp banner is still unloaded, and the 70th second loads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(69));
        assertFalse(menu.adView.getLayoutParams().height == bannerHeight);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(bannerHeight, menu.adView.getLayoutParams().height);
    }
}
