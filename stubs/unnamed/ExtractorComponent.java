package unnamed;

/**
 * Stand-in for the asset-pack extractor that an extraction job (ExtractionJobConfig) uses.
 */
public interface ExtractorComponent {
}
