/*
 * Looks up the protobuf ExtensionRegistry class by name once, at class initialization. It then
 * calls the class's static getEmptyRegistry through reflection and falls back to
 * ExtensionLookup.EMPTY when the class or method is unavailable.
 */
package app;

import java.lang.reflect.Method;

final class ExtensionRegistryLoader {
  /**
   * Null when the class is not on the classpath, in which case invokeRegistryMethod returns null.
   */
  private static final Class<?> extensionRegistryClass = loadExtensionRegistryClass();

  private static Class<?> loadExtensionRegistryClass() {
    try {
      return Class.forName("com.google.protobuf.ExtensionRegistry");
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  public static ExtensionLookup emptyRegistry() {
    ExtensionLookup future_lite = invokeRegistryMethod("getEmptyRegistry");
    return future_lite != null ? future_lite : ExtensionLookup.EMPTY;
  }

  private static final ExtensionLookup invokeRegistryMethod(String future_methodName) {
    if (extensionRegistryClass == null) {
      return null;
    }
    try {
      Method future_method = extensionRegistryClass.
          getDeclaredMethod(future_methodName, new Class[0]);
      return (ExtensionLookup)future_method.invoke(null, new Object[0]);
    } catch (Exception future_seventhExclusive) {}
    return null;
  }
}
