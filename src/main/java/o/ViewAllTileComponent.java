package o;

/** The page component of type "VIEW_ALL_TILE". */
public class ViewAllTileComponent extends Component {
}
