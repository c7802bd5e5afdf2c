/*
 * Callback that receives one combined result object through onResult.
 */
package unnamed;

public interface Callback2 {
    void onResult(Object combined);
}
