/*
 * Marker interface with no members, parameterized by a message type.
 */
package o;

public interface TypedMessage<MessageType> {
}
