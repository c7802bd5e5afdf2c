package unnamed;

/**
 * Stand-in for an ML Kit recognized text block as AppHelpers' transformer reads it: its text, its
 * language and its bounding polygon.
 */
public final class RecognizedTextBlock {
    public final String text;
    public final String language;
    public final BoundingPolygon boundingPolygon;

    public RecognizedTextBlock(String text, String language, BoundingPolygon boundingPolygon) {
        this.text = text;
        this.language = language;
        this.boundingPolygon = boundingPolygon;
    }
}
