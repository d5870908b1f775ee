/*
 * Declares a listener with lifecycle callbacks and read/write hooks, extending
 * SchemaRule.Listener, whose onStarted, onFinished and two-argument read and write it redeclares.
 * A Factory is a single-method interface that produces listeners, with DEFAULT supplied by a
 * method reference. DELEGATE ignores the rule, context and state arguments. Hook names do not all
 * match the callback names: onAttached calls SchemaEventHooks.read, the two-argument read and
 * write call onRuleRead and onRuleWrite, and the no-argument read and write call onRead and write.
 */
package app;

public interface SchemaEventListener extends SchemaRule.Listener {
    /**
     * Interface constants are implicitly public static final, so every implementer sees this same
     * Holder instance.
     */
    Holder INSTANCE = Holder.INSTANCE;

    void onResumed();

    void onOpened();

    void onClosed();

    /**
     * Redeclared from SchemaRule.Listener without changing its signature.
     */
    @Override
    void onStarted();

    void onDetached();

    @Override
    void onFinished();

    void onPaused();

    void onCleared();

    void onQueued();

    void onSaved();

    void onLoaded();

    void onCommand();

    void onAttached();

    void handleMediaPlayPauseIfPendingOnHandler();

    void read();

    /**
     * Overrides the parent's two-argument read and sits beside the no-argument overload declared
     * just above.
     */
    @Override
    void read(SchemaRule schemaRule, RuleContext ruleContext);

    void write();

    @Override
    void write(SchemaRule schemaRule, RuleState ruleState);

    /**
     * The private constructor makes INSTANCE the only Holder that can exist.
     */
    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    interface Factory {
        FactoryHolder DEFAULT_FACTORY = FactoryHolder.INSTANCE;
        /**
         * Because write takes no arguments, this reference must resolve to a static no-argument
         * method of lambdasendANRStartEvent0 that returns a SchemaEventListener.
         */
        Factory DEFAULT = lambdasendANRStartEvent0::AudioAttributesCompatParcelizer;

        final class FactoryHolder {
            static final FactoryHolder INSTANCE = new FactoryHolder();

            private FactoryHolder() {
            }
        }

        /**
         * This is the only abstract method, which makes Factory a functional interface that
         * lambdas and method references can implement.
         */
        SchemaEventListener write();
    }

    // Default implementation: every callback forwards to its hook in SchemaEventHooks.
    SchemaEventListener DELEGATE = (SchemaEventListener) new SchemaEventListener() {
        @Override
        public final void handleMediaPlayPauseIfPendingOnHandler() {
            SchemaEventHooks.handleMediaPlayPauseIfPendingOnHandler();
        }

        @Override
        public final void onQueued() {
            SchemaEventHooks.onQueued();
        }

        @Override
        public final void onCommand() {
            SchemaEventHooks.onCommand();
        }

        @Override
        public final void onLoaded() {
            SchemaEventHooks.onLoaded();
        }

        @Override
        public final void onSaved() {
            SchemaEventHooks.onSaved();
        }

        @Override
        public final void onCleared() {
            SchemaEventHooks.onCleared();
        }

        @Override
        public final void write(SchemaRule schemaRule, RuleState ruleState) {
            // The rule and state arguments are not used; only the hook runs.
            SchemaEventHooks.onRuleWrite();
        }

        @Override
        public final void onFinished() {
            SchemaEventHooks.onFinished();
        }

        @Override
        public final void read(SchemaRule schemaRule, RuleContext ruleContext) {
            // The rule and context arguments are not used; only the hook runs.
            SchemaEventHooks.onRuleRead();
        }

        @Override
        public final void onStarted() {
            SchemaEventHooks.onStarted();
        }

        @Override
        public final void onOpened() {
            SchemaEventHooks.onOpened();
        }

        @Override
        public final void onClosed() {
            SchemaEventHooks.onClosed();
        }

        @Override
        public final void onPaused() {
            SchemaEventHooks.onPaused();
        }

        @Override
        public final void onResumed() {
            SchemaEventHooks.onResumed();
        }

        @Override
        public final void onAttached() {
            // Routed to SchemaEventHooks.read, while the no-argument read below goes to onRead.
            SchemaEventHooks.read();
        }

        @Override
        public final void onDetached() {
            SchemaEventHooks.onDetached();
        }

        @Override
        public final void write() {
            SchemaEventHooks.write();
        }

        @Override
        public final void read() {
            SchemaEventHooks.onRead();
        }
    };
}
