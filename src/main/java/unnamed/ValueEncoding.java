/*
 * Names three value encodings: default, signed and fixed.
 */
package unnamed;

public enum ValueEncoding {
  DEFAULT,

  SIGNED,

  FIXED;
}
