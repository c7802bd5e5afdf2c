package unnamed;

/**
 * Stand-in for datatransport's ComplianceData product-id origin; the encoder writes
 * EVENT_OVERRIDE.
 */
public enum ProductIdOrigin {
    EVENT_OVERRIDE
}
