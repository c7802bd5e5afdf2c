package unnamed;

import java.util.LinkedHashMap;

/**
 * Stand-in for androidx.lifecycle's CreationExtras: extra values for creating a view model, by
 * key.
 */
public class CreationExtras {
    public final LinkedHashMap map = new LinkedHashMap();
}
