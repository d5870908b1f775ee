/*
 * Final subclass of BaseItem that adds no fields or methods of its own.
 */
package app;

public final class DefaultItem
  extends BaseItem
{}
