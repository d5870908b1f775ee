/*
 * Interface for objects that can report their list of annotations.
 */
package app;

import java.lang.annotation.Annotation;
import java.util.List;

public abstract interface Annotated
{
  public abstract List<Annotation> getAnnotations();
}
