/*
 * Holds the extractor, store and scheduler components used for extraction work, plus a static
 * counter holder tagged ExtractionWorker.
 */
package unnamed;

public final class ExtractionJobConfig {

    public static final CounterHolder logger = new CounterHolder("ExtractionWorker");
    public final ExtractorComponent sourceExtractor;
    public final StoreComponent dataStore;
    public final SchedulerComponent scheduler;

    public ExtractionJobConfig(ExtractorComponent sourceExtractor, StoreComponent dataStore, SchedulerComponent scheduler) {
        this.sourceExtractor = sourceExtractor;
        this.dataStore = dataStore;
        this.scheduler = scheduler;
    }
}
