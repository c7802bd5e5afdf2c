/*
 * Four purchase stages; declaration order fixes their ordinals, from STARTING at 0 to COMMITTING
 * at 3.
 */
package unnamed;

public enum PurchaseStage {
   STARTING,
   BROWSER,
   REDEEMING,
   COMMITTING;
}
