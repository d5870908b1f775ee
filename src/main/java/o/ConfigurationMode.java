/*
 * Three modes whose ordinals follow declaration order: STRICT, LOG, QUIET.
 */
package o;

public enum ConfigurationMode {
   STRICT,
   LOG,
   QUIET
}
