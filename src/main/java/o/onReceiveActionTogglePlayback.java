/*
 * Annotation kept at runtime on types, carrying a description, group, ids, name and version. The
 * strings default to empty, ids to an empty array, and version to 1.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface onReceiveActionTogglePlayback {
    String description() default "";

    String group() default "";

    int[] ids() default {};

    String name() default "";

    int version() default 1;
}
