/*
 * Contract for attaching animation info and for loading a transition with a start listener,
 * download property and logger.
 */
package app;

public interface TransitionLoader {
    void attach(AnimationInfo animationInfo);

    void load(StartTransitionListener startTransitionListener, DownloadPropertyString downloadPropertyString,
            ILoggingInterface.Logger logger);
}
