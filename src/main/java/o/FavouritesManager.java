/*
 * Tracks favourite asset ids in static, process-wide collections and tells the listeners
 * registered for an asset id when its state really changes. setFavourite records favourite times
 * in seconds and drops an unrecorded unfavourite that follows a recorded favourite too closely.
 * isFavourite empties the set whenever the user is logged out. Notifications go through TaskRunner
 * to a copy of the listener set.
 */
package o;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.login.LoginRepository;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class FavouritesManager {
  private static final String TAG = FavouritesManager.class.getSimpleName();
  private static final Set<String> favourites = new HashSet<>();
  private static final Map<String, Set<FavouriteListener>> listeners = new HashMap<>();
  private static final Map<String, Long> toggleTimes = new HashMap<>();

  public static void setFavourite(String assetId, boolean isFavourite, boolean recordTimestamp) {
    // Whole seconds since the epoch, so the two-second window below counts in seconds.
    Long currentTimestamp = System.currentTimeMillis() / 1000;

    if (isFavourite && recordTimestamp) {
      Log.v(TAG, "Added timestamp :" + currentTimestamp + " assetId " + assetId);
      toggleTimes.put(assetId, currentTimestamp);
    }

    // Ignore an unfavourite that arrives within two seconds of a recorded favourite
    if (!isFavourite && !recordTimestamp && !toggleTimes.isEmpty()) {
      Long toggleTime = toggleTimes.get(assetId);
      // E.g. a favourite recorded at 100 and an unfavourite at 102 gives 2, so it is ignored; at
      // 103 the removal goes ahead.
      if (toggleTime != null && currentTimestamp - toggleTime <= 2) {
        Log.v(TAG, "Ignoring  favourite state change of assetId :" + assetId);
        return;
      }
    }

    Log.v(TAG, "Changing favourite state of assetId :" + assetId + " to " + isFavourite);
    if (isFavourite) {
      // add and remove return false when nothing changes, so a repeated call notifies no one.
      if (favourites.add(assetId)) {
        notifyListeners(assetId, true);
      }
    } else if (favourites.remove(assetId)) {
      // The recorded time leaves with the removal, so it no longer holds back a later unfavourite.
      toggleTimes.remove(assetId);
      notifyListeners(assetId, false);
    }
  }

  public static boolean isFavourite(String assetId) {
    if (!LoginRepository.INSTANCE.isLoggedIn()) {
      // Logged out, the whole set is dropped, so every id reads as not favourite until set again.
      favourites.clear();
    }
    return favourites.contains(assetId);
  }

  public static void addListener(String assetId, FavouriteListener listener) {
    Set<FavouriteListener> listenerSet = listeners.get(assetId);
    if (listenerSet == null) {
      listenerSet = new HashSet<>();
      listeners.put(assetId, listenerSet);
    }
    listenerSet.add(listener);
  }

  public static void removeListener(String assetId, FavouriteListener listener) {
    Set<FavouriteListener> listenerSet = listeners.get(assetId);
    if (listenerSet != null) {
      listenerSet.remove(listener);
    }
  }

  private static void notifyListeners(final String assetId, final boolean set) {
    final Set<FavouriteListener> registered = listeners.get(assetId);
    // A copy, so listeners added or removed while the task runs do not change this round.
    final Set<FavouriteListener> assetListeners = registered != null ? new HashSet<>(registered) : null;
    if (assetListeners != null) {
      TaskRunner.run(() -> {
        Log.v(TAG, "Notifying for " + assetId + " set to " + set + " to " + assetListeners.size() + " listeners");
        Iterator<FavouriteListener> it = assetListeners.iterator();
        while (it.hasNext()) {
          it.next().onFavouriteChanged(assetId, set);
        }
      });
    } else {
      Log.v(TAG, "No listeners for " + assetId + " set to " + set);
    }
  }

  public interface FavouriteListener {
    void onFavouriteChanged(String assetId, boolean isFavourite);
  }
}
