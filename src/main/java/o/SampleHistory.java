/*
 * Parallel 20-slot timestamp and value arrays with a running sum, count and index.
 */
package o;

final class SampleHistory {
    final long[] timestamps = new long[20];
    final float[] values = new float[20];
    float sum = 0.0f;
    int count = 0;
    int index = 0;
}
