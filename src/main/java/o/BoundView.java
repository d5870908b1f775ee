package o;

/** A view that is the binding of the layout it roots (ViewBinder.bind): the layout's own view class */
public interface BoundView {
}
