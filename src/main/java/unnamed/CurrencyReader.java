package unnamed;

/**
 * Reads the display currency an account has now (CurrencyBindingHandler): the stored choice, else
 * the session's currency (SharedAuthHost.displayCurrency).
 */
public interface CurrencyReader {
    Object read(CurrencyRequest account);
}
