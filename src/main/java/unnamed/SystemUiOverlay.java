/*
 * Two system UI overlay areas, top and bottom, each with a fixed string label.
 */
package unnamed;

public enum SystemUiOverlay {
    TOP_OVERLAYS("SystemUiOverlay.top"),
    BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

    public final String label;

    SystemUiOverlay(String label) {
        this.label = label;
    }
}
