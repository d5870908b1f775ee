/*
 * Exposes a layout's length, breadth, alignment, item count and active state.
 */
package app;

public interface LayoutMetrics {
  int getLength();
  
  int getBreadth();
  
  boolean isActive();
  
  int getAlignment();
  
  int getItemCount();
}
