// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, named by its selector number.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * A procedure that its module's frame matches and applies by selector.
 */
public class ModuleMethod {
    /** The frame that runs this procedure. */
    public final ModuleBody module;
    /** The case number of this procedure in the frame's match and apply methods. */
    public final int selector;

    /** Makes the procedure with this selector in module. */
    public ModuleMethod(ModuleBody module, int selector) {
        this.module = module;
        this.selector = selector;
    }

    /**
     * Calls the procedure: the frame's matchN checks and stores the arguments, then its applyN
     * runs it. Throws IllegalArgumentException with the match code when the match fails.
     */
    public Object applyN(Object[] args) throws Throwable {
        CallContext context = new CallContext();
        int code;
        switch (args.length) {
            case 0:
                code = module.match0(this, context);
                break;
            case 1:
                code = module.match1(this, args[0], context);
                break;
            case 2:
                code = module.match2(this, args[0], args[1], context);
                break;
            case 4:
                code = module.match4(this, args[0], args[1], args[2], args[3], context);
                break;
            default:
                // In this stub, calls with three arguments, or with more than four, are always
                // refused because there is no match3 or matchN case, unlike Kawa's ModuleBody,
                // which has both.
                code = ModuleBody.NO_MATCH;
        }
        if (code != 0) {
            throw new IllegalArgumentException("selector " + selector + " refused " + args.length
                    + " arguments, code " + code);
        }
        switch (context.pc) {
            case 0:
                return module.apply0(this);
            case 1:
                return module.apply1(this, context.value1);
            case 2:
                return module.apply2(this, context.value1, context.value2);
            default:
                return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
        }
    }
}
