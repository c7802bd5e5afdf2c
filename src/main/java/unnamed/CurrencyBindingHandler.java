/*
 * Serves read and write calls for an account's display currency, so that a write succeeds only
 * against the binding issued by the latest read or write. Each call first checks that the
 * arguments are a map whose account_id names the current account. A read returns the stored
 * currency with a new binding id. A write checks the binding id, confirms the stored currency
 * still matches the binding, then stores the new value and reads it back. Failures throw
 * PluginException with the code currency_stale, currency_invalid or currency_storage.
 */
package unnamed;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import kotlin.collections.SetsKt;

public final class CurrencyBindingHandler {
   public static final Set SUPPORTED_CURRENCIES = ListUtils.toSet(new String[]{"", "", "", ""});
   /**
    * Holds the binding from the last successful call; a write must present its id, so any earlier
    * id is rejected.
    */
   public CurrencyBinding binding;
   /**
    * While true, every call fails as currency_stale after argument validation.
    */
   public boolean invalidated;
   public final MainActivityStateSupplier stateSupplier;
   public final CurrencyReader currencyReader;
   public final CurrencyStorage storage;

   public CurrencyBindingHandler(MainActivityStateSupplier stateSupplier, CurrencyReader currencyReader, CurrencyStorage storage) {
      this.stateSupplier = stateSupplier;
      this.currencyReader = currencyReader;
      this.storage = storage;
   }

   // Handles "read" and "write" calls; each successful call issues a fresh binding id
   public final synchronized Map handleCall(Object arguments, String method) throws PluginException {
      // The account is read once here and compared again after each read and write, so a change
      // during the call is reported as stale.
      CurrencyRequest account = (CurrencyRequest)this.stateSupplier.get();
      if (account == null) {
         throw new PluginException("currency_stale");
      }

      Map map;
      if (arguments instanceof Map) {
         map = (Map)arguments;
      } else {
         map = null;
      }

      if (map == null) {
         throw new PluginException("currency_invalid");
      }

      Object accountValue = map.get("account_id");
      String accountId;
      if (accountValue instanceof String) {
         accountId = (String)accountValue;
      } else {
         accountId = null;
      }

      if (accountId == null) {
         throw new PluginException("currency_invalid");
      }

      // An empty account id, or one naming a different account than the current one, is treated as
      // stale, not invalid.
      if (this.invalidated || accountId.length() == 0 || !accountId.equals(account.accountId)) {
         throw new PluginException("currency_stale");
      }

      if (method.equals("read")) {
         // A read must carry exactly the account_id key; for example, a map with account_id and
         // binding_id is currency_invalid.
         if (!Equality.areEqual(map.keySet(), SetsKt.setOf("account_id"))) {
            throw new PluginException("currency_invalid");
         }

         String currency = (String)this.currencyReader.read(account);
         if (!SUPPORTED_CURRENCIES.contains(currency) || !Equality.areEqual(this.stateSupplier.get(), account)) {
            throw new PluginException("currency_stale");
         }

         KeyValuePair[] entries = new KeyValuePair[3];
         String bindingId = UUID.randomUUID().toString();
         this.binding = new CurrencyBinding(account, currency, bindingId);
         entries[0] = new KeyValuePair("account_id", accountId);
         entries[1] = new KeyValuePair("binding_id", bindingId);
         entries[2] = new KeyValuePair("display_currency", currency);
         return MapsKt.mapOf(entries);
      }

      Object currencyValue = map.get("display_currency");
      String currency;
      if (currencyValue instanceof String) {
         currency = (String)currencyValue;
      } else {
         currency = null;
      }

      // Any method other than read or write also ends here as currency_invalid, as does an
      // unsupported or missing display_currency.
      if (!method.equals("write") || !Equality.areEqual(map.keySet(), ListUtils.toSet(new String[]{"account_id", "binding_id", "display_currency"})) || !SetConversions.containsElement(SUPPORTED_CURRENCIES, currency)) {
         throw new PluginException("currency_invalid");
      }

      CurrencyBinding current = this.binding;
      CurrencyRequest boundAccount;
      if (current != null) {
         boundAccount = current.account;
      } else {
         boundAccount = null;
      }

      // With no binding, boundAccount is null and differs from the non-null account, so the check
      // fails before current is dereferenced. Re-reading the stored currency catches a change made
      // after the binding was issued.
      if (!Equality.areEqual(boundAccount, account) || !current.bindingId.equals(map.get("binding_id")) || !Equality.areEqual(current.currency, this.currencyReader.read(account)) || !Equality.areEqual(this.stateSupplier.get(), account)) {
         throw new PluginException("currency_stale");
      } else if (!(Boolean)this.storage.write(account, currency)) {
         throw new PluginException("currency_storage");
      } else if (!Equality.areEqual(this.stateSupplier.get(), account) || !this.currencyReader.read(account).equals(currency)) {
         throw new PluginException("currency_stale");
      }

      KeyValuePair[] entries = new KeyValuePair[3];
      // A fresh id after each write means the id just used cannot be sent again.
      String bindingId = UUID.randomUUID().toString();
      this.binding = new CurrencyBinding(account, currency, bindingId);
      entries[0] = new KeyValuePair("account_id", accountId);
      entries[1] = new KeyValuePair("binding_id", bindingId);
      entries[2] = new KeyValuePair("display_currency", currency);
      return MapsKt.mapOf(entries);
   }
}
