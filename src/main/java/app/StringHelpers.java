/*
 * Builds strings such as "Name{a=1, b}" from a singly linked list of name and value holders, kept
 * in the order they were added. head is an empty sentinel and tail always points at the last
 * holder, so each add is constant time. toString walks the list from head.next.
 */
package app;

import java.util.Arrays;

public final class StringHelpers {
  
  public static final class ToStringHelper {
    
    private final String className;
    private final ValueHolder head;
    private ValueHolder tail;
    private boolean omitNullValues;
    private boolean omitEmptyValues;
    
    private ToStringHelper(String className) {
      this.head = new ValueHolder();
      this.tail = this.head;
      this.omitNullValues = false;
      this.omitEmptyValues = false;
      this.className = className;
    }
    
    public ToStringHelper(String className, byte marker) {
      this(className);
    }
    
    public final ToStringHelper add(String name, int value) {
      String text = String.valueOf(value);
      // The int is stored as its decimal text, so it prints exactly as addValue would print the
      // same number.
      ValueHolder holder = new PlaceholderHolder((byte) 0);
      // The chained assignment links the new holder after the current tail and then advances tail
      // to it.
      this.tail = this.tail.next = holder;
      holder.value = text;
      holder.name = name;
      return this;
    }
    
    @Override
    public final String toString() {
      StringBuilder builder = new StringBuilder(32);
      builder.append(this.className);
      builder.append('{');
      
      ValueHolder holder = head.next;
      // separator starts empty so the first entry has no leading ", ".
      for (String separator = ""; holder != null; holder = holder.next) {
        Object value = holder.value;
        builder.append(separator);
        separator = ", ";
        // Entries added through addValue(Object) have no name and print only their value; a null
        // value prints as "null".
        if (holder.name != null) {
          builder.append(holder.name);
          builder.append('=');
        }
        if (value != null && value.getClass().isArray()) {
          // Wrapping the array lets deepToString handle primitive and nested arrays alike;
          // removing the outer brackets turns an int[] of 1 and 2 from "[[1, 2]]" into "[1, 2]".
          String arrayText = Arrays.deepToString(new Object[]{value});
          builder.append(arrayText, 1, arrayText.length() - 1);
        } else {
          builder.append(value);
        }
      }
      
      builder.append('}');
      return builder.toString();
    }
    
    public final ToStringHelper addValue(String name, Object value) {
      ValueHolder holder = new ValueHolder();
      this.tail = this.tail.next = holder;
      holder.value = value;
      holder.name = name;
      return this;
    }
    
    final public ToStringHelper addValue(Object value) {
      ValueHolder holder = new ValueHolder();
      this.tail = this.tail.next = holder;
      holder.value = value;
      return this;
    }
    
    static final class PlaceholderHolder extends ValueHolder {
      private PlaceholderHolder() {
      }
      
      PlaceholderHolder(byte marker) {
        this();
      }
    }
    
    static class ValueHolder {
      String name;
      Object value;
      ValueHolder next;
    }
  }
}
