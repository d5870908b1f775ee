/*
 * A consumer that ignores whatever object it accepts and asks its publisher to publish, holding a
 * key alongside.
 */
package app;

public final class PublishingConsumer implements Consumer {
    public final Key key;
    public final Publisher publisher;

    public PublishingConsumer(final Publisher publisher, final Key key) {
        this.publisher = publisher;
        this.key = key;
    }

    @Override
    public final void accept(final Object o) {
        this.publisher.publish();
    }
}
