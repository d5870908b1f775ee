/*
 * Holds two strings, a long, a long array and a TokenException array in final fields, and key
 * joins the two strings.
 */
package o;

public final class MergingMediaSourceIllegalMergeException
{
  public final String first;
  
  public final long[] offsets;
  
  public final String second;
  
  public final long durationUs;
  
  public final TokenException[] errors;
  
  public MergingMediaSourceIllegalMergeException(String paramString1, String paramString2, long paramLong, long[] paramArrayOfLong, TokenException[] paramArrayOfTokenException)
  {
    first = paramString1;
    second = paramString2;
    durationUs = paramLong;
    offsets = paramArrayOfLong;
    errors = paramArrayOfTokenException;
  }
  
  public final String key()
  {
    // For first a and second b this returns a/b, and a null part appears as the text null.
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(first);
    localStringBuilder.append("/");
    localStringBuilder.append(second);
    return localStringBuilder.toString();
  }
}
