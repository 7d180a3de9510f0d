/*
 * Opens every page of BOOK in turn and drives it by clicking its narration and arrow buttons. The
 * listener installed before each test appends the shadow of every new MediaPlayer to created. The
 * tests find the player that a click made by its position at the end of that list, then check
 * which raw clip it was built from and its state. The arrow tests also check which activity the
 * tap asked to start.
 */
package com.calbera.coco1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.util.ArrayList;
import java.util.List;

/** Narration and page turning on every page, in the book's order. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /** Each page with its English and Chinese clip; next is the following row, prev the one before. */
    private static final Object[][] BOOK = {
        {MainActivity.class, R.raw.english, R.raw.chinese},
        {Page1Activity.class, R.raw.page1, R.raw.page1cn},
        {Page2Activity.class, R.raw.uptownfarm, R.raw.uptownfarmcn},
        {Page3Activity.class, R.raw.page3, R.raw.page3cn},
        {Page3aActivity.class, R.raw.page3a, R.raw.page3acn},
        {Page4Activity.class, R.raw.page4, R.raw.page4cn},
        {Page4aActivity.class, R.raw.page4a, R.raw.page4acn},
        {Page4bActivity.class, R.raw.page4b, R.raw.page4bcn},
        {Page4baActivity.class, R.raw.page4ba, R.raw.page4bacn},
        {Page5Activity.class, R.raw.page5, R.raw.page5cn},
        {Page5aActivity.class, R.raw.page5a, R.raw.page5acn},
        {Page6Activity.class, R.raw.page6, R.raw.page6cn},
        {Page6aActivity.class, R.raw.page6a, R.raw.page6acn},
        {Page7Activity.class, R.raw.page7, R.raw.page7cn},
        {Page7aActivity.class, R.raw.page7a, R.raw.page7acn},
        {Page8Activity.class, R.raw.page8, R.raw.page8cv},
        {Page8aActivity.class, R.raw.page8a, R.raw.page8acn},
    };

    /**
     * Entries are in creation order. JUnit builds a new test instance for each test method, so
     * each test starts with an empty list.
     */
    private final List<ShadowMediaPlayer> created = new ArrayList<>();

    @Before
    public void recordPlayers() {
        // ShadowMediaPlayer accepts a data source only when it has media info for it; every source
        // here gets a 1000 ms clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(shadow));
    }

    /**
     * The row index is the page number, and column 0 holds the activity class.
     */
    private static Class<? extends Activity> activityOf(int page) {
        return ((Class<?>) BOOK[page][0]).asSubclass(Activity.class);
    }

    private static Activity open(int page) {
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // its buttons are ready to click.
        return Robolectric.buildActivity(activityOf(page)).setup().get();
    }

    /** Taps the button twice and returns the player that the first tap made. */
    private ShadowMediaPlayer tapTwice(Activity activity, int button, String page) {
        // The first click must create a player, which is then the last entry in created.
        activity.findViewById(button).performClick();
        ShadowMediaPlayer player = created.get(created.size() - 1);
        int made = created.size();
        activity.findViewById(button).performClick();
        // The unchanged size shows the second click made no new player, and the state check shows
        // the first player is still started.
        assertEquals(page + ": the second tap reuses the player", made, created.size());
        assertEquals(page, State.STARTED, player.getState());
        return player;
    }

    @Test
    public void narrationButtonsPlayThePagesOwnClips() {
        for (int page = 0; page < BOOK.length; page++) {
            String name = activityOf(page).getSimpleName();
            Activity activity = open(page);
            assertEquals(name + " English", BOOK[page][1],
                    tapTwice(activity, R.id.eng1, name).getSourceResId());
            assertEquals(name + " Chinese", BOOK[page][2],
                    tapTwice(activity, R.id.chi1, name).getSourceResId());
        }
    }

    @Test
    public void arrowsStopNarrationPlayTheTurnAndOpenTheNeighbour() {
        for (int page = 0; page < BOOK.length; page++) {
            // Next from the last row wraps to row 0: with 17 rows, page 16 expects (16 + 1) % 17 =
            // 0, which is MainActivity. Prev from page 0 gives -1 and is skipped.
            int[][] arrows = {{R.id.next, (page + 1) % BOOK.length}, {R.id.prev, page - 1}};
            for (int[] arrow : arrows) {
                if (arrow[1] < 0) {
                    continue; // MainActivity has no prev
                }
                String name = activityOf(page).getSimpleName()
                        + (arrow[0] == R.id.next ? " next" : " prev");
                // Each arrow gets a fresh activity, so the players checked below come only from
                // this pass.
                Activity activity = open(page);
                activity.findViewById(R.id.eng1).performClick();
                activity.findViewById(R.id.chi1).performClick();
                // The English click ran first, so its player is second to last and the Chinese
                // player is last.
                ShadowMediaPlayer english = created.get(created.size() - 2);
                ShadowMediaPlayer chinese = created.get(created.size() - 1);

                activity.findViewById(arrow[0]).performClick();

                // END is the state ShadowMediaPlayer reaches after release(), so both narration
                // players must have been released by the arrow click.
                assertEquals(name, State.END, english.getState());
                assertEquals(name, State.END, chinese.getState());
                // The turn sound is created after the narration is stopped, so it is now the
                // newest player.
                ShadowMediaPlayer turn = created.get(created.size() - 1);
                assertEquals(name, R.raw.space, turn.getSourceResId());
                assertEquals(name, State.STARTED, turn.getState());
                // Robolectric does not launch the started activity; getNextStartedActivity returns
                // the intent that the arrow passed to startActivity.
                assertEquals(name, activityOf(arrow[1]).getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void leavingAPageStopsAndReleasesItsPlayers() {
        for (int page = 0; page < BOOK.length; page++) {
            String name = activityOf(page).getSimpleName();
            // The controller is kept so that the activity can be driven through pause, stop and
            // destroy after the back press.
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(activityOf(page)).setup();
            Activity activity = controller.get();
            // The next click plays the turn sound, so this page makes exactly three players: turn,
            // English and Chinese.
            activity.findViewById(R.id.next).performClick();
            activity.findViewById(R.id.eng1).performClick();
            activity.findViewById(R.id.chi1).performClick();

            activity.onBackPressed();
            controller.pause().stop().destroy();

            // An exact count of 3 also proves that setup created no player of its own.
            assertEquals(name, 3, created.size());
            for (ShadowMediaPlayer player : created) {
                assertEquals(name, State.END, player.getState());
            }
            // created outlives the loop, so it is cleared here to keep each page's count to its
            // own players.
            created.clear();
        }
    }
}
