package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a signature and a version ahead of the serialized object, and on reading checks the
 * signature and picks the serializer registered for the stored version.
 */
public final class VersionedSerializer<T> implements Serializer<T> {
    public final SerializerRegistry<T> serializer;
    public final String signature;
    public final int version;

    /**
     * Creates a VersionedSerializer.
     *
     * @param signature  - string written to the stream and checked again when reading.
     * @param version    - version written to the stream; selects the serializer used when writing.
     * @param serializer - maps a version to its serializer.
     */
    public VersionedSerializer(String signature, int version, SerializerRegistry<T> serializer) {
        this.signature = signature;
        this.version = version;
        this.serializer = serializer;
    }

    @Override
    public final void write(OutputStream stream, T model) throws IOException {
        // With no stream or registry, nothing is written and no error is raised.
        if ((stream == null) || (this.serializer == null)) {
            return;
        }

        // close() is overridden so that closing this wrapper never closes the caller's stream. The
        // caller keeps ownership.
        DataOutputStream dos = new DataOutputStream(stream) {
            public final void close() {
            }
        };
        // writeUTF stores a two-byte length, so the encoded signature must fit in 65535 bytes.
        dos.writeUTF(this.signature);
        dos.writeInt(this.version);
        // Writing always uses this.version. Reading uses the stored version, so older data stays
        // readable while the registry still maps it.
        this.serializer.getSerializer(this.version).write(dos, model);
        dos.flush();
    }

    @Override
    public final T read(InputStream stream) throws IOException {
        if ((stream == null) || (this.serializer == null)) {
            // A null result here cannot be told apart from a stored null model.
            return null;
        }

        DataInputStream dis = new DataInputStream(stream) {
            public final void close() {
            }
        };
        String foundSignature = dis.readUTF();

        // Checked before the version is read, so a mismatch fails after consuming only the
        // signature.
        if (!this.signature.equals(foundSignature)) {
            throw new IOException("Signature: " + foundSignature + " is invalid");
        }

        int foundVersion = dis.readInt();
        return this.serializer.getSerializer(foundVersion).read(dis);
    }
}
