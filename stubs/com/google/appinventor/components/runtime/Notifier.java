// Stand-in for App Inventor's Notifier: shows messages to the user.
package com.google.appinventor.components.runtime;

/**
 * Shows short messages on the screen.
 */
public class Notifier extends Component {
    /** Makes a notifier of the screen container. */
    public Notifier(Form container) {
        super(container);
    }
}
