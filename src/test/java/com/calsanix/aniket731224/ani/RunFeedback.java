/*
 * Drives the screen from system properties and prints a readable report of what it shows and what
 * it did, read from Robolectric shadows without any assertions.
 */
package com.calsanix.aniket731224.ani;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.google.appinventor.components.runtime.TextComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the feedback screen (no Surefire pattern matches this name, so only -Dtest=RunFeedback
 * runs it): types -Dtype into TextBox1, clicks the -Dclick buttons in order, and prints the
 * screen and what it did.
 */
@RunWith(RobolectricTestRunner.class)
public class RunFeedback {
    /** Runs the screen as the properties say and prints the result. */
    @Test
    public void run() throws Exception {
        feedback screen = Robolectric.setupActivity(feedback.class);
        // The empty default leaves the box empty, so Send then gives the alert and does not share.
        screen.TextBox1.view.setText(System.getProperty("type", ""));
        // Splits -Dclick on commas, skipping blank entries and trimming names, so "Button1,
        // Button2" clicks Button1 and then Button2; a name that is not a public field of feedback
        // fails the run with NoSuchFieldException.
        for (String name : System.getProperty("click", "").split(",")) {
            if (!name.isBlank()) {
                ((TextComponent) feedback.class.getField(name.trim()).get(screen)).view.performClick();
            }
        }
        // Runs any work posted to the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen: " + screen.getTitle());
        for (String name : new String[] {"Label1", "Label2", "TextBox1", "Button1", "Button2"}) {
            TextComponent component = (TextComponent) feedback.class.getField(name).get(screen);
            System.out.println(name + ": \"" + component.Text() + "\""
                    + (component.view.getHint() == null ? "" : " hint \"" + component.view.getHint() + "\""));
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
        }
        // Reads only the first started activity; for Send this is the chooser, whose EXTRA_INTENT
        // holds the shared text.
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started != null) {
            Intent shared = started.getParcelableExtra(Intent.EXTRA_INTENT);
            System.out.println("Started: " + started.getAction() + " " + (shared == null ? "" : shared.getAction()
                    + " \"" + shared.getStringExtra(Intent.EXTRA_TEXT) + "\""));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only the screen's own log and the ad log are printed.
            if (item.tag.equals("YAIL") || item.tag.equals("AdMobInterstitial")) {
                System.out.println("Log " + item.tag + ": " + item.msg);
            }
        }
        System.out.println("Finishing: " + screen.isFinishing());
    }
}
