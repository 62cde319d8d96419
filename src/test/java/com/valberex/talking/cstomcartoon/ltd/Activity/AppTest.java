/*
 * Robolectric tests that drive the whole app from MainActivity. Each test starts a fresh activity
 * with start() and clicks views with tap(). After every click, shown() idles the main looper so
 * that committed fragment transactions and posted ad callbacks run before the test reads the
 * fragment in fragment_container. The row helpers look up view holders of that fragment's
 * recyclerView by adapter position. The expected titles and counts come from the videos.json
 * asset, which holds six items under each list key.
 */
package com.valberex.talking.cstomcartoon.ltd.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdsManager;
import com.valberex.talking.cstomcartoon.ltd.Adapters.TomRaceAdapter;
import com.valberex.talking.cstomcartoon.ltd.Adapters.UnifiedFbHolder;
import com.valberex.talking.cstomcartoon.ltd.Fragment.MainFragment;
import com.valberex.talking.cstomcartoon.ltd.Fragment.Video2Fragment;
import com.valberex.talking.cstomcartoon.ltd.Models.TomRaceData;
import com.valberex.talking.cstomcartoon.ltd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The 2000dp screen height lets the list lay out every row a test reads, since
 * findViewHolderForAdapterPosition gives null for rows that are not laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AppTest {

    /**
     * These must match the keys MainActivity passes to putSerializable, because the test reads the
     * home fragment's arguments by these names.
     */
    private static final String[] KEYS = {"NewVdoData", "SuperHeroData", "TomGangData", "TomRaceData"};

    /**
     * setup() runs the activity through create, start and resume, but the fragment transaction
     * that onCreate commits may still wait on the main looper until shown() idles it.
     */
    private static AppCompatActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shown(AppCompatActivity activity) {
        // Idling runs everything posted so far, such as commit() transactions, ad loads and
        // interstitial callbacks, so the returned fragment reflects the last click.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Fragment tap(AppCompatActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shown(activity);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * This gives null for a position that is not laid out, and row() would then throw on itemView.
     */
    private static RecyclerView.ViewHolder holder(Fragment list, int position) {
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        return rows.findViewHolderForAdapterPosition(position);
    }

    private static View row(Fragment list, int position) {
        return holder(list, position).itemView;
    }

    @Test
    public void startShowsHomeWithTheListsFromTheDatabase() {
        Fragment home = shown(start());

        assertTrue(home instanceof MainFragment);
        // AllApp is the store card, so a visible AllApp shows that the home layout was inflated.
        assertTrue(home.getView().findViewById(R.id.AllApp).isShown());
        for (String key : KEYS) {
            assertEquals(6, ((List<?>) home.getArguments().getSerializable(key)).size());
        }
        TomRaceData first = (TomRaceData) ((List<?>) home.getArguments().getSerializable("TomRaceData")).get(0);
        assertEquals("Tom Race Desert Rally", first.getTitle());
    }

    @Test
    public void storeCardOpensTheDeveloperPage() {
        AppCompatActivity activity = start();
        activity.findViewById(R.id.AllApp).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", intent.getDataString());
    }

    @Test
    public void unreadableDatabaseStillOpensHomeWithToast() {
        // The database name is a static field shared by every test in the JVM, so finally restores
        // it even when an assertion fails.
        MainActivity.database = "missing.json";
        try {
            assertTrue(shown(start()) instanceof MainFragment);
            // The expected text is the message the home screen shows when it gets no list
            // arguments, which is the case when the file cannot be opened.
            assertEquals("An problem to get database", ShadowToast.getTextOfLatestToast());
        } finally {
            MainActivity.database = "videos.json";
        }
    }

    @Test
    public void eachCardOpensItsListWithAdsAndInterstitial() throws InterruptedException {
        int[] cards = {R.id.Video1, R.id.Video2, R.id.Video3, R.id.Video4};
        String[] titles = {"All New Videos", "Tom Race Videos", "Super Hero Videos", "Tom Gang Videos"};
        String[] firstItems = {"Talking Tom Sings", "Tom Race Desert Rally", "Super Tom Saves the Day", "Tom Gang Picnic"};
        // Each card gets a new activity, so the latest dialog and the ad numbering start over for
        // every iteration.
        for (int i = 0; i < cards.length; i++) {
            AppCompatActivity activity = start();
            Fragment list = tap(activity, cards[i]);

            assertEquals(titles[i], text(list.getView(), R.id.titleTxt));
            assertEquals(firstItems[i], text(row(list, 0), R.id.textTitleHorizontal));
            ImageView thumb = row(list, 0).findViewById(R.id.ivThumb);
            // Glide sets the thumbnail asynchronously, so the loop polls up to 100 times at 20 ms,
            // about two seconds, idling the looper between checks.
            for (int wait = 0; wait < 100 && thumb.getDrawable() == null; wait++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(thumb.getDrawable());
            // Position 4 is expected to hold the first ad row, and its title is the first ad that
            // the list's manager hands out.
            UnifiedFbHolder ad = (UnifiedFbHolder) holder(list, 4);
            assertEquals(View.VISIBLE, ad.layoutAll.getVisibility());
            assertEquals("NATIVE_ADS_PLACEMENT ad 1", ad.tvAdTitle.getText().toString());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void backButtonBringsBackHomeWithAllLists() {
        AppCompatActivity activity = start();
        tap(activity, R.id.Video1);

        assertTrue(tap(activity, R.id.backButton) instanceof MainFragment);
        // Opening Video4 after returning home shows that the lists still reach the list screens
        // after a back-button round trip.
        assertEquals("Tom Gang Picnic", text(row(tap(activity, R.id.Video4), 0), R.id.textTitleHorizontal));
    }

    @Test
    public void systemBackAfterVideo2BackButtonReturnsToTheList() {
        AppCompatActivity activity = start();
        tap(activity, R.id.Video2);
        tap(activity, R.id.backButton);

        // System back must undo the back button's own transaction, which returns to Video2Fragment
        // with a single fragment attached, not a stacked copy.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shown(activity) instanceof Video2Fragment);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void leavingVideo2BeforeItsInterstitialLoadsShowsNoInterstitial() {
        AppCompatActivity activity = start();
        activity.findViewById(R.id.Video2).performClick();
        // executePendingTransactions is used here instead of shown() so that the looper is not
        // idled, and the interstitial's posted onAdLoaded stays pending while the test leaves the
        // screen.
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.findViewById(R.id.backButton).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();

        // Idling now runs whatever the list screen left queued, and no dialog may appear from it.
        shown(activity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappedRowOpensThePlayerWithItsTitleAndAddress() {
        AppCompatActivity activity = start();
        Fragment list = tap(activity, R.id.Video3);
        int[] positions = {0, 1, 5};
        // The list rows and the database items are offset by the ad row: position 5 shows item 5
        // because position 4 is an ad, while positions 0 and 1 show items 1 and 2.
        int[] items = {1, 2, 5};
        String[] titles = {"Super Tom Saves the Day", "Captain Cat Flies", "Robot Hero Battle"};
        for (int i = 0; i < positions.length; i++) {
            assertEquals(titles[i], text(row(list, positions[i]), R.id.textTitleHorizontal));
            row(list, positions[i]).performClick();

            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The started intent becomes the player's launch intent, so its title and address
            // extras come from the tapped row.
            AppCompatActivity player = Robolectric.buildActivity(Activity_VideoPlayer.class, intent).setup().get();
            assertEquals(titles[i], text(player.getWindow().getDecorView(), R.id.videoTitle));
            VideoView video = player.findViewById(R.id.videoView);
            // The address ends in the item's number from the items array, which ties the row
            // position to the database entry.
            assertEquals("https://videos.example/hero/" + items[i] + ".mp4", shadowOf(video).getVideoURIString());
            assertTrue(video.isPlaying());
        }
    }

    @Test
    public void reboundAdRowsKeepTheirOwnCachedAd() {
        AppCompatActivity activity = start();
        // The manager is built with 4 ads, and the idle runs the posted load, so nextNativeAd
        // returns ads in turn instead of null.
        NativeAdsManager ads = new NativeAdsManager(activity, "P", 4);
        ads.loadAds();
        shadowOf(Looper.getMainLooper()).idle();
        TomRaceAdapter adapter = new TomRaceAdapter(activity, new ArrayList<>(), ads);
        FrameLayout parent = new FrameLayout(activity);

        // Each position is bound twice on fresh holders. The manager hands out ads round robin, so
        // a third nextNativeAd call would give "P ad 3". Getting "P ad 1" back for position 4
        // shows that the adapter keeps each position's ad rather than asking the manager on every
        // bind.
        int[] positions = {4, 8, 4, 8};
        String[] expected = {"P ad 1", "P ad 2", "P ad 1", "P ad 2"};
        for (int i = 0; i < positions.length; i++) {
            UnifiedFbHolder holder = (UnifiedFbHolder) adapter.onCreateViewHolder(parent, adapter.getItemViewType(positions[i]));
            adapter.onBindViewHolder(holder, positions[i]);
            assertEquals(expected[i], holder.tvAdTitle.getText().toString());
        }
    }
}
