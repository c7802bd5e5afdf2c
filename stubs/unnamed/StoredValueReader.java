package unnamed;

/**
 * Stand-in for the reader of a stored value (BackgroundTaskCoroutine kind 10): its repository's data
 * source is a FlowDataSource whose first StoredSnapshot is the value.
 */
public final class StoredValueReader {
    public final Repository repository;

    public StoredValueReader(Repository repository) {
        this.repository = repository;
    }

    /**
     * Where the stored value is kept.
     */
    public static final class Repository {
        public final Object dataSource;

        public Repository(Object dataSource) {
            this.dataSource = dataSource;
        }
    }
}
