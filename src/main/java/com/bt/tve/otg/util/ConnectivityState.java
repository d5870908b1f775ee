package com.bt.tve.otg.util;

/** The network's state as ConnectivityUtils last read it; an OfflineState when there is no network. */
public class ConnectivityState {
}
