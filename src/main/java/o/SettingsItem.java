package o;

import com.google.gson.annotations.SerializedName;

/** A settings row of My TV's menu: its title and what a tap does. */
public class SettingsItem extends Component {
    @SerializedName("title")
    public String title;

    @SerializedName("method")
    public RouteMethod method;
}
