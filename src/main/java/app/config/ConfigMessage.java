package app.config;

public final class ConfigMessage extends j7_2<ConfigMessage, ConfigMessage.Builder> implements v8_2 {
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
    private static volatile b9_2<ConfigMessage> parser;

    @Override
    public final Object j(int methodToInvoke, Object input, Object extra) {
        switch (j4_2.a[methodToInvoke - 1]) {
            case 1:
                return new ConfigMessage();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objects = new Object[]{
                        "", "", "", "", "", "", "", ""
                };
                return new g9_2(defaultInstance,
                        "",
                        objects);
            case 4:
                return defaultInstance;
            case 5:
                b9_2<ConfigMessage> parser = ConfigMessage.parser;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
                        parser = ConfigMessage.parser;
                        if (parser == null) {
                            parser = new j7_2.c_2<>(defaultInstance);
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
        j7_2.l(ConfigMessage.class, configMessage);
    }

    public static final class Builder extends j7_2.a_2<ConfigMessage, Builder> implements v8_2 {
        public Builder(j4_2 marker) {
            super(getDefaultInstance());
        }
    }
}
