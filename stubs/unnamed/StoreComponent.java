package unnamed;

/**
 * Stand-in for the asset-pack store that an extraction job (ExtractionJobConfig) uses.
 */
public interface StoreComponent {
}
