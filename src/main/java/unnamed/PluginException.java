/*
 * Checked exception that also keeps its message in a public field.
 */
package unnamed;

public final class PluginException extends Exception {
    public final String message;

    public PluginException(String str) {
        super(str);
        this.message = str;
    }
}
