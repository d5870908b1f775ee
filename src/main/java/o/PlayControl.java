/*
 * A RewindControl subtype that adds no members of its own.
 */
package o;

public interface PlayControl extends RewindControl {
}
