/*
 * A Runnable that builds an entry from the owner's source and stores it under id 1028 in the
 * owner's write map. It then passes a FragmentReuseViolation wrapping that entry to
 * AudioAttributesCompatParcelizer under the same id, and finally calls two more methods on that
 * object in a fixed order.
 */
package o;

public final class onLoadInBackground implements Runnable {
    public final onFragmentSaveInstanceState owner;

    @Override
    public final void run() {
        onFragmentSaveInstanceState owner = this.owner;
        onFragmentViewCreated.RemoteActionCompatParcelizer entry = owner.RemoteActionCompatParcelizer(owner.source.IconCompatParcelizer);
        FragmentReuseViolation violation = new FragmentReuseViolation(entry);
        owner.write.put(1028, entry);
        owner.AudioAttributesCompatParcelizer.read(1028, violation);
        owner.AudioAttributesCompatParcelizer.AudioAttributesCompatParcelizer();
        owner.AudioAttributesCompatParcelizer.IconCompatParcelizer();
    }

    public onLoadInBackground(onFragmentSaveInstanceState owner) {
        this.owner = owner;
    }
}
