/*
 * Abstract base class implementing DataContract that adds no members of its own.
 */
package app;

public abstract class AccountTransferData implements DataContract {
}
