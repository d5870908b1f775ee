package o;

/** The page component of type "EPG". */
public class EpgComponent extends Component {
}
