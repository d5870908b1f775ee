/*
 * Family of result states for a search. Idle, Loading, Empty and EndReached are singletons reached
 * through INSTANCE. Success carries a payload and an extra string, RetrySearch a query, and
 * ErrorResults and ErrorMoreResults an error response. Every subclass passes through the public
 * byte constructor to the private one. The data-carrying cases define value equality with the
 * null-tolerant Intrinsics.areEqual, hash their fields, and print them in toString.
 */
package app;

import o.ConnectivityProvider;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchResult<T> {
  private SearchResult() {}
  
  /**
   * The byte argument is ignored; it only gives subclasses a constructor they can call.
   */
  public SearchResult(byte b) {
    this();
  }
  
  public static final class Idle extends SearchResult {
    /**
     * One shared instance and a private constructor, so this state can be checked by identity as
     * well as by type.
     */
    public static final Idle INSTANCE = new Idle();
    
    private Idle() {
      super((byte)0);
    }
  }
  
  public static final class Cancelled extends SearchResult {
    static {
      new Cancelled();
    }
    
    private Cancelled() {
      super((byte)0);
    }
  }
  
  public static final class ErrorResults extends SearchResult {
    /**
     * Not final, so equals and hashCode read whatever value the field holds at the time of the
     * call.
     */
    public ConnectivityProvider errorResponse;
    
    @Override
    public final String toString() {
      return "ErrorResults(errorResponse=" + this.errorResponse + ')';
    }
    
    @Override
    public final int hashCode() {
      // Needs a non-null errorResponse, while equals accepts null through Intrinsics.areEqual.
      return this.errorResponse.hashCode();
    }
    
    @Override
    public final boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof SearchResult.ErrorResults))
        return false; 
      // True only for another ErrorResults whose response is equal, two nulls counting as equal;
      // an ErrorMoreResults holding the same response is not equal.
      return !Intrinsics.areEqual(this.errorResponse, ((SearchResult.ErrorResults)other).errorResponse) ? false : true;
    }
    
    public ErrorResults(ConnectivityProvider errorResponse) {
      super((byte)0);
      this.errorResponse = errorResponse;
    }
  }
  
  public static final class RetrySearch extends SearchResult {
    public final String query;
    
    @Override
    public final String toString() {
      return "RetrySearch(query=" + this.query + ')';
    }
    
    @Override
    public final int hashCode() {
      // Needs a non-null query; equals treats two null queries as equal.
      return this.query.hashCode();
    }
    
    @Override
    public final boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof SearchResult.RetrySearch))
        return false; 
      return !Intrinsics.areEqual(this.query, ((SearchResult.RetrySearch)other).query) ? false : true;
    }
    
    public RetrySearch(String query) {
      super((byte)0);
      this.query = query;
    }
  }
  
  public static final class ErrorMoreResults extends SearchResult {
    public final ConnectivityProvider errorResponse;
    
    @Override
    public final String toString() {
      return "ErrorMoreResults(errorResponse=" + this.errorResponse + ')';
    }
    
    @Override
    public final int hashCode() {
      // Needs a non-null errorResponse, the same as ErrorResults.
      return this.errorResponse.hashCode();
    }
    
    @Override
    public final boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof SearchResult.ErrorMoreResults))
        return false; 
      return !Intrinsics.areEqual(this.errorResponse, ((SearchResult.ErrorMoreResults)other).errorResponse) ? false : true;
    }
    
    public ErrorMoreResults(ConnectivityProvider errorResponse) {
      super((byte)0);
      this.errorResponse = errorResponse;
    }
  }
  
  public static final class Empty extends SearchResult {
    public static final Empty INSTANCE = new Empty();
    
    private Empty() {
      super((byte)0);
    }
  }
  
  public static final class EndReached extends SearchResult {
    public static final EndReached INSTANCE = new EndReached();
    
    private EndReached() {
      super((byte)0);
    }
  }
  
  /**
   * The only case that keeps the type parameter; T is the type of data.
   */
  public static final class Success<T> extends SearchResult<T> {
    public T data;
    
    public String extraData;
    
    @Override
    public final String toString() {
      return "Success(data=" + this.data + ", extraData=" + this.extraData + ')';
    }
    
    @Override
    public final int hashCode() {
      // Combines the hashes as dataHash * 31 + extraHash, with null fields counted as 0; for
      // example dataHash 2 and extraHash 5 give 67.
      int extraHash = 0;
      T value = this.data;
      int dataHash = (value == null) ? 0 : value.hashCode();
      String extra = this.extraData;
      if (extra != null)
        extraHash = extra.hashCode(); 
      return dataHash * 31 + extraHash;
    }
    
    @Override
    public final boolean equals(Object other) {
      if (this == other)
        return true; 
      if (!(other instanceof Success))
        return false; 
      // Both data and extraData must match; the cast is raw, so Success values with different T
      // are still compared field by field.
      return !Intrinsics.areEqual(this.data, ((Success)other).data) ? false : (!Intrinsics.areEqual(this.extraData, ((Success)other).extraData) ? false : true);
    }
    
    public Success(T data, String extraData) {
      super((byte)0);
      this.data = data;
      this.extraData = extraData;
    }
  }
  
  public static final class Loading extends SearchResult {
    public static final Loading INSTANCE = new Loading();
    
    private Loading() {
      super((byte)0);
    }
  }
}
