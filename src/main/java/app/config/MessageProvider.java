/*
 * Contract for objects that can supply a ProtoMessage and report whether they are initialized.
 */
package app.config;

public interface MessageProvider {
    ProtoMessage getMessage();

    boolean isInitialized();
}
