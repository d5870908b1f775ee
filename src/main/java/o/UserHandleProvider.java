/*
 * Extends the data provider contract with one method returning a UserInfo.
 */
package o;

@Deprecated
public interface UserHandleProvider extends DataProvider {

    UserInfo getUser();
}
