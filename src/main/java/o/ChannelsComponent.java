package o;

/** The page component of type "CHANNELS". */
public class ChannelsComponent extends Component {
}
