package unnamed;

/**
 * Stand-in for datatransport's ComplianceData (its implementation is EventWrapper).
 */
public abstract class PrivacyEvent {
}
