/*
 * Adds no members to ObjectEncoder; ClassValidator, TypeCheckValidator and the cast validators
 * implement it.
 */
package unnamed;

public interface ValueMerger extends ObjectEncoder {
}
