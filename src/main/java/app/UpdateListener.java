/*
 * Receives updates as one Update or, through the deprecated overload, a list.
 */
package app;

import java.util.List;

public interface UpdateListener {
    void onUpdate(Update update);

    @Deprecated
    void onUpdate(List<UpdateItem> items);
}
