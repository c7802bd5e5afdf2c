package unnamed;

/**
 * Stand-in for the scheduler that an extraction job (ExtractionJobConfig) uses.
 */
public interface SchedulerComponent {
}
