/*
 * Runtime-retained, documented qualifier annotation carrying a name string, empty unless set.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ServiceName {
    String name() default "";
}
