package unnamed;

/**
 * The binding CurrencyBindingHandler handed out last: for which account, the currency it showed and
 * the id a write must quote.
 */
public final class CurrencyBinding {
    public final CurrencyRequest account;
    public final String currency;
    public final String bindingId;

    public CurrencyBinding(CurrencyRequest account, String currency, String bindingId) {
        this.account = account;
        this.currency = currency;
        this.bindingId = bindingId;
    }
}
