/*
 * Parcelable holder for the set-top boxes listed under the JSON stb key, each carried as a nested
 * SetTopBox. The outer parcel stores the array through SetTopBox.CREATOR. Each box writes and
 * reads its fields in one fixed order, so it survives being passed between Android components.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class NavigationInstrumentationCompanion implements Parcelable
{

	
	@SerializedName("stb")
	public final SetTopBox[] mDevices;
	public static final Parcelable.Creator<NavigationInstrumentationCompanion> CREATOR=new Parcelable.Creator()
	{		
		@Override
		public NavigationInstrumentationCompanion createFromParcel(Parcel paramAnonymousParcel)
	    {
	      return new NavigationInstrumentationCompanion(paramAnonymousParcel);
	    }
	    
	    @Override
	    public NavigationInstrumentationCompanion[] newArray(int paramAnonymousInt)
	    {
	      return new  NavigationInstrumentationCompanion[paramAnonymousInt];
	    }
	     
	  };
	  
	  protected NavigationInstrumentationCompanion(Parcel paramParcel)
	  {
	    // A null array written by writeTypedArray comes back here as null, not as an empty array.
	    mDevices = (paramParcel.createTypedArray(SetTopBox.CREATOR));
	  }
	  
	  @Override
	  public void writeToParcel(Parcel paramParcel, int paramInt)
	  {
	    paramParcel.writeTypedArray(mDevices, paramInt);
	  }
	  
	  @Override
	  public int describeContents()
	  {
	    // Zero because neither class carries file descriptors.
	    return 0;
	  }

	public static class SetTopBox implements Parcelable
	{
	  @SerializedName("ip")
	  public final String ip;
	  
	  @SerializedName("vendor")
	  public final String vendor;
	  
	  @SerializedName("serial4")
	  public final String serial4;
	  
	  @SerializedName("model")
	  public final String model;
	  
	  @SerializedName("port")
	  public final int port;
	  
	  @SerializedName("canPair")
	  public final boolean canPair;
	  
	  @SerializedName("stb_id")
	  public final String stb_id;
	  	 
	  public static final Parcelable.Creator<SetTopBox> CREATOR = new Parcelable.Creator()
	  {
	    @Override
	    public NavigationInstrumentationCompanion.SetTopBox createFromParcel(Parcel paramAnonymousParcel)
	    {
	      return new NavigationInstrumentationCompanion.SetTopBox(paramAnonymousParcel);
	    }
	    
	    @Override
	    public NavigationInstrumentationCompanion.SetTopBox[] newArray(int paramAnonymousInt)
	    {
	      return new NavigationInstrumentationCompanion.SetTopBox[paramAnonymousInt];
	    }
	  };
	  
	  protected SetTopBox(Parcel paramParcel)
	  {
	    // The read order must match writeToParcel exactly: vendor, serial4, model, ip, port, the
	    // canPair byte, then stb_id. This differs from the declaration order, and any mismatch
	    // would shift every field read after it.
	    vendor = paramParcel.readString();
	    serial4 = paramParcel.readString();
	    model = paramParcel.readString();
	    ip = paramParcel.readString();
	    port = paramParcel.readInt();
	    boolean bool;
	    // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
	    if (paramParcel.readByte() != 0)
	    {
	      bool = true;
	    }
	    else
	    {
	      bool = false;
	    }
	    canPair = bool;
	    stb_id = paramParcel.readString();
	  }
	  

	  @Override
	  public int describeContents()
	  {
	    return 0;
	  }
	  

	  @Override
	  public void writeToParcel(Parcel paramParcel, int paramInt)
	  {
	    paramParcel.writeString(vendor);
	    paramParcel.writeString(serial4);
	    paramParcel.writeString(model);
	    paramParcel.writeString(ip);
	    paramParcel.writeInt(port);
	    paramParcel.writeByte((byte)(canPair ? 1 : 0));
	    paramParcel.writeString(stb_id);
	  }
	  
	  @Override
	  public String toString()
	  {
	    // The hash code follows the closing bracket with no separator, for example
	    // [stbId:s1,ip:h,port:80,model:m]12345 after the class name.
	    return SetTopBox.class.getName() + String.format("[stbId:%s,ip:%s,port:%s,model:%s]", new Object[] { stb_id, ip, java.lang.Integer.valueOf(port), model }) + hashCode();
	  }
	}
}
