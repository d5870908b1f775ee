package o;

/** The page component of type "TILEMENU". */
public class TileMenuComponent extends Component {
}
