package app;

/** A tab's menu page, the name that TabContainerFragment makes it by: o.TimeMeasure. */
public class MenuListFragment extends o.TimeMeasure {
}
