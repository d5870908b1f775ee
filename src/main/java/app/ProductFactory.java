/*
 * Factory interface that builds a Product from a given ProductSpec.
 */
package app;

public interface ProductFactory {
    Product create(ProductSpec spec);
}
