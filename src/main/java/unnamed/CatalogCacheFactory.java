/*
 * Supplies one of two results picked by kind. Kind 0 builds a CheckedCatalogStore in a
 * "scanner-checked-catalog" directory under the context's no-backup files directory, tagged with a
 * string that starts with the app version followed by fixed runtime, border, fields and contract
 * tags. Any other kind clears the manager's activeConnection instead. Checked exceptions such as
 * IOException are rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.util.function.Supplier;

import kotlin.Unit;

public final class CatalogCacheFactory implements Supplier {
    public final int kind;
    public final ModelUpdateManager owner;

    public CatalogCacheFactory(ModelUpdateManager modelUpdateManager, int i) {
        this.kind = i;
        this.owner = modelUpdateManager;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        try {
            int i = this.kind;
            ModelUpdateManager manager = this.owner;
            switch (i) {
                case 0:
                    // getCanonicalFile can throw IOException, which get cannot declare, so the
                    // catch below rethrows it unchecked.
                    File canonicalFile = manager.context.getNoBackupFilesDir().getCanonicalFile();
                    return new CheckedCatalogStore(new File(canonicalFile, "scanner-checked-catalog"), StringFormatter.appendClose(new StringBuilder("app:").append(manager.getAppVersion()).append("|runtime:litert-2.3.0-cpu|border:").append("card-border-v4-litert-f32-2c0d39bb").append("|fields:"), "card-fields-v2-litert-f32-125b5e8a", "|contract:960-rgb-nms-v1"));
                default:
                    // Every kind other than 0 drops the manager's active connection and returns
                    // Unit, the Kotlin no-value result.
                    manager.activeConnection = null;
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as IOException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
