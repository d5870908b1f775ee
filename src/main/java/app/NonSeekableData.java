/*
 * Data whose isSeekable always reports false, overriding BaseData.
 */
package app;

public class NonSeekableData extends BaseData {
    @Override
    public final boolean isSeekable() {
        return false;
    }
}
