/*
 * Holds three text values and three matching boolean flags as public mutable fields on top of
 * InfoBase, and builds one Holder when the class is first initialized.
 */
package o;

public final class HbInfos extends InfoBase {
    public String primaryText;
    public String secondaryText;
    public String tertiaryText;
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public boolean tertiaryFlag;

    static {
        new Holder((byte) 0);
    }

    public static final class Holder {
        private Holder() {
        }

        public Holder(byte by) {
            this();
        }
    }

}
