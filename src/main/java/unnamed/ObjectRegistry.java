/*
 * One static, process-wide HashMap that any caller can read or change.
 */
package unnamed;

import java.util.HashMap;

public abstract class ObjectRegistry {

    public static final HashMap registry = new HashMap<>();
}
