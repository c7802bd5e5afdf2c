/*
 * Registers an encoder for a class and returns a binder for chained calls.
 */
package unnamed;

public interface ContextBinder {
  ContextBinder withSerializer(Class type, ObjectEncoder serializer);
}
