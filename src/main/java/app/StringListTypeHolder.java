package app;

import java.util.List;

/**
 * Concrete final subclass that pins CapturedType to List<String>.
 */
public final class StringListTypeHolder extends CapturedType<List<String>> {
}
