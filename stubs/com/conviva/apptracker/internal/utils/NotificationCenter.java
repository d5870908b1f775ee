// Stand-in for the Conviva app tracker (not served): delivers the notifications the tracker's parts post to the observers of each name.
package com.conviva.apptracker.internal.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class NotificationCenter {
    public interface FunctionalObserver {
        void apply(Map<String, Object> data);
    }

    private static final Map<String, List<FunctionalObserver>> observers = new ConcurrentHashMap<>();

    public static void addObserver(String name, FunctionalObserver observer) {
        observers.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(observer);
    }

    /** Returns whether an observer took the notification. */
    public static boolean postNotification(String name, Map<String, Object> data) {
        List<FunctionalObserver> list = observers.get(name);
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (FunctionalObserver observer : list) {
            observer.apply(data);
        }
        return true;
    }
}
