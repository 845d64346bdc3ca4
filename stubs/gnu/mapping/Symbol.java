// Stand-in for Kawa's gnu.mapping.Symbol: a name interned so that equal names are the same object.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * An interned name, used as the key of the form and global-var environments.
 */
public final class Symbol {
    private static final ConcurrentHashMap<String, Symbol> TABLE = new ConcurrentHashMap<>();
    private final String name;

    private Symbol(String name) {
        this.name = name;
    }

    /** Returns the one symbol with this name, making it on first use. */
    public static Symbol valueOf(String name) {
        return TABLE.computeIfAbsent(name, Symbol::new);
    }

    /** Returns the symbol's name. */
    @Override
    public String toString() {
        return name;
    }
}
