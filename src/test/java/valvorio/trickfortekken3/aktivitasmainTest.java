/*
 * Robolectric tests for the manifest's launcher activity, an aktivitasmain menu. Each of ten
 * buttons opens one of five tips screens and plays a click sound, a further button opens a store
 * search, back asks before exiting, and the interstitial is shown only while it is loaded. Every
 * activity must be built through launch(), since it registers the sound with ShadowMediaPlayer and
 * collects each created player into players in creation order. The ad classes come from the stubs,
 * so the interstitial loads inside loadAd and the StartApp ad arrives only when the main looper
 * idles.
 */
package valvorio.trickfortekken3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class aktivitasmainTest {

    /** The menu's buttons, in the order the activity makes their players. */
    private static final int[] BUTTONS = {R.id.buttonimg1, R.id.button, R.id.buttonimg2, R.id.button2,
            R.id.buttonimg3, R.id.button3, R.id.buttonimg4, R.id.button4, R.id.buttonimg5, R.id.button5};
    /**
     * Buttons come in pairs: BUTTONS[i] opens SCREENS[i / 2], so buttonimg3 and button3 (i = 4 and
     * 5) both open telu, and TIPS[k] is the text that SCREENS[k] shows.
     */
    private static final Class<?>[] SCREENS = {siji.class, loro.class, telu.class, papat.class, lima.class};
    private static final int[] TIPS = {R.string.siji, R.string.loro, R.string.telu, R.string.papat, R.string.lima};

    /**
     * Filled by the create listener in launch; players.get(i) belongs to BUTTONS[i], and index 10,
     * one past the buttons, belongs to buttonlebih.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    /** The manifest's launcher activity, with the click sound known to the host's media shadow. */
    private ActivityController<? extends Activity> launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Without media info for this resource URI, ShadowMediaPlayer rejects the data source, so
        // the activity's players would not be made.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + app.getPackageName() + "/" + R.raw.soundtips), new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so the test follows whichever activity the
        // manifest marks as launcher.
        return Robolectric.buildActivity(
                Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start);
    }

    private static InterstitialAd interstitial(Activity menu) {
        // The private field is read by reflection, so renaming it in the activity breaks these
        // tests.
        return ReflectionHelpers.getField(menu, "mInterstitialAd");
    }

    private static Intent click(Activity menu, int id) {
        menu.findViewById(id).performClick();
        // Each call takes the started intent off the queue and gives null if the click started
        // nothing, so a later click never sees an earlier intent.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void start() throws Exception {
        Activity menu = launch().setup().get();
        assertTrue(menu instanceof aktivitasmain);
        assertNotNull(menu.findViewById(R.id.buttonlebih));
        // The stub AdView gets a background only in loadAd, so this shows the banner was loaded.
        assertNotNull(menu.findViewById(R.id.adView).getBackground());
        assertTrue(interstitial(menu).isLoaded());
    }

    @Test
    public void eachButtonOpensItsTipsScreenWithTheSound() throws Exception {
        ActivityController<? extends Activity> controller = launch().setup();
        Activity menu = controller.get();
        for (int i = 0; i < BUTTONS.length; i++) {
            Intent opened = click(menu, BUTTONS[i]);
            assertEquals(SCREENS[i / 2].getName(), opened.getComponent().getClassName());
            assertTrue(players.get(i).isPlaying());
            Activity screen = Robolectric.buildActivity(SCREENS[i / 2].asSubclass(Activity.class), opened).setup().get();
            ViewGroup content = screen.findViewById(android.R.id.content);
            // The tips screen sets a bare TextView as its content, so that view is the content
            // frame's first child.
            assertEquals(menu.getString(TIPS[i / 2]), ((TextView) content.getChildAt(0)).getText().toString());
        }
        // After destroy, every player, including buttonlebih's, must be in END, the state
        // release() leaves.
        controller.destroy();
        for (MediaPlayer player : players) {
            assertEquals("released", ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void moreAppsOpensTheStoreSearch() throws Exception {
        Activity menu = launch().setup().get();
        Intent store = click(menu, R.id.buttonlebih);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:Sample Apps", store.getDataString());
        assertTrue(players.get(BUTTONS.length).isPlaying());
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        Activity menu = launch().setup().get();
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shown = Shadow.extract(dialog);
        assertEquals("Exit!", shown.getTitle());
        assertEquals("Are you sure you want to exit?", shown.getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks are delivered through the main looper, so it must idle before the
        // dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
        assertFalse("the ready ad is shown", interstitial(menu).isLoaded());
    }

    @Test
    public void interstitialIsShownOnlyWhenLoaded() throws Exception {
        // The activity is only created here, so the listener below is in place before start and
        // resume and records what they trigger.
        ActivityController<? extends Activity> controller = launch().create();
        final List<String> events = new ArrayList<>();
        interstitial(controller.get()).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdClosed() {
                events.add("shown");
            }
        });
        controller.start().resume();
        // Runs the StartApp ad's posted delivery.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a StartApp ad asks for the next interstitial", "[loaded]", events.toString());
        assertFalse("the StartApp ad is shown", ReflectionHelpers.<Boolean>getField(
                ReflectionHelpers.getField(controller.get(), "startAppAd"), "received"));

        Activity menu = controller.get();
        events.clear();
        // The first click uses up the loaded interstitial, which the stub reports as onAdClosed;
        // the second click finds none loaded yet still opens loro.
        assertEquals(loro.class.getName(), click(menu, R.id.button2).getComponent().getClassName());
        assertEquals("[shown]", events.toString());
        assertEquals(loro.class.getName(), click(menu, R.id.button2).getComponent().getClassName());
        assertEquals("none loaded, none shown", "[shown]", events.toString());
    }
}
