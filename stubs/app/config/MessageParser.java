// Stand-in for protobuf-lite's Parser type; nothing in the app parses messages.
package app.config;

public interface MessageParser<T> {
}
