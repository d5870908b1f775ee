package o;

public final class LoginStateHolder {
    public final StateMachineRegistry stateMachine;
    public final String tag;

    public LoginStateHolder(StateMachineRegistry stateMachine) {
        NullChecks.checkParameter(stateMachine, "");
        this.stateMachine = stateMachine;
        // The tag is fixed and does not depend on the argument.
        this.tag = "LoginLocalDataSource";
    }
}
