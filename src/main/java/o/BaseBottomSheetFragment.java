package o;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A dialog fragment shown as a sheet from the bottom of the screen. */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {
}
