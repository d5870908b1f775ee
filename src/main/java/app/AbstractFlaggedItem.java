/*
 * Stores a fixed timestamp and an int bit set for a FlaggedItem, and answers each flag query by
 * masking one bit of the stored flags, which nothing changes after construction.
 */
package app;

@Deprecated
public abstract class AbstractFlaggedItem implements FlaggedItem {
    private final int flags;
    private final long timestamp;

    /**
     * Takes the timestamp first and the flags second, which is the reverse of the field order, so
     * subclasses must pass arguments in this order.
     */
    protected AbstractFlaggedItem(long timestamp, int flags) {
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean hasFlagBit6OrBit7() {
        // Is true when mask 128 or mask 64 is set; for example flags 0xC0 or 0x40 give true, while
        // 0x100 gives false.
        return hasFlagBit7() || hasFlagBit6();
    }

    @Override
    public boolean hasFlagBit0() {
        // The number in each accessor's name is the bit index, so bit n is tested with mask 1 <<
        // n; for example bit 4 uses 16.
        return (this.flags & 1) != 0;
    }

    @Override
    public boolean hasFlagBit1() {
        return (this.flags & 2) != 0;
    }

    @Override
    public boolean hasFlagBit2() {
        return (this.flags & 4) != 0;
    }

    @Override
    public boolean hasFlagBit3() {
        return (this.flags & 8) != 0;
    }

    @Override
    public boolean hasFlagBit4() {
        return (this.flags & 16) != 0;
    }

    @Override
    public boolean hasFlagBit5() {
        return (this.flags & 32) != 0;
    }

    @Override
    public boolean hasFlagBit6() {
        return (this.flags & 64) != 0;
    }

    @Override
    public boolean hasFlagBit7() {
        return (this.flags & 128) != 0;
    }

    @Override
    public boolean hasFlagBit9() {
        // Mask 512 is 1 << 9, so flags 0x200 make this accessor true and leave every
        // lower-numbered accessor false.
        return (this.flags & 512) != 0;
    }

    @Override
    public boolean hasFlagBit10() {
        return (this.flags & 1024) != 0;
    }

    @Override
    public boolean hasFlagBit11() {
        return (this.flags & 2048) != 0;
    }

    @Override
    public boolean hasFlagBit12() {
        return (this.flags & 4096) != 0;
    }

    @Override
    public boolean hasFlagBit13() {
        return (this.flags & 8192) != 0;
    }

    @Override
    public boolean hasFlagBit14() {
        return (this.flags & 16384) != 0;
    }
}
