package o;

/**
 * A LifecycleOwner that also exposes a saved-state registry.
 */
public abstract interface NamedThreadFactory extends LifecycleOwner
{
	  public abstract NetworkControllerImpl getSavedStateRegistry();
	  
}
