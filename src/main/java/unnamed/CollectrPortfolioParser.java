/*
 * Checks a portfolio snapshot given as a JSON object and, if every check passes, returns a new
 * object holding the parsed profile URL, the trimmed portfolio name and the same items array. The
 * checks run in a fixed order: the URL parses and passes the caller's filter, the name is not a
 * loading placeholder, no rows failed, there are 1 to 10000 items, and every item has only known
 * keys, a non-blank name, an integer quantity and text fields within their limits. At the first
 * failure it calls Checks.error or Require.fail with a message and returns null after it.
 * unwrapJson separately turns JSON values into plain maps, lists and null.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CollectrPortfolioParser {
    public static JSONObject parseCollectrPortfolio(JSONObject portfolio, Function1 urlFilter) {
        try {
            // Shared 120-character limit for the shorter text fields in the limits map below.
            Integer defaultLimit = 120;
            PatternMatcher linkPattern = ShowcaseLinksKt.emptyText;
            // getString throws JSONException when the key is missing; the catch at the end
            // rethrows it unchanged.
            String profileUrl = portfolio.getString("profileURL");
            profileUrl.getClass();
            // A null from parseProfileUrl is reported as the page having left the selected
            // profile.
            URI uri = ShowcaseLinksKt.parseProfileUrl(profileUrl);
            if (uri == null) {
                Checks.error("This page moved away from the selected Collectr profile.");
                return null;
            }
            String uriText = uri.toString();
            uriText.getClass();
            // The filter receives the string form of the parsed URI, not the raw profileURL text.
            if (!((Boolean) urlFilter.invoke(uriText)).booleanValue()) {
                Require.fail("This page moved away from the selected Collectr profile.");
                return null;
            }
            String rawName = portfolio.getString("portfolioName");
            rawName.getClass();
            String name = PathUtils.trim(rawName).toString();
            // A name counts as still loading when it is empty, longer than 200 characters, or
            // matches "loading" with optional three dots or an ellipsis. Flag 66 is
            // CASE_INSENSITIVE (2) plus UNICODE_CASE (64), so "LOADING…" also matches.
            boolean loading = true;
            if (name.length() > 0 && name.length() <= 200) {
                Pattern pattern = Pattern.compile("^loading(?:\\.{3}|…)?$", 66);
                pattern.getClass();
                loading = pattern.matcher(name).matches();
            }
            if (loading) {
                Require.fail("Wait for this portfolio to finish loading.");
                return null;
            }
            // getInt throws if failedRows is absent, and any nonzero count rejects the whole
            // portfolio.
            if (portfolio.getInt("failedRows") != 0) {
                Require.fail("Some displayed products could not be read. Scroll through the portfolio and try again.");
                return null;
            }
            JSONArray items = portfolio.getJSONArray("items");
            int itemCount = items.length();
            // Accepts 1 to 10000 items inclusive; an empty array and an oversized one get the same
            // message.
            if (1 > itemCount || itemCount >= 10001) {
                Require.fail("No displayed products were found. Scroll through the selected portfolio first.");
                return null;
            }
            // Allowed item fields and their maximum text lengths.
            Map limits = MapsKt.mapOf(new KeyValuePair[]{new KeyValuePair("category", defaultLimit), new KeyValuePair("set", 240), new KeyValuePair("name", 300), new KeyValuePair("number", 80), new KeyValuePair("rarity", defaultLimit), new KeyValuePair("variance", defaultLimit), new KeyValuePair("grade", defaultLimit), new KeyValuePair("condition", defaultLimit), new KeyValuePair("language", defaultLimit), new KeyValuePair("product_url", 2048)});
            int count = items.length();
            int index = 0;
            while (index < count) {
                JSONObject item = items.getJSONObject(index);
                Iterator keys = item.keys();
                keys.getClass();
                // Every key must be a field from the limits map or "quantity"; for example, an
                // item with a "price" key fails the whole parse.
                for (Iterator keyIterator = ((KeyIterable) KeyCollections.asSequence(keys)).iterator(); keyIterator.hasNext();) {
                    String key = (String) keyIterator.next();
                    if (!limits.containsKey(key) && !Equality.areEqual(key, "quantity")) {
                        Require.fail("Failed requirement.");
                        return null;
                    }
                }
                // opt returns null for a missing key, so a missing name fails here just like a
                // non-string one.
                if (!(item.opt("name") instanceof String)) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                String itemName = item.getString("name");
                itemName.getClass();
                if (PathUtils.isBlank(itemName)) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                Object quantity = item.opt("quantity");
                // Only an Integer instance passes, so a quantity parsed as Double, such as 2.0, is
                // rejected even though it is whole.
                if (!(quantity instanceof Integer)) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                int amount = ((Number) quantity).intValue();
                // Quantity must lie in 1 to 1000000 inclusive.
                if (1 > amount || amount >= 1000001) {
                    Require.fail("Failed requirement.");
                    return null;
                }
                // Each listed field may be absent or JSON null; otherwise it must be a String
                // within its limit. For example, a 301-character name or a numeric "set" fails.
                for (Map.Entry entry : (Set<Map.Entry>) limits.entrySet()) {
                    String field = (String) entry.getKey();
                    int maxLength = ((Number) entry.getValue()).intValue();
                    Object value = item.opt(field);
                    if (value != null && !value.equals(JSONObject.NULL)
                            && (!(value instanceof String) || ((String) value).length() > maxLength)) {
                        Require.fail("Failed requirement.");
                        return null;
                    }
                }
                index++;
            }
            // The validated items array goes out as it is, so each quantity stays a JSON number.
            JSONObject result = new JSONObject().put("profile_url", uri.toString()).put("portfolio_name", name).put("items", items);
            result.getClass();
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True for JSON null, any Number or Boolean, or a String of at most 4096 characters; objects,
     * arrays and longer strings give false.
     */
    public static final boolean isJsonPrimitive(Object value) {
        return (Equality.areEqual(value, JSONObject.NULL) || (value instanceof Number) || (value instanceof Boolean)) || (value instanceof String) && ((String) value).length() <= 4096;
    }

    /**
     * Recursively turns a JSONObject into a LinkedHashMap in key iteration order and a JSONArray
     * into an ArrayList in index order, mapping JSONObject.NULL to null at any depth. Any other
     * value is returned as it is.
     */
    public static Object unwrapJson(Object value) {
        try {
            if (Equality.areEqual(value, JSONObject.NULL)) {
                return null;
            }
            if (value instanceof JSONObject) {
                JSONObject object = (JSONObject) value;
                Iterator keys = object.keys();
                keys.getClass();
                KeySequence sequence = KeyCollections.asSequence(keys);
                Map map = new LinkedHashMap();
                for (Iterator iterator = ((KeyIterable) sequence).iterator(); iterator.hasNext();) {
                    Object key = iterator.next();
                    map.put(key, CollectrPortfolioParser.unwrapJson(object.get((String) key)));
                }
                return map;
            }
            if (value instanceof JSONArray) {
                JSONArray array = (JSONArray) value;
                IndexRange range = Ranges.between(0, array.length());
                ArrayList list = new ArrayList(array.length());
                Iterator iterator = range.iterator();
                while (true) {
                    IndexRangeIterator indices = (IndexRangeIterator) iterator;
                    if (!indices.hasNext) {
                        return list;
                    }
                    list.add(CollectrPortfolioParser.unwrapJson(array.get(indices.nextInt())));
                }
            }
            return value;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs here, and the
        // throw at each call site is never reached.
        throw (T) thrown;
    }
}
