/*
 * Builds UserSession values from loosely typed maps, either an auth result or a stored account
 * map, and validates every field before constructing one. Both entry points pull raw values out of
 * their map and hand them to create, which checks types, lengths, expiry against the given now,
 * currency and provider. A failed check is reported through Require.fail or Checks.fail and the
 * method returns null.
 */
package unnamed;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class UserSessionFactory {
    public static UserSession fromAuthResult(Map data, Instant now, String provider) {
        // The provider argument must be apple or google before the map is looked at.
        if (!ListUtils.listOf(new String[]{"apple", "google"}).contains(provider)) {
            Require.fail("Failed requirement.");
            return null;
        }

        // The result must have authenticated set to Boolean.TRUE and report the same provider the
        // caller passed.
        if (!Equality.areEqual(data.get("authenticated"), Boolean.TRUE) || !Equality.areEqual(data.get("provider"), provider)) {
            Require.fail("Failed requirement.");
            return null;
        }

        Map user;
        Object userValue = data.get("user");
        // A user entry that is missing or not a Map is rejected below via Checks.fail.
        if (userValue instanceof Map) {
            user = (Map)userValue;
        } else {
            user = null;
        }

        if (user != null) {
            // "name" stands in when no display name is given
            Object displayName = user.get("display_name");
            return create(user.get("id"), data.get("session_token"), data.get("expires_at"), displayName == null ? user.get("name") : displayName, user.get("display_currency"), now, provider);
        } else {
            Checks.fail();
            return null;
        }
    }

    public static UserSession fromAccountMap(LinkedHashMap data, Instant now) {

        Object provider = data.get("provider");
        // An absent provider defaults to google; a present provider is still checked against apple
        // and google in create.
        if (provider == null) provider = "google";

        return create(data.get("account_id"), data.get("token"), data.get("expires_at"), data.get("display_name"), data.get("display_currency"), now, provider);
    }

    public static UserSession create(Object accountId, Object token, Object expiresAt, Object displayName, Object displayCurrency, Instant now, Object provider) {
        String id;
        // String ids go through PathUtils.trim; Long and Integer ids use toString, so 42 becomes
        // "42"; any other type is rejected.
        if (accountId instanceof String) {
            id = PathUtils.trim((String)accountId).toString();
        } else {
            if (!(accountId instanceof Long) && !(accountId instanceof Integer)) {
                Checks.fail();
                return null;
            }

            id = accountId.toString();
        }

        String tokenString;
        String cleanName = null;
        // A token or expiry that is not a String falls through to a Checks.fail rejection.
        if (token instanceof String) {
            tokenString = (String)token;
        } else {
            tokenString = null;
        }

        if (tokenString != null) {
            String trimmedToken = PathUtils.trim(tokenString).toString();
            if (trimmedToken != null) {
                String expiry;
                if (expiresAt instanceof String) {
                    expiry = (String)expiresAt;
                } else {
                    expiry = null;
                }

                if (expiry != null) {
                    Object currency;
                    String name;
                    // Limits apply to the processed values: id 1 to 512 chars, token 1 to 8192
                    // chars, expiry text at most 80 chars.
                    if (id.length() > 0 && id.length() <= 512) {
                        if (trimmedToken.length() > 0 && trimmedToken.length() <= 8192 && expiry.length() <= 80) {
                            // Instant.parse expects ISO-8601 instant text and throws
                            // DateTimeParseException otherwise; the expiry must be strictly after
                            // now, so an expiry equal to now is rejected.
                            Instant expiryInstant = Instant.parse(expiry);
                            if (expiryInstant.isAfter(now)) {


                                String sessionName;
                                // The display name must be null or a String; other types are
                                // rejected.
                                if (displayName != null && !(displayName instanceof String)) {
                                    Require.fail("Failed requirement.");
                                    return null;
                                }

                                name = (String)displayName;
                                if (name == null) {
                                    sessionName = null;
                                } else {
                                    // If PathUtils.trim leaves an empty name, cleanName stays
                                    // null, so the session is built with no name.
                                    name = PathUtils.trim(name).toString();
                                    if (name != null && name.length() > 0) {
                                        cleanName = name;
                                    }

                                    sessionName = cleanName;
                                }

                                // Names longer than 256 characters are rejected; a null name
                                // passes.
                                if (sessionName != null && sessionName.length() > 256) {
                                    Require.fail("Failed requirement.");
                                    return null;
                                }


                                if (displayCurrency instanceof String) {
                                    currency = displayCurrency;
                                } else {
                                    currency = null;
                                }

                                // Currency is required: a missing or non-String value is rejected,
                                // and a String must be in UserSession.SUPPORTED_CURRENCIES.
                                if (currency != null) {
                                    if (!UserSession.SUPPORTED_CURRENCIES.contains((String)currency)) {
                                        Require.fail("Failed requirement.");
                                        return null;
                                    }

                                    // Only apple and google are accepted, which also covers
                                    // fromAccountMap's google default.
                                    if (!provider.equals("apple") && !provider.equals("google")) {
                                        Require.fail("Failed requirement.");
                                        return null;
                                    }

                                    return new UserSession(id, trimmedToken, expiryInstant, sessionName, (String)currency, (String)provider);
                                } else {
                                    Checks.fail();
                                    return null;
                                }
                            } else {
                                Require.fail("Failed requirement.");
                                return null;
                            }
                        } else {
                            Require.fail("Failed requirement.");
                            return null;
                        }
                    } else {
                        Require.fail("Failed requirement.");
                        return null;
                    }
                } else {
                    Checks.fail();
                    return null;
                }
            }
        }

        Checks.fail();
        return null;
    }
}
