/*
 * Holds two ints fixed at construction and, on accept, casts the target to Foreground and calls
 * update with first, then second.
 */
package o;

public final class EcommerceTransaction implements onFindViewById {
  public final int second;
  
  public final int first;
  
  public EcommerceTransaction(int first, int second) {
    this.first = first;
    this.second = second;
  }
  
  @Override
  public final void accept(Object target) {
    int i = this.first;
    int j = this.second;
    ((Foreground)target).update(i, j);
  }
}
