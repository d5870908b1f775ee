/*
 * Concrete subclass of BaseModel that adds no members.
 */
package app;

public class Model extends BaseModel {
}
