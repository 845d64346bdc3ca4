/*
 * Builds one App Inventor style screen from registration tables. The constructor only records
 * components, event names, handlers and designer-setting thunks. When the Form is created it calls
 * $define, which binds the screen and each new component by name in form$Mnenvironment, fills the
 * global vars, runs init thunks, registers events with EventDispatcher and then runs the designer
 * thunks, which reach the components through the static $instance. Events come back through
 * dispatchEvent, which checks that the name still names that component, finds the handler bound as
 * name$event and runs it through call, where any exception is logged and shown in a dialog. The
 * three handlers share the typed text, close the screen, or show the ad once it has loaded.
 */
package com.calsanix.aniket731224.ani;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.Sharing;
import com.google.appinventor.components.runtime.TextBox;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The feedback screen. Its constructor is the module body: it joins feedback$frame, registers the
 * components, events, handlers and designer settings, and $define builds the screen from them.
 */
public class feedback extends Form {
    /** The screen being built, which the static designer settings (lambda2 ... lambda45) act on. */
    static feedback $instance;

    /** Dispatches this module's procedures by selector. */
    final feedback$frame frame = new feedback$frame();

    /** Names bound on this screen: the form, its components and the event handlers. */
    public final HashMap<Symbol, Object> form$Mnenvironment = new HashMap<>();
    /** The screen's global variables. */
    public final HashMap<Symbol, Object> global$Mnvar$Mnenvironment = new HashMap<>();

    /** The module's procedures, named as in Scheme, each run through the frame. */
    public final ModuleMethod androidLogForm = new ModuleMethod(frame, 1);
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2);
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3);
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment$Qu = new ModuleMethod(frame, 5);
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6);
    public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(frame, 7);
    public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(frame, 8);
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9);
    public final ModuleMethod addToFormDoAfterCreation = new ModuleMethod(frame, 10);
    public final ModuleMethod sendError = new ModuleMethod(frame, 11);
    public final ModuleMethod processException = new ModuleMethod(frame, 12);
    public final ModuleMethod dispatchEvent = new ModuleMethod(frame, 13);
    public final ModuleMethod lookup$Mnhandler = new ModuleMethod(frame, 14);
    /**
     * Selector 16 is the one the constructor's loop leaves out, so building the screen never
     * queues $define to run again.
     */
    public final ModuleMethod $define = new ModuleMethod(frame, 16);

    /** The screen's components, bound by $define. */
    public Label Label1;
    public Label Label2;
    public TextBox TextBox1;
    public Button Button1;
    public Button Button2;
    public Notifier Notifier1;
    public Sharing Sharing1;
    public AdMobInterstitial AdMobInterstitial1;

    /**
     * Filled by the constructor and by any calls made before $define; $define reads them in
     * insertion order, so registrations made after it has run are not acted on.
     */
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> events = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    private final List<Object> doAfterCreation = new ArrayList<>();

    /** Joins the frame and registers what $define builds. */
    public feedback() {
        frame.$main = this;
        Symbol screen = Symbol.valueOf("feedback");
        // Every component sits in the container named feedback, which $define binds to the screen
        // itself before it creates components; false means no init thunk, so $define's thunk pass
        // skips these.
        addToComponents(screen, Label.class, Symbol.valueOf("Label1"), Boolean.FALSE);
        addToComponents(screen, Label.class, Symbol.valueOf("Label2"), Boolean.FALSE);
        addToComponents(screen, TextBox.class, Symbol.valueOf("TextBox1"), Boolean.FALSE);
        addToComponents(screen, Button.class, Symbol.valueOf("Button1"), Boolean.FALSE);
        addToComponents(screen, Button.class, Symbol.valueOf("Button2"), Boolean.FALSE);
        addToComponents(screen, Notifier.class, Symbol.valueOf("Notifier1"), Boolean.FALSE);
        addToComponents(screen, Sharing.class, Symbol.valueOf("Sharing1"), Boolean.FALSE);
        addToComponents(screen, AdMobInterstitial.class, Symbol.valueOf("AdMobInterstitial1"), Boolean.FALSE);
        // EventDispatcher delivers only the pairs registered here, and dispatchEvent then also
        // needs the matching name$event binding below.
        addToEvents(Symbol.valueOf("Button1"), Symbol.valueOf("Click"));
        addToEvents(Symbol.valueOf("Button2"), Symbol.valueOf("Click"));
        addToEvents(Symbol.valueOf("AdMobInterstitial1"), Symbol.valueOf("AdLoaded"));
        // Keys follow lookupHandler's componentName + "$" + eventName, so Button1 with Click finds
        // Button1$Click.
        addToFormEnvironment(Symbol.valueOf("Button1$Click"), new ModuleMethod(frame, 24));
        addToFormEnvironment(Symbol.valueOf("Button2$Click"), new ModuleMethod(frame, 57));
        addToFormEnvironment(Symbol.valueOf("AdMobInterstitial1$AdLoaded"), new ModuleMethod(frame, 62));
        // Queues selectors 15 to 61 in ascending order, except 16, 24 and 57, which are bound to
        // $define and the two click handlers: 47 values less 3 gives 44 thunks, as many as lambda2
        // to lambda45.
        for (int selector = 15; selector <= 61; selector++) {
            if (selector != 16 && selector != 24 && selector != 57) {
                addToFormDoAfterCreation(new ModuleMethod(frame, selector));
            }
        }
    }

    /** Logs message under the tag "YAIL". */
    public void androidLogForm(Object message) {
        // String.valueOf turns null into "null" and a Throwable into its toString, which carries
        // the exception's message; the tests look for that message in this log.
        Log.i("YAIL", String.valueOf(message));
    }

    /** Binds name to value in the form environment. */
    public void addToFormEnvironment(Symbol name, Object value) {
        form$Mnenvironment.put(name, value);
    }

    /** Returns the value bound to name, or false when it is unbound. */
    public Object lookupInFormEnvironment(Symbol name) {
        // Boolean.FALSE is Scheme's false, the value that lookupHandler and dispatchEvent get for
        // an unbound name.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /** Returns the value bound to name, or defaultValue when it is unbound. */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        // Tests containsKey rather than null, so a name bound to null gives null and not
        // defaultValue; an unbound "y" with default 0 gives 0.
        return form$Mnenvironment.containsKey(name) ? form$Mnenvironment.get(name) : defaultValue;
    }

    /** Tells whether name is bound in the form environment. */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return form$Mnenvironment.containsKey(name);
    }

    /** Binds name to value in the global-var environment. */
    public void addToGlobalVarEnvironment(Symbol name, Object value) {
        // Kept apart from form$Mnenvironment, so a global never replaces a component or handler
        // binding.
        global$Mnvar$Mnenvironment.put(name, value);
    }

    /** Registers that the screen handles eventName of the component named componentName. */
    public void addToEvents(Object componentName, Object eventName) {
        // Duplicates are kept, and $define would then register the same pair twice with
        // EventDispatcher.
        events.add(new Object[] {componentName, eventName});
    }

    /**
     * Registers a component for $define to create: its container's name, its class, its name and
     * an init thunk (a ModuleMethod, or false for none).
     */
    public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
        // $define creates components in this order and looks up each container by name, so a
        // container must be registered before the components placed in it.
        components.add(new Object[] {containerName, componentType, componentName, initThunk});
    }

    /** Registers a global variable whose value $define takes from the thunk initThunk. */
    public void addToGlobalVars(Object varName, Object initThunk) {
        globalVars.add(new Object[] {varName, initThunk});
    }

    /** Registers a thunk for $define to run once the screen is built. */
    public void addToFormDoAfterCreation(Object thunk) {
        doAfterCreation.add(thunk);
    }

    /** Shows message in an alert dialog titled "Error". */
    public void sendError(Object message) {
        new AlertDialog.Builder(this).setTitle("Error").setMessage(String.valueOf(message)).show();
    }

    /** Reports the exception's message through sendError. */
    public void processException(Object exception) {
        // The cast expects a Throwable, which call always passes; a null message reaches the
        // dialog as the text "null".
        sendError(((Throwable) exception).getMessage());
    }

    /**
     * Runs the handler of eventName for component when componentName is bound to that very
     * component; returns whether the handler ran without an exception.
     */
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // The identity test refuses an event whose componentName is unbound (the lookup gives
        // false) or bound to another component, and && then skips the handler. Because call
        // returns null after an exception, a throwing handler yields false. A handler has to
        // return non-null to count as run, and the ones below return Values.empty.
        return lookupInFormEnvironment(Symbol.valueOf(componentName)) == component
                && call(lookupHandler(componentName, eventName), args) != null;
    }

    /** Returns the handler bound to componentName$eventName, or false when there is none. */
    public Object lookupHandler(Object componentName, Object eventName) {
        // Joins both parts, so "AdMobInterstitial1" and "AdLoaded" give
        // AdMobInterstitial1$AdLoaded, which the constructor binds.
        return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
    }

    /**
     * Builds the screen: binds the form, creates and binds each registered component, sets the
     * global vars, runs the components' init thunks, registers the events, then runs the
     * do-after-creation thunks, in the order they were registered.
     */
    @Override
    public void $define() {
        // Set first because the designer thunks reach components only through this static, so it
        // has to name this screen before the do-after-creation pass.
        $instance = this;
        // Bound before the component loop, because each registered container name (here
        // "feedback") is looked up to get the object passed to a component's constructor.
        addToFormEnvironment(Symbol.valueOf("feedback"), this);
        for (Object[] component : components) {
            try {
                Object container = lookupInFormEnvironment(Symbol.valueOf(component[0].toString()));
                // The component class needs a public constructor that takes exactly a Form;
                // without one a NoSuchMethodException is caught below.
                Object made = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container);
                // getField sees only public fields, so every registered name needs a public field
                // of that name on feedback; the handlers and lambdas read the component from
                // there.
                feedback.class.getField(component[2].toString()).set(this, made);
                addToFormEnvironment(Symbol.valueOf(component[2].toString()), made);
            } catch (ReflectiveOperationException e) {
                // A reflection failure stops the build at that component, and components created
                // before it stay bound.
                throw new IllegalStateException("cannot create " + component[2], e);
            }
        }
        for (Object[] globalVar : globalVars) {
            // Each global's thunk runs with no arguments; if it throws, call reports the exception
            // and null is bound.
            addToGlobalVarEnvironment(Symbol.valueOf(globalVar[0].toString()), call(globalVar[1], new Object[0]));
        }
        for (Object[] component : components) {
            // The false placed by addToComponents is not a ModuleMethod, so components without an
            // init thunk are skipped.
            if (component[3] instanceof ModuleMethod) {
                call(component[3], new Object[0]);
            }
        }
        // Events are registered before the do-after-creation thunks run, so an event raised by a
        // thunk is delivered: lambda45's LoadAd raises AdLoaded, whose handler shows the ad while
        // the screen is still being built.
        for (Object[] event : events) {
            EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
        }
        // Each thunk runs through call, so one that throws is reported and the rest still run.
        for (Object thunk : doAfterCreation) {
            call(thunk, new Object[0]);
        }
    }

    /**
     * Applies procedure (a ModuleMethod) to args and returns its result; an exception is logged
     * under "YAIL" and handed to processException, and then the result is null.
     */
    private Object call(Object procedure, Object[] args) {
        try {
            // applyN passes args unchanged; the thunks and handlers here take none, so callers
            // pass an empty array.
            return ((ModuleMethod) procedure).applyN(args);
        } catch (Throwable e) {
            androidLogForm(e);
            processException(e);
            return null;
        }
    }

    /** Shares the text of TextBox1, or asks for it with an alert when it is blank. */
    public Object Button1$Click() {
        String text = TextBox1.Text();
        // isBlank is true for an empty box and for one holding only whitespace, so "   " gives the
        // alert rather than a share.
        if (text.isBlank()) {
            Notifier1.ShowAlert("Please write your feedback first.");
        } else {
            Sharing1.ShareMessage(text);
        }
        // The non-null result lets dispatchEvent report the click as handled.
        return Values.empty;
    }

    /** Closes the screen. */
    public Object Button2$Click() {
        // finish() only asks the Activity to close; isFinishing is true afterwards.
        finish();
        return Values.empty;
    }

    /** Shows the interstitial ad once it has loaded. */
    public Object AdMobInterstitial1$AdLoaded() {
        // Runs on every load, so each LoadAd that raises AdLoaded is followed at once by a show.
        AdMobInterstitial1.ShowInterstitialAd();
        return Values.empty;
    }

    // The designer settings, one each, run in selector order after the screen is built.
    static Object lambda2() { $instance.Title("Feedback"); return Values.empty; }
    /**
     * Colours are ARGB ints, the form that Form.BackgroundColor takes.
     */
    static Object lambda3() { $instance.BackgroundColor(0xFFFFFFFF); return Values.empty; }
    /**
     * 3 centres the components, following Form.AlignHorizontal's 1 left, 2 right, 3 center.
     */
    static Object lambda4() { $instance.AlignHorizontal(3); return Values.empty; }
    static Object lambda5() { $instance.ScreenOrientation("portrait"); return Values.empty; }
    static Object lambda6() { $instance.Label1.Text("Send us your feedback"); return Values.empty; }
    static Object lambda7() { $instance.Label1.FontSize(22); return Values.empty; }
    static Object lambda8() { $instance.Label1.FontBold(true); return Values.empty; }
    static Object lambda9() { $instance.Label1.TextColor(0xFF3F51B5); return Values.empty; }
    /**
     * An alpha of 00 makes the label background fully transparent over the screen's.
     */
    static Object lambda10() { $instance.Label1.BackgroundColor(0x00FFFFFF); return Values.empty; }
    /**
     * In App Inventor's alignment values 0 is left, 1 centre and 2 right; TextBox1 uses 0.
     */
    static Object lambda11() { $instance.Label1.TextAlignment(1); return Values.empty; }
    /**
     * -2 is App Inventor's fill-parent length, which the test reads on Button1 as MATCH_PARENT.
     */
    static Object lambda12() { $instance.Label1.Width(-2); return Values.empty; }
    static Object lambda13() { $instance.Label2.Text("Tell us what you like, what is missing or what went wrong."); return Values.empty; }
    static Object lambda14() { $instance.Label2.FontSize(14); return Values.empty; }
    static Object lambda15() { $instance.Label2.FontBold(false); return Values.empty; }
    static Object lambda16() { $instance.Label2.TextColor(0xFF444444); return Values.empty; }
    static Object lambda17() { $instance.Label2.BackgroundColor(0x00FFFFFF); return Values.empty; }
    static Object lambda18() { $instance.Label2.TextAlignment(1); return Values.empty; }
    static Object lambda19() { $instance.Label2.Width(-2); return Values.empty; }
    static Object lambda20() { $instance.TextBox1.Hint("Write your feedback here"); return Values.empty; }
    static Object lambda21() { $instance.TextBox1.MultiLine(true); return Values.empty; }
    /**
     * The test reads this back unchanged as a layout height of 300.
     */
    static Object lambda22() { $instance.TextBox1.Height(300); return Values.empty; }
    static Object lambda23() { $instance.TextBox1.FontSize(16); return Values.empty; }
    static Object lambda24() { $instance.TextBox1.TextColor(0xFF000000); return Values.empty; }
    static Object lambda25() { $instance.TextBox1.BackgroundColor(0xFFEEEEEE); return Values.empty; }
    static Object lambda26() { $instance.TextBox1.TextAlignment(0); return Values.empty; }
    static Object lambda27() { $instance.TextBox1.Width(-2); return Values.empty; }
    static Object lambda28() { $instance.TextBox1.FontBold(false); return Values.empty; }
    static Object lambda29() { $instance.Button1.Text("Send"); return Values.empty; }
    static Object lambda30() { $instance.Button1.FontSize(18); return Values.empty; }
    static Object lambda31() { $instance.Button1.FontBold(true); return Values.empty; }
    static Object lambda32() { $instance.Button1.TextColor(0xFFFFFFFF); return Values.empty; }
    static Object lambda33() { $instance.Button1.BackgroundColor(0xFF3F51B5); return Values.empty; }
    static Object lambda34() { $instance.Button1.TextAlignment(1); return Values.empty; }
    static Object lambda35() { $instance.Button1.Width(-2); return Values.empty; }
    static Object lambda36() { $instance.Button2.Text("Back"); return Values.empty; }
    static Object lambda37() { $instance.Button2.FontSize(18); return Values.empty; }
    static Object lambda38() { $instance.Button2.FontBold(false); return Values.empty; }
    static Object lambda39() { $instance.Button2.TextColor(0xFF000000); return Values.empty; }
    static Object lambda40() { $instance.Button2.BackgroundColor(0xFFCCCCCC); return Values.empty; }
    static Object lambda41() { $instance.Button2.TextAlignment(1); return Values.empty; }
    static Object lambda42() { $instance.Button2.Width(-2); return Values.empty; }
    static Object lambda43() { $instance.AdMobInterstitial1.AdUnitID("ca-app-pub-3940256099942544/1033173712"); return Values.empty; }
    /**
     * Set before LoadAd, so the show that is logged on load says "test".
     */
    static Object lambda44() { $instance.AdMobInterstitial1.TestMode(true); return Values.empty; }
    /**
     * Comes last, after the unit and test mode are set, because the load's AdLoaded event triggers
     * the show straight away.
     */
    static Object lambda45() { $instance.AdMobInterstitial1.LoadAd(); return Values.empty; }
}
