// Stand-in for protobuf-lite's RawMessageInfo: a message's default instance, layout info and field objects.
package app.config;

public final class MessageLayout {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageLayout(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
