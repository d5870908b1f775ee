/*
 * Gson-backed carousel whose items come from the JSON entries key and whose id falls back to a
 * fixed string.
 */
package o;

import com.google.gson.annotations.SerializedName;
import core.Carousel;
import java.util.List;

public  class NavigationInstrumentation extends Carousel 
{

	  @SerializedName("entries")
	  protected List<Carousel.Item> mEntries;
	  protected NavigationInstrumentation()
	  {
	    super(null);
	  }
	  
	  @Override
	  public final void onDeserialized()
	  {
	    super.onDeserialized();
	    // Assigns the same list rather than a copy, so changes to the list's contents are seen
	    // through both fields.
	    mItems = mEntries;
	  }
	  
	  @Override
	  public final String getId()
	  {
	    return super.getId() == null ? "fake-id-upnext-mlt" : super.getId();
	  }
	}
