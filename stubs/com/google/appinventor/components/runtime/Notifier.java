// Stand-in for App Inventor's Notifier: shows messages to the user.
package com.google.appinventor.components.runtime;

import android.widget.Toast;

/**
 * Shows short messages on the screen.
 */
public class Notifier extends Component {
    /** Makes a notifier of the screen container. */
    public Notifier(Form container) {
        super(container);
    }

    /** Shows message as a Toast. */
    public void ShowAlert(String message) {
        Toast.makeText(form, message, Toast.LENGTH_SHORT).show();
    }
}
