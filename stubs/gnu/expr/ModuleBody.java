// Stand-in for Kawa's gnu.expr.ModuleBody: the base of a module's frame, which matches and applies
// its procedures by selector. These defaults refuse any selector that the frame does not handle.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Dispatches a module's procedures; subclasses override the match and apply methods.
 */
public abstract class ModuleBody {
    /** The code matchN returns for a selector it does not take with that many arguments. */
    public static final int NO_MATCH = -1;

    /** Matches a call with no arguments: no match here. */
    public int match0(ModuleMethod proc, CallContext context) {
        return NO_MATCH;
    }

    /** Matches a call with one argument: no match here. */
    public int match1(ModuleMethod proc, Object value1, CallContext context) {
        return NO_MATCH;
    }

    /** Matches a call with two arguments: no match here. */
    public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
        return NO_MATCH;
    }

    /** Matches a call with four arguments: no match here. */
    public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
            CallContext context) {
        return NO_MATCH;
    }

    /** Applies a procedure with no arguments: throws, as no selector is known here. */
    public Object apply0(ModuleMethod method) throws Throwable {
        throw unknown(method);
    }

    /** Applies a procedure with one argument: throws, as no selector is known here. */
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        throw unknown(method);
    }

    /** Applies a procedure with two arguments: throws, as no selector is known here. */
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        throw unknown(method);
    }

    /** Applies a procedure with four arguments: throws, as no selector is known here. */
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
            throws Throwable {
        throw unknown(method);
    }

    private static IllegalArgumentException unknown(ModuleMethod method) {
        return new IllegalArgumentException("no procedure with selector " + method.selector);
    }
}
