package o;

/** What a settings row does when tapped: LOGIN signs in, or out when signed in. */
public enum RouteMethod {
    LOGIN
}
