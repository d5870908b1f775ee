/*
 * Runtime-retained method annotation naming a JsonResponse.Key, marked deprecated.
 */
package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Deprecated
public @interface JsonResponseKey {
    JsonResponse.Key value();
}
