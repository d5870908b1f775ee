/*
 * Declares a token test, a packet handler and a reset hook for packet processing inside the
 * package.
 */
package o;

/* package */
interface PacketHandler {

  boolean accept(Token token);

  void handle(Packet packet);

  void reset();

}
