package o;

/** The page component of type "GRIDMENU". */
public class GridMenuComponent extends Component {
}
