/*
 * Carries out fragment transition requests on plain Objects by casting them to
 * getDescEventsInRange transitions, with GlobalContextsConfigurationInterface grouping several
 * transitions into one. read and setTargets walk these groups recursively, so target views reach
 * only the leaf transitions. The merge methods build new groups from up to three transitions and
 * skip nulls. Some listeners are added here: one restores view visibility when its callback fires,
 * one retargets groups, and RunnableTransitionListener runs a caller's runnable.
 */
package o;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransitionHelper extends r8lambdab5DcOVivUS4XaWdlkTanYsjUV6U {
    @Override
    public boolean RemoteActionCompatParcelizer(Object obj) {
        // Only a getDescEventsInRange instance passes; any other object, and null, gives false.
        return obj instanceof getDescEventsInRange;
    }

    @Override
    public Object IconCompatParcelizer(Object obj) {
        if (obj != null) {
            return ((getDescEventsInRange) obj).RemoteActionCompatParcelizer();
        }
        return null;
    }

    @Override
    public Object AudioAttributesCompatParcelizer(Object obj) {
        // Null gives null; otherwise the transition is put into a new
        // GlobalContextsConfigurationInterface, and that new object is returned instead of the
        // original.
        if (obj == null) {
            return null;
        }
        getDescEventsInRange transition = (getDescEventsInRange) obj;
        GlobalContextsConfigurationInterface gcci = new GlobalContextsConfigurationInterface();
        gcci.AudioAttributesCompatParcelizer(transition);
        return gcci;
    }

    @Override
    public void write(Object obj, View view, ArrayList<View> arrayList) {
        // The cast needs obj to be a GlobalContextsConfigurationInterface, not just any
        // getDescEventsInRange; any other type throws ClassCastException.
        getDescEventsInRange it = (GlobalContextsConfigurationInterface) obj;
        List<View> targets = it.AudioAttributesImplApi21Parcelizer;
        // The target list is rebuilt from nothing: it is cleared, each view of arrayList goes in
        // through the inherited RemoteActionCompatParcelizer(List, View), and view is added last.
        targets.clear();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            RemoteActionCompatParcelizer(targets, arrayList.get(i));
        }
        targets.add(view);
        // view is also appended to the caller's own list, so arrayList has grown when this
        // returns, and read() receives it with view included.
        arrayList.add(view);
        read(it, arrayList);
    }

    @Override
    public void AudioAttributesCompatParcelizer(Object obj, final View view) {
        if (view != null) {
            getDescEventsInRange transition = (getDescEventsInRange) obj;
            // Hc_ is given the view and a fresh Rect once, here; the callback returns that same
            // Rect instance on every call.
            final Rect epicenter = new Rect();
            Hc_(view, epicenter);
            transition.RemoteActionCompatParcelizer(new getDescEventsInRange.AudioAttributesCompatParcelizer() {
                @Override
                public final Rect MediaBrowserCompat$CustomActionResultReceiver() {
                    return epicenter;
                }
            });
        }
    }

    @Override
    public void read(Object obj, ArrayList<View> arrayList) {
        getDescEventsInRange transition = (getDescEventsInRange) obj;
        if (transition == null) {
            return;
        }
        boolean z = transition instanceof GlobalContextsConfigurationInterface;
        int j = 0;
        // Groups are walked recursively. The size is read once, and the bounds check yields null
        // for an index that is no longer present, which the null return above then absorbs.
        if (z) {
            GlobalContextsConfigurationInterface gcci = (GlobalContextsConfigurationInterface) transition;
            int size = gcci.MediaDescriptionCompat.size();
            for (int i = 0; i < size; i++) {
                read(i >= 0 && i < gcci.MediaDescriptionCompat.size() ? (getDescEventsInRange) gcci.MediaDescriptionCompat.get(i) : null, arrayList);
            }
        } else if (!hasNoTargets(transition) && IconCompatParcelizer((List) transition.AudioAttributesImplApi21Parcelizer)) {
            int size2 = arrayList.size();
            while (j < size2) {
                transition.AudioAttributesCompatParcelizer(arrayList.get(j));
                j++;
            }
        }
    }

    /**
     * True as soon as any one of the three lists fails the inherited IconCompatParcelizer check;
     * both read and setTargets then leave that leaf untouched.
     */
    private static boolean hasNoTargets(getDescEventsInRange transition) {
        return !IconCompatParcelizer((List) transition.MediaBrowserCompatCustomActionResultReceiver) || !IconCompatParcelizer((List) transition.AudioAttributesImplApi26Parcelizer) || !IconCompatParcelizer((List) transition.MediaBrowserCompatItemReceiver);
    }

    @Override
    public Object write(Object obj, Object obj2, Object obj3) {
        getDescEventsInRange transition = (getDescEventsInRange) obj;
        getDescEventsInRange transition2 = (getDescEventsInRange) obj2;
        getDescEventsInRange transition3 = (getDescEventsInRange) obj3;
        GlobalContextsConfigurationInterface gcci = new GlobalContextsConfigurationInterface();
        if (transition != null) {
            gcci.AudioAttributesCompatParcelizer(transition);
        }
        if (transition2 != null) {
            gcci.AudioAttributesCompatParcelizer(transition2);
        }
        if (transition3 != null) {
            gcci.AudioAttributesCompatParcelizer(transition3);
        }
        return gcci;
    }

    @Override
    public void RemoteActionCompatParcelizer(Object obj, final View view, final ArrayList<View> arrayList) {
        ((getDescEventsInRange) obj).AudioAttributesCompatParcelizer(new getDescEventsInRange.read() {
            @Override
            public final void IconCompatParcelizer(getDescEventsInRange transition) {
                // The listener takes itself off with write and then registers itself again through
                // AudioAttributesCompatParcelizer.
                transition.write(this);
                transition.AudioAttributesCompatParcelizer(this);
            }

            @Override
            public final void RemoteActionCompatParcelizer(getDescEventsInRange transition) {
                // The listener removes itself before it changes visibility, so this runs once.
                // Afterwards view is GONE and every view in arrayList is VISIBLE.
                transition.write(this);
                view.setVisibility(View.GONE);
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    arrayList.get(i).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void AudioAttributesCompatParcelizer(getDescEventsInRange transition) {
                // This callback and read below just forward to the two handlers above.
                RemoteActionCompatParcelizer(transition);
            }

            @Override
            public final void read(getDescEventsInRange transition) {
                IconCompatParcelizer(transition);
            }

            @Override
            public final void IconCompatParcelizer() {
            }

            @Override
            public final void RemoteActionCompatParcelizer() {
            }

            @Override
            public final void write() {
            }
        });
    }

    @Override
    public Object RemoteActionCompatParcelizer(Object obj, Object obj2, Object obj3) {
        getDescEventsInRange transition = (getDescEventsInRange) obj;
        getDescEventsInRange transition2 = (getDescEventsInRange) obj2;
        getDescEventsInRange transition3 = (getDescEventsInRange) obj3;
        if (transition != null && transition2 != null) {
            transition = new GlobalContextsConfigurationInterface().AudioAttributesCompatParcelizer(transition).AudioAttributesCompatParcelizer(transition2).write(1);
        } else if (transition == null) {
            // This is simply transition2, which may be null.
            transition = transition2 != null ? transition2 : null;
        }
        if (transition3 == null) {
            return transition;
        }
        GlobalContextsConfigurationInterface gcci = new GlobalContextsConfigurationInterface();
        if (transition != null) {
            gcci.AudioAttributesCompatParcelizer(transition);
        }
        gcci.AudioAttributesCompatParcelizer(transition3);
        return gcci;
    }

    @Override
    public void afJ_(ViewGroup viewGroup, Object obj) {
        getDescEventsInRange transition = (getDescEventsInRange) obj;
        GdprConfigurationInterface.afU_(viewGroup, transition);
    }

    @Override
    public void AudioAttributesCompatParcelizer(Object obj, Object obj2, final ArrayList<View> arrayList, final Object obj3, final ArrayList<View> arrayList2, final Object obj4, final ArrayList<View> arrayList3) {
        getDescEventsInRange transition = (getDescEventsInRange) obj;
        // On IconCompatParcelizer the listener calls setTargets with a null replacement list for
        // each non-null of obj2, obj3 and obj4, so only the loop over the old views runs there. On
        // RemoteActionCompatParcelizer it removes itself.
        transition.AudioAttributesCompatParcelizer(new Gdpr() {
            @Override
            public final void IconCompatParcelizer(getDescEventsInRange transition) {
                if (obj2 != null) {
                    setTargets(obj2, arrayList, null);
                }
                if (obj3 != null) {
                    setTargets(obj3, arrayList2, null);
                }
                if (obj4 != null) {
                    setTargets(obj4, arrayList3, null);
                }
            }

            @Override
            public final void RemoteActionCompatParcelizer(getDescEventsInRange transition) {
                transition.write(this);
            }
        });
    }

    // Runs the action if there is one; otherwise cancels the transition and runs the fallback.
    static void runOrCancel(Runnable runnable, getDescEventsInRange transition, Runnable fallback) {
        // This is the only path that calls the transition's IconCompatParcelizer; fallback must be
        // non-null here.
        if (runnable == null) {
            transition.IconCompatParcelizer();
            fallback.run();
            return;
        }
        runnable.run();
    }

    @Override
    public void AudioAttributesCompatParcelizer(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        // obj must be a GlobalContextsConfigurationInterface or null, and null does nothing.
        GlobalContextsConfigurationInterface transitionSet = (GlobalContextsConfigurationInterface) obj;
        if (transitionSet != null) {
            // The group's own target list is replaced by arrayList2 directly; setTargets then
            // swaps arrayList for arrayList2 in each leaf below it.
            transitionSet.AudioAttributesImplApi21Parcelizer.clear();
            transitionSet.AudioAttributesImplApi21Parcelizer.addAll(arrayList2);
            setTargets(transitionSet, arrayList, arrayList2);
        }
    }

    /**
     * Changes a leaf only when its target list has the same size as arrayList and holds all of its
     * views. Example: targets [a, b] with arrayList [b, a] match, but targets [a, b, c] do not.
     * Each view of arrayList2 (none when it is null) then goes to AudioAttributesCompatParcelizer,
     * and each view of arrayList, from last to first, goes to IconCompatParcelizer.
     */
    public final void setTargets(Object obj, ArrayList<View> arrayList, ArrayList<View> arrayList2) {
        getDescEventsInRange transition = (getDescEventsInRange) obj;
        boolean z = transition instanceof GlobalContextsConfigurationInterface;
        int j = 0;
        if (z) {
            GlobalContextsConfigurationInterface gcci = (GlobalContextsConfigurationInterface) transition;
            int size = gcci.MediaDescriptionCompat.size();
            for (int i = 0; i < size; i++) {
                setTargets(i >= 0 && i < gcci.MediaDescriptionCompat.size() ? (getDescEventsInRange) gcci.MediaDescriptionCompat.get(i) : null, arrayList, arrayList2);
            }
        } else if (!hasNoTargets(transition)) {
            List<View> targets = transition.AudioAttributesImplApi21Parcelizer;
            if (targets.size() == arrayList.size() && targets.containsAll(arrayList)) {
                int size2 = arrayList2 == null ? 0 : arrayList2.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    transition.AudioAttributesCompatParcelizer(arrayList2.get(i2));
                }
                for (int i3 = arrayList.size() - 1; i3 >= 0; i3--) {
                    transition.IconCompatParcelizer(arrayList.get(i3));
                }
            }
        }
    }

    @Override
    public void RemoteActionCompatParcelizer(Object obj, View view) {
        // A null transition is ignored.
        if (obj != null) {
            ((getDescEventsInRange) obj).AudioAttributesCompatParcelizer(view);
        }
    }

    @Override
    public void afK_(Object obj, final Rect rect) {
        // Unlike the view overload above, the caller's Rect instance is handed back unchanged by
        // every callback; null obj does nothing.
        if (obj != null) {
            ((getDescEventsInRange) obj).RemoteActionCompatParcelizer(new getDescEventsInRange.AudioAttributesCompatParcelizer() {
                @Override
                public final Rect MediaBrowserCompat$CustomActionResultReceiver() {
                    return rect;
                }
            });
        }
    }

    @Override
    public void read(Fragment fragment, Object obj, afterDone done, Runnable runnable) {
        getDescEventsInRange transition = (getDescEventsInRange) obj;
        // done receives a queryDatabase built from the transition and runnable before the listener
        // is added. RunnableTransitionListener then runs runnable when its
        // RemoteActionCompatParcelizer callback fires.
        done.IconCompatParcelizer(new queryDatabase(null, transition, runnable));
        transition.AudioAttributesCompatParcelizer(new RunnableTransitionListener(this, runnable));
    }
}
