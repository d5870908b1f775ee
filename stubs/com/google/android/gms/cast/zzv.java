// Stand-in for the Google Cast framework (not served): the marker type of the in-tree zzw's constructor.
package com.google.android.gms.cast;

final class zzv {
    private zzv() {
    }
}
