/*
 * A single-method interface that maps one Element to another Element.
 */
package o;

public interface Mapper {
    Element transform(Element element);
}
