package o;

/** A hero rail: its tap opens its first item, reported with the rail's name. */
public interface HeroRail {
    String getRailInfo();
}
