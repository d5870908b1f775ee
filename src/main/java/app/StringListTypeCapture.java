package app;

import java.util.List;

/**
 * Binds CapturedType to List<String> as a concrete final subclass.
 */
public final class StringListTypeCapture extends CapturedType<List<String>> {
}
