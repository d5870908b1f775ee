/*
 * Adds no members to IPublicClientApplication; it only names that type.
 */
package app;

import com.microsoft.identity.client.IPublicClientApplication;

public interface PublicClientApp extends IPublicClientApplication {
}
