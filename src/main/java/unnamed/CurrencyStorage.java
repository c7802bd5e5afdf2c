package unnamed;

/**
 * Stores an account's chosen display currency (CurrencyBindingHandler); answers whether it was
 * saved.
 */
public interface CurrencyStorage {
    Object write(CurrencyRequest account, String currency);
}
