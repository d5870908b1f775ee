package app;

/** The state of ChannelOverlayTabItemView's hidden-string code: the char it is at and the swapped key char. */
final class SwapCipherState {
    int index;
    char value;
}
