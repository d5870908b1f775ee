package o;

/** The page component of type "LIVE". */
public class LiveComponent extends Component {
}
