package o;

/** The page component of type "WATCH_LIVE". */
public class WatchLiveComponent extends Component {
}
