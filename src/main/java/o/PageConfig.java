package o;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A page of the app config, kept in AppConfig.pages by its name (the context of the tab that shows
 * it): the entries of its menu, each a Component of its type.
 */
public final class PageConfig {
    @SerializedName("components")
    public List<Component> components;
}
