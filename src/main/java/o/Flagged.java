/*
 * Runtime-retained, documented annotation that carries a single boolean readable through
 * reflection.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Flagged {
    boolean value();
}
