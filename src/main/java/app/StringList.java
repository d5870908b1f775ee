package app;

import java.util.List;

/**
 * Empty subclass that fixes the type argument to List<String>.
 */
public final class StringList extends TypeCapture<List<String>> {
}
