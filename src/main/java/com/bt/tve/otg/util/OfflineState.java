package com.bt.tve.otg.util;

/** The state of a device that has no network. */
public final class OfflineState extends ConnectivityState {
}
