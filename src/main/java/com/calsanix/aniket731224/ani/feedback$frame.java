/*
 * Routes calls on ModuleMethod objects to the code of a feedback screen by selector number, in two
 * steps per call. A matchN method checks the N arguments for a selector, stores them with the
 * procedure in the shared CallContext and returns 0. It can instead return a negative code for the
 * first bad argument, or defer to ModuleBody. The matching applyN method then runs the target: a
 * static feedback.lambdaN method for most no-argument selectors, or an instance method on the
 * feedback object held in $main. Calls with no useful value return Values.empty, and boolean
 * results come back as Boolean.TRUE or Boolean.FALSE.
 */
package com.calsanix.aniket731224.ani;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Overrides the ModuleBody matchN and applyN hooks, and every switch hands unknown selectors to
 * the inherited version. A procedure therefore has to appear, with the same selector number, in
 * both the match and the apply method of its arity, or one of the two steps will go to ModuleBody
 * instead.
 */
public class feedback$frame extends ModuleBody {
    /**
     * Screen object that each selector handled here calls into, except the static lambdaN ones. It
     * has to be assigned before any such apply runs, since calling a method through a null field
     * throws NullPointerException.
     */
    feedback $main;

    /**
     * Accepts each no-argument selector from 15 to 62 with no checks, since there are no values to
     * test. It records the procedure, sets pc to 0 and returns 0 for success. Across match0,
     * match1, match2 and match4, pc is always set to the argument count: 0, 1, 2 or 4.
     */
    public int match0(ModuleMethod proc, CallContext context) {
        switch (proc.selector) {
            case 15://lambda2,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 16://$define,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 17://lambda3,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 18://lambda4,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 19://lambda5,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 20://lambda6,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 21://lambda7,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 22://lambda8,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 23://lambda9,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 24://Button1$Click,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 25://lambda10,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 26://lambda11,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 27://lambda12,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 28://lambda13,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 29://lambda14,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 30://lambda15,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 31://lambda16,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 32://lambda17,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 33://lambda18,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 34://lambda19,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 35://lambda20,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 36://lambda21,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 37://lambda22,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 38://lambda23,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 39://lambda24,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 40://lambda25,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 41://lambda26,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 42://lambda27,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 43://lambda28,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 44://lambda29,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 45://lambda30,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 46://lambda31,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 47://lambda32,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 48://lambda33,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 49://lambda34,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 50://lambda35,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 51://lambda36,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 52://lambda37,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 53://lambda38,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 54://lambda39,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 55://lambda40,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 56://lambda41,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 57://Button2$Click,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 58://lambda42,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 59://lambda43,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 60://lambda44,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 61://lambda45,
                context.proc = proc;
                context.pc = 0;
                return 0;
            case 62://AdMobInterstitial1$AdLoaded,
                context.proc = proc;
                context.pc = 0;
                return 0;
            // Any selector outside 15 to 62, such as 1 called with no arguments, is decided by
            // ModuleBody.match0.
            default:
                return super.match0(proc, context);
        }
    }

    /**
     * Runs a selector that match0 accepted. Selectors 16, 24, 57 and 62 go through the screen
     * object in $main; each other case from 15 to 62 calls a static lambda on feedback and returns
     * its value unchanged.
     */
    public Object apply0(ModuleMethod method) throws Throwable {
        Object result;
        switch (method.selector) {
            case 15://lambda2,
                result = feedback.lambda2();
                break;
            // $define returns nothing, so this case yields Values.empty, the empty multiple-value
            // result.
            case 16://$define,
                this.$main.$define();
                result = Values.empty;
                break;
            case 17://lambda3,
                result = feedback.lambda3();
                break;
            case 18://lambda4,
                result = feedback.lambda4();
                break;
            case 19://lambda5,
                result = feedback.lambda5();
                break;
            case 20://lambda6,
                result = feedback.lambda6();
                break;
            case 21://lambda7,
                result = feedback.lambda7();
                break;
            case 22://lambda8,
                result = feedback.lambda8();
                break;
            case 23://lambda9,
                result = feedback.lambda9();
                break;
            // The event handler selectors 24, 57 and 62 call instance methods, unlike the lambda
            // cases around them, so they rely on $main being set.
            case 24://Button1$Click,
                result = this.$main.Button1$Click();
                break;
            case 25://lambda10,
                result = feedback.lambda10();
                break;
            case 26://lambda11,
                result = feedback.lambda11();
                break;
            case 27://lambda12,
                result = feedback.lambda12();
                break;
            case 28://lambda13,
                result = feedback.lambda13();
                break;
            case 29://lambda14,
                result = feedback.lambda14();
                break;
            case 30://lambda15,
                result = feedback.lambda15();
                break;
            case 31://lambda16,
                result = feedback.lambda16();
                break;
            case 32://lambda17,
                result = feedback.lambda17();
                break;
            case 33://lambda18,
                result = feedback.lambda18();
                break;
            case 34://lambda19,
                result = feedback.lambda19();
                break;
            case 35://lambda20,
                result = feedback.lambda20();
                break;
            case 36://lambda21,
                result = feedback.lambda21();
                break;
            case 37://lambda22,
                result = feedback.lambda22();
                break;
            case 38://lambda23,
                result = feedback.lambda23();
                break;
            case 39://lambda24,
                result = feedback.lambda24();
                break;
            case 40://lambda25,
                result = feedback.lambda25();
                break;
            case 41://lambda26,
                result = feedback.lambda26();
                break;
            case 42://lambda27,
                result = feedback.lambda27();
                break;
            case 43://lambda28,
                result = feedback.lambda28();
                break;
            case 44://lambda29,
                result = feedback.lambda29();
                break;
            case 45://lambda30,
                result = feedback.lambda30();
                break;
            case 46://lambda31,
                result = feedback.lambda31();
                break;
            case 47://lambda32,
                result = feedback.lambda32();
                break;
            case 48://lambda33,
                result = feedback.lambda33();
                break;
            case 49://lambda34,
                result = feedback.lambda34();
                break;
            case 50://lambda35,
                result = feedback.lambda35();
                break;
            case 51://lambda36,
                result = feedback.lambda36();
                break;
            case 52://lambda37,
                result = feedback.lambda37();
                break;
            case 53://lambda38,
                result = feedback.lambda38();
                break;
            case 54://lambda39,
                result = feedback.lambda39();
                break;
            case 55://lambda40,
                result = feedback.lambda40();
                break;
            case 56://lambda41,
                result = feedback.lambda41();
                break;
            case 57://Button2$Click,
                result = this.$main.Button2$Click();
                break;
            case 58://lambda42,
                result = feedback.lambda42();
                break;
            case 59://lambda43,
                result = feedback.lambda43();
                break;
            case 60://lambda44,
                result = feedback.lambda44();
                break;
            case 61://lambda45,
                result = feedback.lambda45();
                break;
            case 62://AdMobInterstitial1$AdLoaded,
                result = this.$main.AdMobInterstitial1$AdLoaded();
                break;
            default:
                // Selectors outside 15 to 62 are handed to ModuleBody.apply0.
                result = super.apply0(method);
        }

        // The single exit means every handled case must assign result before its break.
        return result;
    }

    /**
     * Checks one argument. Selectors 1, 10 and 11 take any value, 3 and 5 need a Symbol, and 12
     * needs a feedback instance. A passing value is saved in context.value1 with pc set to 1. For
     * example, selector 3 with a String fails the Symbol test and returns -786431 without touching
     * context.
     */
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        switch (proc.selector) {
            case 1://androidLogForm,
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            // Selector 2 shares the default branch, so a one-argument call to it is decided by
            // ModuleBody.match1; its two-argument form is checked in match2.
            case 2://add-to-form-environment,
            default:
                return super.match1(proc, value1, context);
            case 3://lookup-in-form-environment,
                if (!(value1 instanceof Symbol)) {
                    // -786431 rejects the first argument; as in match4, the code goes up by one
                    // for each later position: -786430 for the second, -786429 for the third and
                    // -786428 for the fourth.
                    return -786431;
                } else {
                    context.value1 = value1;
                    context.proc = proc;
                    context.pc = 1;
                    return 0;
                }
            // Selector 5 has only this one-argument form here; match2 has no case for it and
            // leaves it to ModuleBody.
            case 5://is-bound-in-form-environment?,
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                } else {
                    context.value1 = value1;
                    context.proc = proc;
                    context.pc = 1;
                    return 0;
                }
            // Selectors 10 and 11 accept any value, so no negative code can come from them.
            case 10://addToFormDoAfterCreation,
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            case 11://sendError,
                context.value1 = value1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            // apply1 passes this argument on without a cast of its own, so this instanceof test is
            // where its type is checked.
            case 12://processException,
                if (!(value1 instanceof feedback)) {
                    return -786431;
                } else {
                    context.value1 = value1;
                    context.proc = proc;
                    context.pc = 1;
                    return 0;
                }
        }
    }

    /**
     * Checks two arguments. Selectors 2, 3 and 6 need a Symbol first and take any second value,
     * while 7, 9 and 14 take both unchecked. Because the second argument is never tested, -786431
     * is the only failure code this method returns itself.
     */
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        switch (proc.selector) {
            case 2://add-to-form-environment,
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                } else {
                    context.value1 = value1;
                    context.value2 = value2;
                    context.proc = proc;
                    context.pc = 2;
                    return 0;
                }
            // Selector 3 also appears in match1, so it can be called with one argument or with
            // two. apply1 and apply2 then call the one- and two-argument forms of
            // lookupInFormEnvironment.
            case 3://lookup-in-form-environment,
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                } else {
                    context.value1 = value1;
                    context.value2 = value2;
                    context.proc = proc;
                    context.pc = 2;
                    return 0;
                }
            case 6://add-to-global-var-environment,
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                } else {
                    context.value1 = value1;
                    context.value2 = value2;
                    context.proc = proc;
                    context.pc = 2;
                    return 0;
                }
            // Selectors 7, 9 and 14 check neither argument, so they always return 0 from this
            // method.
            case 7://add-to-events,
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 9://add-to-global-vars,
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            case 14://lookup-handler,
                context.value1 = value1;
                context.value2 = value2;
                context.proc = proc;
                context.pc = 2;
                return 0;
            default:
                return super.match2(proc, value1, value2, context);
        }
    }

    /**
     * Checks four arguments for selectors 8 and 13; other selectors go to ModuleBody.match4.
     * Selector 8 takes any four values and sets pc to 4.
     */
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
        switch (proc.selector) {
            case 8://add-to-components,
                context.value1 = value1;
                context.value2 = value2;
                context.value3 = value3;
                context.value4 = value4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            // Arguments are tested in order, and each passing one is stored before the next is
            // tested, so a failure can leave earlier values in context. For example, a feedback, a
            // Component, an Integer and a String store value1 and value2, then stop at the third
            // test with -786429. proc and pc are set only when all four pass.
            case 13://dispatchEvent,
                if (!(value1 instanceof feedback)) {
                    return -786431;
                } else {
                    context.value1 = value1;
                    if (!(value2 instanceof Component)) {
                        return -786430;
                    } else {
                        context.value2 = value2;
                        if (!(value3 instanceof String)) {
                            return -786429;
                        } else {
                            context.value3 = value3;
                            if (!(value4 instanceof String)) {
                                return -786428;
                            } else {
                                context.value4 = value4;
                                context.proc = proc;
                                context.pc = 4;
                                return 0;
                            }
                        }
                    }
                }
            default:
                return super.match4(proc, value1, value2, value3, value4, context);
        }
    }

    /**
     * Runs a one-argument selector accepted by match1. The void targets 1, 10, 11 and 12 give
     * Values.empty; 3 returns the looked-up value and 5 a boxed boolean.
     */
    public Object apply1(ModuleMethod method, Object arg) throws Throwable {
        Object result;
        switch (method.selector) {
            case 1://androidLogForm,
                this.$main.androidLogForm(arg);
                result = Values.empty;
                break;
            // Selector 2 and unknown selectors go to ModuleBody.apply1, in line with match1.
            case 2://add-to-form-environment,
            default:
                result = super.apply1(method, arg);
                break;
            case 3://lookup-in-form-environment,
                // Declared inside the switch block, this variable is also in scope for case 5
                // below, which assigns it before use.
                Symbol symbol;
                // A failed cast becomes a WrongType carrying the procedure name, argument position
                // 1 and the value, rather than escaping as a bare ClassCastException.
                try {
                    symbol = (Symbol) arg;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg);
                }

                // One-argument lookup; the two-argument form is reached through selector 3 in
                // apply2.
                result = this.$main.lookupInFormEnvironment(symbol);
                break;
            case 5://is-bound-in-form-environment?,
                try {
                    symbol = (Symbol) arg;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
                }

                // The Java boolean is mapped to the shared Boolean.TRUE or Boolean.FALSE constant.
                result = this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
                break;
            case 10://addToFormDoAfterCreation,
                this.$main.addToFormDoAfterCreation(arg);
                result = Values.empty;
                break;
            case 11://sendError,
                this.$main.sendError(arg);
                result = Values.empty;
                break;
            case 12://processException,
                this.$main.processException(arg);
                result = Values.empty;
        }

        return result;
    }

    /**
     * Runs a two-argument selector accepted by match2. Cases 2, 3 and 6 cast arg1 to Symbol first.
     * A String there, for instance, throws WrongType with position 1 before the screen object is
     * called.
     */
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        Object result;
        switch (method.selector) {
            case 2://add-to-form-environment,
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, arg1);
                }

                // The second argument goes through as a plain Object with no cast.
                this.$main.addToFormEnvironment(symbol, arg2);
                result = Values.empty;
                break;
            case 3://lookup-in-form-environment,
                try {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
                }

                // Two-argument lookup; arg2 is passed unchanged to lookupInFormEnvironment.
                result = this.$main.lookupInFormEnvironment(symbol, arg2);
                break;
            // Selector 5 is not handled here with two arguments and goes to the superclass along
            // with any unknown selector.
            case 5://is-bound-in-form-environment?,
            default:
                result = super.apply2(method, arg1, arg2);
                break;
            // Reuses the symbol variable declared under case 2.
            case 6://add-to-global-var-environment,
                try {
                    symbol = (Symbol) arg1;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
                }

                this.$main.addToGlobalVarEnvironment(symbol, arg2);
                result = Values.empty;
                break;
            // Both arguments go through as plain Objects with no cast, so no WrongType can come
            // from this case or from case 9.
            case 7://add-to-events,
                this.$main.addToEvents(arg1, arg2);
                result = Values.empty;
                break;
            case 9://add-to-global-vars,
                this.$main.addToGlobalVars(arg1, arg2);
                result = Values.empty;
                break;
            // Like case 3, returns the value of the call rather than Values.empty.
            case 14://lookup-handler,
                result = this.$main.lookupHandler(arg1, arg2);
        }

        return result;
    }

    /**
     * Runs a four-argument selector. Selector 8 passes all four values on untouched and returns
     * Values.empty. Selector 13 casts each argument in turn, so the first bad one throws WrongType
     * with its position from 1 to 4 and later ones are not examined.
     */
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        Object result;
        switch (method.selector) {
            case 8://add-to-components,
                this.$main.addToComponents(arg1, arg2, arg3, arg4);
                result = Values.empty;
                break;
            case 13://dispatchEvent,
                // Each cast below is in its own try so that the WrongType names the exact position
                // that failed.
                Component component;
                try {
                    component = (Component) arg1;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, arg1);
                }

                String componentName;
                try {
                    componentName = (String) arg2;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, arg2);
                }

                String eventName;
                try {
                    eventName = (String) arg3;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, arg3);
                }

                // The fourth argument must be an actual Object array; any other kind of value
                // fails this cast with position 4.
                Object[] args;
                try {
                    args = (Object[]) arg4;
                }
                catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, arg4);
                }

                // The boolean from dispatchEvent is returned as Boolean.TRUE or Boolean.FALSE.
                result = this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
                break;
            // Selectors other than 8 and 13 go to ModuleBody.apply4.
            default:
                result = super.apply4(method, arg1, arg2, arg3, arg4);
        }

        return result;
    }
}
