package app.wg.crypto;

/** The interface's key pair; the private key is what it is made from. */
public final class KeyPair {
    public final Key privateKey;

    public KeyPair(Key privateKey) {
        this.privateKey = privateKey;
    }
}
