// Stand-in for Kawa's gnu.mapping.CallContext: a procedure's matchN stores the arguments here before applyN runs.
package gnu.mapping;

import gnu.expr.ModuleMethod;

/**
 * Holds a matched call: the procedure, the argument count (pc) and up to four arguments.
 */
public class CallContext {
    /** The procedure that was matched. */
    public ModuleMethod proc;
    /** The number of arguments stored by the match. */
    public int pc;
    /** The stored arguments, in order. */
    public Object value1, value2, value3, value4;
}
