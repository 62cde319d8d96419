/*
 * Starts the app under Robolectric, follows the taps named in the tap system property, and prints
 * the visible view tree, new dialogs and the latest toast after each step. A tap that starts an
 * activity of the app replaces the current activity with a newly built one, so later taps act on
 * that screen.
 */
package com.valberex.talking.cstomcartoon.ltd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.valberex.talking.cstomcartoon.ltd.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts the app under Robolectric and prints what the screen shows. Not a test: run it with
 * mvn -q test -Dtest=ShowApp [-Dtap=Video2,row1]. Each name in tap is a view id to click, or rowN,
 * the list row at position N; the screen is printed again after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShowApp {

    /**
     * Dialogs already printed are remembered across steps, so each shown dialog is printed only
     * once.
     */
    private static final Set<Dialog> printedDialogs = new HashSet<>();

    @Test
    public void show() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print("start", activity);
        // With no property, split gives one empty name, so the loop clicks nothing but still
        // prints the screen once more.
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (tap.startsWith("row")) {
                RecyclerView rows = activity.findViewById(R.id.recyclerView);
                // For example, "row1" parses position 1 and clicks that holder's item view, which
                // is null if the row is not laid out.
                rows.findViewHolderForAdapterPosition(Integer.parseInt(tap.substring(3))).itemView.performClick();
            } else if (!tap.isEmpty()) {
                // getIdentifier turns a name such as Video2 into its R.id value in the app's
                // package.
                activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName())).performClick();
            }
            Intent started = shadowOf(activity).getNextStartedActivity();
            // An intent with a component targets an activity of the app and is followed. One
            // without a component, such as a view action for a web address, is only printed.
            if (started != null && started.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            } else if (started != null) {
                System.out.println("opens " + started.getAction() + " " + started.getDataString());
            }
            print("after tap " + tap, activity);
        }
    }

    private static void print(String step, Activity activity) throws InterruptedException {
        // The 50 rounds of 20 ms give about one second of background work, idling queued
        // main-thread tasks after each.
        for (int wait = 0; wait < 50; wait++) { // lets Glide and the ads finish
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + step + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && printedDialogs.add(dialog)) {
                System.out.println("dialog shown:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Invisible views are skipped along with their whole subtree. Subclasses of TextView such as
     * buttons print their text under their own class name. Images print only once a drawable is
     * set, and only plain ViewGroups are descended into.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + "[image]");
        } else if (view instanceof VideoView) {
            System.out.println(indent + "[video] " + shadowOf((VideoView) view).getVideoURIString() + (((VideoView) view).isPlaying() ? " playing" : ""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
