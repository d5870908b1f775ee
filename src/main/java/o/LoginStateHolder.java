/*
 * Holds a StateMachineRegistry and a fixed tag string; the Kotlin parameter check rejects a null
 * registry.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStateHolder {
    public final StateMachineRegistry stateMachine;
    public final String tag;

    public LoginStateHolder(StateMachineRegistry stateMachine) {
        Intrinsics.checkNotNullParameter(stateMachine, "");
        this.stateMachine = stateMachine;
        this.tag = "LoginLocalDataSource";
    }
}
