package o;

/** Takes the action of a dialog's button when the button is pressed (o.DialogActionClickListener). */
public interface DialogActionListener {
    void onItemSelected(ConnectivityProvider.Item item);
}
