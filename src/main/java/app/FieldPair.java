/*
 * Package-private holder for two reflected Field handles, versionField and otherField.
 */
package app;

import java.lang.reflect.Field;

final class FieldPair {
    Field versionField;
    Field otherField;
}
