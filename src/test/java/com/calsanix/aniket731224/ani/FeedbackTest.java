/*
 * Starts the screen under Robolectric and checks it through its public fields, its environment
 * procedures and Android shadows: the designer settings, lookups through the frame, the order of
 * registrations during $define, refused dispatches, error reporting and the three handlers. The
 * thunks body supplies ModuleMethods whose runs are recorded in ran, so tests can see which
 * registered procedures ran and in what order.
 */
package com.calsanix.aniket731224.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the feedback screen, run as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /** The selectors of the thunks below that ran, in order. */
    private final List<Integer> ran = new ArrayList<>();

    /** Thunks for the tests: selector 0 throws "handler failed", any other records itself and returns "ran N". */
    private final ModuleBody thunks = new ModuleBody() {
        @Override
        public int match0(ModuleMethod proc, CallContext context) {
            return 0;
        }

        @Override
        public Object apply0(ModuleMethod method) {
            // Throws before recording, so a failing handler never appears in ran.
            if (method.selector == 0) {
                throw new IllegalStateException("handler failed");
            }
            ran.add(method.selector);
            // The non-null result lets dispatchEvent count the call as handled.
            return "ran " + method.selector;
        }
    };

    private static Symbol symbol(String name) {
        return Symbol.valueOf(name);
    }

    @Test
    public void opensWithComponentsAndDesignerSettings() {
        feedback screen = Robolectric.setupActivity(feedback.class);
        assertEquals("Feedback", screen.getTitle());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals("Send us your feedback", screen.Label1.Text());
        assertEquals(Typeface.BOLD, screen.Label1.view.getTypeface().getStyle());
        assertEquals("Write your feedback here", screen.TextBox1.view.getHint());
        assertEquals(300, screen.TextBox1.view.getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.Button1.view.getLayoutParams().width);
        assertEquals("Send", screen.Button1.Text());
        assertEquals("Back", screen.Button2.Text());
        assertSame(screen.TextBox1, screen.lookupInFormEnvironment(symbol("TextBox1")));
        assertSame(screen, screen.lookupInFormEnvironment(symbol("feedback")));
    }

    @Test
    public void environmentProceduresThroughTheFrame() throws Throwable {
        feedback screen = Robolectric.setupActivity(feedback.class);
        // The fields are applied like Scheme procedures, so these calls go through the frame's
        // selectors and not straight to the Java methods.
        screen.add$Mnto$Mnform$Mnenvironment.applyN(new Object[] {symbol("x"), 7});
        assertEquals(7, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(new Object[] {symbol("x")}));
        assertEquals(7, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(new Object[] {symbol("x"), 0}));
        assertEquals(0, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(new Object[] {symbol("y"), 0}));
        // With one argument an unbound name gives false; a second argument replaces that default,
        // as the 0 in the line before shows.
        assertEquals(false, screen.lookup$Mnin$Mnform$Mnenvironment.applyN(new Object[] {symbol("y")}));
        assertEquals(true, screen.is$Mnbound$Mnin$Mnform$Mnenvironment$Qu.applyN(new Object[] {symbol("x")}));
        assertEquals(false, screen.is$Mnbound$Mnin$Mnform$Mnenvironment$Qu.applyN(new Object[] {symbol("y")}));
        screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(new Object[] {symbol("g"), "v"});
        assertEquals("v", screen.global$Mnvar$Mnenvironment.get(symbol("g")));
        // A global lands only in its own map.
        assertFalse(screen.form$Mnenvironment.containsKey(symbol("g")));
    }

    @Test
    public void registrationBeforeDefineIsActedOn() throws Throwable {
        ActivityController<feedback> controller = Robolectric.buildActivity(feedback.class);
        // buildActivity constructs the screen without running onCreate, so $define has not run yet
        // and these registrations join the constructor's.
        feedback screen = controller.get();
        screen.add$Mnto$Mnglobal$Mnvars.applyN(new Object[] {symbol("g"), new ModuleMethod(thunks, 1)});
        screen.addToFormDoAfterCreation.applyN(new Object[] {new ModuleMethod(thunks, 2)});
        screen.add$Mnto$Mnevents.applyN(new Object[] {symbol("Label1"), symbol("Tap")});
        screen.add$Mnto$Mnform$Mnenvironment.applyN(new Object[] {symbol("Label1$Tap"), new ModuleMethod(thunks, 3)});
        // Registering only records entries; nothing runs before setup.
        assertTrue(ran.isEmpty());

        // setup creates the activity, and Form.onCreate then runs $define.
        controller.setup();
        assertEquals("ran 1", screen.global$Mnvar$Mnenvironment.get(symbol("g")));
        // 1 comes before 2 because $define sets global vars before it runs the do-after-creation
        // thunks.
        assertEquals(List.of(1, 2), ran);
        // $define bound Label1 to screen.Label1, so the identity check passes and thunk 3 runs.
        assertTrue(EventDispatcher.dispatchEvent(screen.Label1, "Tap"));
        assertEquals(List.of(1, 2, 3), ran);
    }

    @Test
    public void throwingHandlerIsLoggedAndReported() {
        feedback screen = Robolectric.setupActivity(feedback.class);
        // put replaces the handler that the constructor bound.
        screen.addToFormEnvironment(symbol("Button1$Click"), new ModuleMethod(thunks, 0));
        // False because call returns null after the exception.
        assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "Click", new Object[0]));
        assertTrue(ShadowLog.getLogsForTag("YAIL").stream().anyMatch(item -> item.msg.contains("handler failed")));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(dialog).getTitle());
        assertEquals("handler failed", shadowOf(dialog).getMessage());
    }

    @Test
    public void dispatchRefusesUnboundNameAndOtherComponent() {
        feedback screen = Robolectric.setupActivity(feedback.class);
        screen.addToFormEnvironment(symbol("Button1$Click"), new ModuleMethod(thunks, 4));
        // Button9 is unbound, so the lookup gives false and no handler runs; in the next call,
        // Button2 is not the component bound to Button1.
        assertFalse(screen.dispatchEvent(screen.Button1, "Button9", "Click", new Object[0]));
        assertFalse(screen.dispatchEvent(screen.Button2, "Button1", "Click", new Object[0]));
        assertTrue(ran.isEmpty());
        assertTrue(screen.dispatchEvent(screen.Button1, "Button1", "Click", new Object[0]));
        assertEquals(List.of(4), ran);
    }

    @Test
    public void sendSharesTypedText() {
        feedback screen = Robolectric.setupActivity(feedback.class);
        screen.TextBox1.view.setText("The app is great");
        // performClick fires the Button listener, which dispatches Click through EventDispatcher
        // to Button1$Click.
        screen.Button1.view.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("The app is great", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sendWithEmptyOrBlankTextAlertsAndSharesNothing() {
        feedback screen = Robolectric.setupActivity(feedback.class);
        screen.Button1.view.performClick();
        // The test expects Notifier.ShowAlert to appear as a toast.
        assertEquals("Please write your feedback first.", ShadowToast.getTextOfLatestToast());
        screen.TextBox1.view.setText("   ");
        screen.Button1.view.performClick();
        // Two toasts: one for the empty box and one for the spaces.
        assertEquals(2, shadowOf(screen.getApplication()).getShownToasts().size());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void backClosesTheScreen() {
        feedback screen = Robolectric.setupActivity(feedback.class);
        screen.Button2.view.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openingLoadsAndShowsTheInterstitialAd() {
        Robolectric.setupActivity(feedback.class);
        // Exactly one entry: the ad loads once while $define runs, and its AdLoaded handler shows
        // it; the word test comes from TestMode(true).
        assertEquals(List.of("showed test interstitial ad unit ca-app-pub-3940256099942544/1033173712"),
                ShadowLog.getLogsForTag("AdMobInterstitial").stream().map(item -> item.msg).toList());
    }
}
