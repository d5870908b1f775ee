package core;

import o.EnvironmentFragment;

/** The environment screen under the name the start-up error's switch action adds it by. */
public final class EnvironmentSwitchFragment extends EnvironmentFragment {
}
