// Stand-in for App Inventor's Form: the Activity behind a screen, which shows its components one
// under another and runs the screen's $define when it is created.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A screen: a vertical column of component views, with the screen's designer properties.
 */
public abstract class Form extends Activity {
    private LinearLayout layout;

    /** Sets a vertical LinearLayout as the content, then builds the screen with $define. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
    }

    /** Creates the screen's components and applies its designer settings. */
    public abstract void $define();

    /**
     * Runs the handler of eventName for component, registered under componentName; returns
     * whether it ran.
     */
    public abstract boolean dispatchEvent(Component component, String componentName, String eventName,
            Object[] args);

    /** Adds a component's view under the ones added before it. */
    public void $add(View view) {
        layout.addView(view);
    }

    /** Sets the screen's title. */
    public void Title(String title) {
        setTitle(title);
    }

    /** Sets the screen's background colour (ARGB). */
    public void BackgroundColor(int argb) {
        layout.setBackgroundColor(argb);
    }

    /** Aligns the components horizontally: 1 left, 2 right, 3 center. */
    public void AlignHorizontal(int alignment) {
        layout.setGravity(alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT);
    }

    /** Locks the screen to "portrait" or "landscape"; any other value leaves it unspecified. */
    public void ScreenOrientation(String orientation) {
        // Only portrait and landscape are told apart here; App Inventor's Form also accepts values
        // such as "sensor" and "user", which this stub leaves unspecified.
        setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }
}
