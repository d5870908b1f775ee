/*
 * Reads fields from a table held in a ByteBuffer by looking up slot offsets. write() returns the
 * int in slot 4, and length() returns the element count of slot 6. get() loads element i of slot 6
 * into the object passed in. Each method returns 0 or null when its slot offset is 0.
 */
package o;

import java.nio.ByteBuffer;

public final class onReceiveResult extends accessgetCallbackp {
    public final int write() {
        int fieldOffset = offset(4);
        return fieldOffset != 0 ? this.buffer.getInt(fieldOffset + this.position) : 0;
    }

    public final CredentialProviderBeginSignInControllerhandleResponse6ExternalSyntheticLambda0 get(CredentialProviderBeginSignInControllerhandleResponse6ExternalSyntheticLambda0 credentialProviderBeginSignInControllerhandleResponse6ExternalSyntheticLambda0, int i) {
        int fieldOffset = offset(6);
        // Elements lie four bytes apart (i << 2), so element 3 begins 12 bytes past the vector
        // start.
        return fieldOffset != 0 ? credentialProviderBeginSignInControllerhandleResponse6ExternalSyntheticLambda0.assign(write(vector(fieldOffset) + (i << 2)), this.buffer) : null;
    }

    public final int length() {
        int fieldOffset = offset(6);
        return fieldOffset != 0 ? read(fieldOffset) : 0;
    }

    public final void init(int i, ByteBuffer byteBuffer) {
        write(i, byteBuffer);
    }
}
