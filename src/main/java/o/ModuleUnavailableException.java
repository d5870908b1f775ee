package o;

/**
 * Adds no members; an implementer only has to satisfy OptionsProvider.
 */
public abstract interface ModuleUnavailableException extends OptionsProvider
{
}
