// Stand-in for App Inventor's EventDispatcher: hands a component's event to its screen under each
// name that the screen registered for that event.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps, for each screen, the component names and events it handles, and delivers events to it.
 */
public final class EventDispatcher {
    private static final Map<Form, List<String[]>> REGISTERED = new WeakHashMap<>();

    private EventDispatcher() {
    }

    /** Registers that form handles eventName of the component named componentName. */
    public static void registerEventForDelegation(Form form, String componentName, String eventName) {
        REGISTERED.computeIfAbsent(form, f -> new ArrayList<>()).add(new String[] {componentName, eventName});
    }

    /**
     * Asks the component's screen to handle eventName under each name registered for it; returns
     * whether a handler ran.
     */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        boolean handled = false;
        // No canDispatchEvent check here, unlike App Inventor, whose Form holds back events until
        // the screen has initialized.
        for (String[] registered : REGISTERED.getOrDefault(component.form, List.of())) {
            if (registered[1].equals(eventName)) {
                handled |= component.form.dispatchEvent(component, registered[0], eventName, args);
            }
        }
        return handled;
    }
}
