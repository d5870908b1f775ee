package o;

import android.os.Bundle;

interface TwoStatePreference {
    void onCreateState(Bundle savedInstanceState);

    void prepare();

    void release();

    void start();

    void stop();

    /**
     * The two update overloads differ only in taking a size or a SampleInfo.
     */
    void update(int index, int offset, int size, long timestamp, int flags);

    void update(int index, int offset, SampleInfo info, long timestamp, int flags);
}
