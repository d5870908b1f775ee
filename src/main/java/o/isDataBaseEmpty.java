/*
 * Callback holding a handler, a player state and an index. Each write() call passes the state and
 * index + 1 to the handler's AudioAttributesImplApi26Parcelizer.write, then returns null.
 */
package o;

public final class isDataBaseEmpty implements setDefaultBitrateAndResource.RemoteActionCompatParcelizer {
    private getConvivaDataBaseHandler handler;
    private getPlayerState playerState;
    private int index;

    @Override
    public final Object write() {
        getConvivaDataBaseHandler handler = this.handler;
        // Example: an index of 4 is forwarded as 5.
        handler.AudioAttributesImplApi26Parcelizer.write(this.playerState, this.index + 1);
        return null;
    }

    public isDataBaseEmpty(getConvivaDataBaseHandler handler, getPlayerState state, int i) {
        this.handler = handler;
        this.playerState = state;
        this.index = i;
    }
}
