package unnamed;

import java.io.File;

public final class CatalogCacheFactory implements ResourceFactory {
    public final int kind;
    public final ModelUpdateManager owner;

    public CatalogCacheFactory(ModelUpdateManager modelUpdateManager, int i) {
        this.kind = i;
        this.owner = modelUpdateManager;
    }

    @Override // unnamed.ResourceFactory
    public final Object createResource() {
        try {
            int i = this.kind;
            ModelUpdateManager manager = this.owner;
            switch (i) {
                case 0:
                    File canonicalFile = manager.context.getNoBackupFilesDir().getCanonicalFile();
                    return new CheckedCatalogStore(new File(canonicalFile, "scanner-checked-catalog"), StringFormatter.appendAll(new StringBuilder("app:").append(manager.getAppVersion()).append("|runtime:litert-2.3.0-cpu|border:").append(CardScanner2.BORDER_MODEL.modelId).append("|fields:"), CardScanner2.FIELDS_MODEL.modelId, "|contract:960-rgb-nms-v1"));
                default:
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
