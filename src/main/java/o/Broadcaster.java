package o;

/** Opens a carousel's whole feed from its View all tile. */
public final class Broadcaster {
    public static final Sender sender = new Sender();

    private Broadcaster() {
    }

    public static final class Sender {
        public void send(MenuSource source, boolean fromHero) {
            Navigation.openFeed((CarouselItem) source, fromHero);
        }
    }
}
