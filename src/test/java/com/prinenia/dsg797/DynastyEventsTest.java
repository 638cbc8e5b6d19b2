/*
 * Drives the dynasty screens as a user would. The home grid of Main3Activity opens
 * DynastyDesActivity for a dynasty, that screen's grid opens EventActivity for an event, and the
 * collect item there saves the event with its flag through Sugar. The helpers tap a row through
 * Screens and then build the activity the tapped screen started next, so each tap must be followed
 * by its own next() before the same screen is tapped again. The chosen dynasty and event pass
 * between screens through GlobalDataManager, which the tests read to check what was handed over.
 * Glide is torn down after each test so a load from one test cannot land in the next.
 */
package com.prinenia.dsg797;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prinenia.dsg797.Manager.GlobalDataManager;
import com.prinenia.dsg797.activity.DynastyDesActivity;
import com.prinenia.dsg797.activity.EventActivity;
import com.prinenia.dsg797.baseActivity.Main3Activity;
import com.prinenia.dsg797.bean.DynastyEventBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DynastyEventsTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * The position is the grid index: 1 gives 汉朝 and 2 gives 唐朝, as the tests below expect.
     */
    private DynastyDesActivity openDynasty(Main3Activity main, int position) {
        GridView grid = main.findViewById(R.id.home_grid_view);
        Screens.tap(grid, position);
        return Screens.next(main, DynastyDesActivity.class).get();
    }

    private EventActivity openEvent(DynastyDesActivity dynasty, int position) {
        Screens.tap(dynasty.findViewById(R.id.activity_dynasty_des_grid_view), position);
        return Screens.next(dynasty, EventActivity.class).get();
    }

    private ActionMenuItemView collectItem(EventActivity event) {
        return event.findViewById(R.id.event_collect);
    }

    /**
     * Reads the resource id the item's current icon was created from, so a test can tell
     * icon_collect from icon_un_collect.
     */
    private int collectIcon(EventActivity event) {
        return shadowOf(collectItem(event).getItemData().getIcon()).getCreatedFromResId();
    }

    @Test
    public void homeGridShowsEachDynastyAndOpensTheTappedOne() {
        Main3Activity main = Robolectric.buildActivity(Main3Activity.class).setup().get();
        GridView grid = main.findViewById(R.id.home_grid_view);
        // The grid shows four dynasties. The view at position 1 shows icon_nynasty2, because the
        // drawable is picked by the dynasty's id, which here is the position plus one.
        assertEquals(4, grid.getAdapter().getCount());
        ImageView image = (ImageView) grid.getAdapter().getView(1, null, grid);
        assertEquals(R.drawable.icon_nynasty2, shadowOf(image.getDrawable()).getCreatedFromResId());

        openDynasty(main, 1);
        // The tap is expected to store the chosen dynasty in GlobalDataManager before the next
        // screen starts.
        assertEquals("汉朝", GlobalDataManager.getInstance().getDynastyBriefData().getName());
    }

    @Test
    public void dynastyScreenListsItsEventsWithoutTheEmperorListAndClosesOnBack() {
        DynastyDesActivity dynasty = openDynasty(Robolectric.buildActivity(Main3Activity.class).setup().get(), 2);
        assertEquals("唐朝", dynasty.getSupportActionBar().getTitle().toString());

        GridView grid = dynasty.findViewById(R.id.activity_dynasty_des_grid_view);
        // 唐朝 shows three events once any entry naming the emperor list (皇帝列表) is left out; the
        // loop checks this item by item.
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            assertFalse(((DynastyEventBean) grid.getAdapter().getItem(i)).getName().contains("皇帝列表"));
        }
        TextView first = (TextView) grid.getAdapter().getView(0, null, grid);
        assertEquals("贞观之治", first.getText().toString());

        openEvent(dynasty, 0);
        // The handed-over event keeps the id from its JSON, which is 302 for the first event of
        // 唐朝.
        assertEquals(Long.valueOf(302), GlobalDataManager.getInstance().getDynastyEventBean().getId());

        // The home (up) item must finish the dynasty screen.
        shadowOf(dynasty).clickMenuItem(android.R.id.home);
        assertTrue(dynasty.isFinishing());
    }

    @Test
    public void eventScreenShowsTheEventAndItsSavedCollectFlag() throws Exception {
        Main3Activity main = Robolectric.buildActivity(Main3Activity.class).setup().get();
        EventActivity event = openEvent(openDynasty(main, 0), 0);
        assertEquals("秦灭六国", ((TextView) event.findViewById(R.id.activity_event_title)).getText().toString());
        assertTrue(((TextView) event.findViewById(R.id.event_des)).getText().toString().contains("统一中国"));
        ImageView image = event.findViewById(R.id.activity_event_image);
        // Glide loads the picture off the main thread, so the test polls until the drawable
        // arrives.
        Screens.idleUntil(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
        // An event that has never been saved starts with the uncollected icon.
        assertEquals(R.drawable.icon_un_collect, collectIcon(event));

        collectItem(event).performClick();
        assertEquals(R.drawable.icon_collect, collectIcon(event));
        // The click saves the event under its JSON id 102 with collect set to 1.
        assertEquals(1, DynastyEventBean.findById(DynastyEventBean.class, 102L).getCollect());

        // The grid hands over the asset copy (collect 0); the saved row replaces it.
        EventActivity again = openEvent(openDynasty(main, 0), 0);
        assertEquals(R.drawable.icon_collect, collectIcon(again));
        // Clicking again keeps the row and sets collect back to 0 rather than deleting it. The
        // second save updates the same id, so the table holds one row.
        collectItem(again).performClick();
        assertEquals(R.drawable.icon_un_collect, collectIcon(again));
        assertEquals(0, DynastyEventBean.findById(DynastyEventBean.class, 102L).getCollect());
        assertEquals(1, DynastyEventBean.count(DynastyEventBean.class));
    }

    @Test
    public void dynastyAndEventScreensComeBackAfterTheProcessIsKilled() {
        Main3Activity main = Robolectric.buildActivity(Main3Activity.class).setup().get();
        Screens.tap(main.findViewById(R.id.home_grid_view), 1);
        ActivityController<DynastyDesActivity> dynasty = Screens.next(main, DynastyDesActivity.class);
        Screens.tap(dynasty.get().findViewById(R.id.activity_dynasty_des_grid_view), 0);
        ActivityController<EventActivity> event = Screens.next(dynasty.get(), EventActivity.class);

        // restore saves the screen's state, clears both GlobalDataManager fields and rebuilds the
        // screen. The titles and counts checked here must therefore come from the saved state or
        // the intent, not from the global data.
        EventActivity restoredEvent = Screens.restore(event);
        assertEquals("张骞出使西域", ((TextView) restoredEvent.findViewById(R.id.activity_event_title)).getText().toString());
        DynastyDesActivity restoredDynasty = Screens.restore(dynasty);
        assertEquals("汉朝", restoredDynasty.getSupportActionBar().getTitle().toString());
        assertEquals(3, ((GridView) restoredDynasty.findViewById(R.id.activity_dynasty_des_grid_view)).getAdapter().getCount());
    }

    @Test
    public void collectTabFromTheLauncherListsWhatIsCollectedEachTimeItComesBack() {
        // The collect tab is checked on this controller, because its pause and resume are what
        // refresh the list.
        ActivityController<Main3Activity> mainScreen = Screens.launch();
        Main3Activity main = mainScreen.get();

        // These collect the second event of the first dynasty and the third event of the fourth
        // dynasty.
        collectItem(openEvent(openDynasty(main, 0), 1)).performClick();
        collectItem(openEvent(openDynasty(main, 3), 2)).performClick();
        // The list is expected to show both saves only after this pause and resume.
        mainScreen.pause().resume();
        ListView list = main.findViewById(R.id.collect_list);
        assertEquals(2, list.getAdapter().getCount());

        Screens.tap(list, 0);
        EventActivity fromTab = Screens.next(main, EventActivity.class).get();
        // The event opened from the tab was collected, so this click uncollects it.
        collectItem(fromTab).performClick();
        mainScreen.pause().resume();

        // One row is left, 靖康之变, after the first row was tapped and uncollected.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("靖康之变", ((TextView) row.findViewById(R.id.list_item_collect_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.list_item_collect_content)).getText().toString().contains("北宋灭亡"));
    }
}
