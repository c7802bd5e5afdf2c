/*
 * Two stream states: IDLE or STREAMING.
 */
package unnamed;

public enum StreamState {
    IDLE,
    STREAMING;
}
