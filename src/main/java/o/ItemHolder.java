package o;

import java.util.ArrayList;
import java.util.List;

/** A list's items and the analytics session that their taps are reported in (ItemClickListener). */
public class ItemHolder {
    public final List<Object> items = new ArrayList<>();
    public Session conviva;

    public interface Session {
        String getSessionId();
    }
}
