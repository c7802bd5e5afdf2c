/*
 * Callback that receives the changed source and a flag saying whether it changed.
 */
package unnamed;

public interface ChangeListener {
    void onChanged(ChangeSource source, boolean changed);
}
