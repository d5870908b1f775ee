/*
 * A ContainerBase that also exposes a Java Class through getType.
 */
package app;

public interface JavaClassHolder extends ContainerBase
{
    Class<?> getType();
}
