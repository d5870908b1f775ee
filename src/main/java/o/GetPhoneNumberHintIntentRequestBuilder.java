/*
 * Multimap that creates each new value collection as a setRpId built from a stored int, over a
 * backing map made by setChallenge.IconCompatParcelizer(12). Custom serialization writes the
 * default fields and then hands the stream to getPublicKeyCredential. Reading restores the
 * transient int, reads a count, swaps in a fresh backing map and then reads that many entries
 * back.
 */
package o;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Set;

public final class GetPhoneNumberHintIntentRequestBuilder<K, V> extends GetSignInIntentRequestBuilder<K, V> {
    /**
     * Transient, so deserialization would leave it 0 unless readObject sets it again.
     */
    private transient int IconCompatParcelizer = 2;

    @Override
    final Collection IconCompatParcelizer() {
        int i = this.IconCompatParcelizer;
        return new setRpId<>(i);
    }

    @Override
    final Set<V> RemoteActionCompatParcelizer() {
        int i = this.IconCompatParcelizer;
        return new setRpId<>(i);
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.defaultWriteObject();
        getPublicKeyCredential.IconCompatParcelizer(this, objectOutputStream);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // Restored before any entry is read, since new value collections are built from it.
        this.IconCompatParcelizer = 2;
        // Count handed to the entry reader below.
        int readInt = objectInputStream.readInt();
        // Replace the backing map before the entries are read back in.
        IconCompatParcelizer(setChallenge.IconCompatParcelizer(12));
        getPublicKeyCredential.AudioAttributesCompatParcelizer(this, objectInputStream, readInt);
    }

    public GetPhoneNumberHintIntentRequestBuilder() {
        super(setChallenge.IconCompatParcelizer(12));
    }
}
