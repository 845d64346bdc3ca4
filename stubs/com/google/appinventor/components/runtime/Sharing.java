// Stand-in for App Inventor's Sharing: hands text to another app.
package com.google.appinventor.components.runtime;

import android.content.Intent;

/**
 * Shares text through the apps that take it.
 */
public class Sharing extends Component {
    /** Makes a sharing component of the screen container. */
    public Sharing(Form container) {
        super(container);
    }

    /** Starts a chooser of the apps that take message as plain text (ACTION_SEND, EXTRA_TEXT). */
    public void ShareMessage(String message) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        form.startActivity(Intent.createChooser(send, null));
    }
}
