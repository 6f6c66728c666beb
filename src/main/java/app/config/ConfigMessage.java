package app.config;

public final class ConfigMessage extends GeneratedMessage<ConfigMessage, ConfigMessage.Builder> implements MessageProvider {
    // Read and written reflectively by the message runtime.
    private int bitField;
    private String text1 = "";
    private String text2 = "";
    private String text3 = "";
    private String text4 = "";
    private String text5 = "";
    private String text6 = "";
    private String text7 = "";
    private static final ConfigMessage defaultInstance;
    private static volatile MessageParser<ConfigMessage> parser;

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object input, Object extra) {
        switch (MethodSwitch.ordinals[methodToInvoke - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objects = new Object[]{
                        "", "", "", "", "", "", "", ""
                };
                return new MessageLayout(defaultInstance,
                        "",
                        objects);
            case 4:
                return defaultInstance;
            case 5:
                MessageParser<ConfigMessage> parser = ConfigMessage.parser;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = ConfigMessage.parser;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(defaultInstance);
                            ConfigMessage.parser = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static ConfigMessage getDefaultInstance() {
        return defaultInstance;
    }

    static {
        ConfigMessage configMessage = new ConfigMessage();
        defaultInstance = configMessage;
        registerDefaultInstance(ConfigMessage.class, configMessage);
    }

    public static final class Builder extends GeneratedMessage.Builder<ConfigMessage, Builder> implements MessageProvider {
        public Builder(MethodSwitch marker) {
            super(getDefaultInstance());
        }
    }
}
