/*
 * Runs one of two background jobs for a SharedAuthHost, chosen by type: type 0 requests the
 * client's "config" and posts whether this client is available to the main executor, and any other
 * type refreshes the host's keys. Both paths swallow exceptions, so a failed request only yields
 * false for type 0 or no refresh for the others.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigFetchTask
implements Runnable {
    /**
     * Picks the job in run: 0 for the availability check, any other value for the key refresh.
     */
    public final int type;
    public final SharedAuthHost owner;

    public ConfigFetchTask(SharedAuthHost sharedAuthHost, int n) {
        this.type = n;
        this.owner = sharedAuthHost;
    }

    @Override
    public final void run() {
        int n = this.type;
        SharedAuthHost sharedAuthHost = this.owner;
        switch (n) {
            case 0: {
                AppleAuthClient appleAuthClient = sharedAuthHost.host;
                String string = appleAuthClient.clientId;
                // Starts false and becomes true only on the "android_preview" path or when a
                // listed client matches; an exception, a missing "clients" array or an exhausted
                // search leaves it false.
                boolean bl = false;
                // Available when the config allows it and lists this client id (preview always passes).
                search: {
                    try {
                        JSONObject config = appleAuthClient.request("config", null);
                        if (Equality.areEqual(config.opt("available"), Boolean.TRUE)) {
                            if (!string.equals("android_preview")) {
                                JSONArray jSONArray = config.optJSONArray("clients");
                                if (jSONArray != null) {
                                    // Walks indices 0 to length minus one; for example clients
                                    // ["a","b"] with client id "b" stops at index 1 and sets the
                                    // flag, while an empty array exits at once with false.
                                    IndexRange range = Ranges.between(0, jSONArray.length());
                                    if (!((Object) range instanceof Collection)
                                            || !((Collection) (Object) range).isEmpty()) {
                                        Iterator iterator = range.iterator();
                                        do {
                                            if (!((IndexRangeIterator) iterator).hasNext) {
                                                // Leaves the labeled block with the flag still false
                                                // once every entry was checked without a match.
                                                break search;
                                            }
                                        } while (!Equality.areEqual(jSONArray.opt(((IndexRangeIterator) iterator).nextInt()), string));
                                        bl = true;
                                    }
                                }
                            } else {
                                bl = true;
                            }
                        }
                    } catch (Exception exception) {
                        // Any failure leaves the result unavailable.
                    }
                }
                // The result is posted to the main executor rather than delivered on this task's
                // thread, and it is posted even after a failure.
                sharedAuthHost.mainExecutor.execute(new AvailabilityCallback(sharedAuthHost, bl));
                return;
            }
            default: {
                try {
                    sharedAuthHost.keys().refresh();
                } catch (Exception exception) {
                    // Ignored.
                }
                return;
            }
        }
    }
}
