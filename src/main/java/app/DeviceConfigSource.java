/*
 * Declares two ways to get a ConfigElement: with no arguments, or from given elements and integer
 * index lists.
 */
package app;

import java.util.List;

public interface DeviceConfigSource {
    ConfigElement getDeviceConfig();

    ConfigElement getDeviceConfig(List<? extends ConfigElement> items, List<List<Integer>> indexLists);

}
