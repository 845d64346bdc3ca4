// Stand-in for Kawa's gnu.mapping.WrongType: an argument of the wrong type given to a procedure.
package gnu.mapping;

/**
 * Thrown when a procedure's argument fails its cast.
 */
public class WrongType extends RuntimeException {
    /** Reports that argument number n (from 1) of procname, argValue, has the wrong type. */
    public WrongType(ClassCastException cause, String procname, int n, Object argValue) {
        super("argument " + n + " to " + procname + " has the wrong type: " + argValue, cause);
    }
}
