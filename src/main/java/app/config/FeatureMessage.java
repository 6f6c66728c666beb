/*
 * Protobuf-style message holding seven boolean fields plus a presence bit mask. Builders start
 * from the shared default instance and call copyOnWrite before each change. Each builder setter
 * goes through a static set method, which stores the value and sets its presence bit. The runtime
 * reaches construction, builder creation, layout, the default instance and the parser through
 * dynamicMethod, which is indexed through an ordinal table.
 */
package app.config;

public final class FeatureMessage extends GeneratedMessage<FeatureMessage, FeatureMessage.Builder> implements MessageProvider {
    private static volatile MessageParser<FeatureMessage> PARSER;
    /**
     * Presence mask: 1 is featureA, 2 featureB, 4 featureC, 8 featureD, 16 featureE, 32 featureF
     * and 64 featureG. Setting only C and F gives 4 | 32 = 36.
     */
    private int bitField;
    private boolean featureA;
    private boolean featureB;
    private boolean featureC;
    private boolean featureD;
    private boolean featureE;
    private boolean featureF;
    private boolean featureG;
    private static final FeatureMessage DEFAULT_INSTANCE = new FeatureMessage();

    public static final class Builder extends GeneratedMessage.Builder<FeatureMessage, FeatureMessage.Builder> implements MessageProvider {
        /**
         * The marker argument is ignored; both constructors start from the default instance.
         */
        public Builder(MethodSwitch marker) {
            super(FeatureMessage.getDefaultInstance());
        }

        public Builder() {
            super(FeatureMessage.getDefaultInstance());
        }

        public final FeatureMessage.Builder setFeatureF(boolean value) {
            copyOnWrite();
            FeatureMessage.setFeatureF(instance, value);
            return this;
        }

        public final FeatureMessage.Builder setFeatureE(boolean value) {
            copyOnWrite();
            FeatureMessage.setFeatureE(instance, value);
            return this;
        }

        public final FeatureMessage.Builder setFeatureA(boolean value) {
            copyOnWrite();
            FeatureMessage.setFeatureA(instance, value);
            return this;
        }

        public final FeatureMessage.Builder setFeatureG(boolean value) {
            copyOnWrite();
            FeatureMessage.setFeatureG(instance, value);
            return this;
        }

        public final FeatureMessage.Builder setFeatureB(boolean value) {
            copyOnWrite();
            FeatureMessage.setFeatureB(instance, value);
            return this;
        }

        public final FeatureMessage.Builder setFeatureC(boolean value) {
            copyOnWrite();
            FeatureMessage.setFeatureC(instance, value);
            return this;
        }

        public final FeatureMessage.Builder setFeatureD(boolean value) {
            copyOnWrite();
            FeatureMessage.setFeatureD(instance, value);
            return this;
        }
    }

    public static Builder newBuilder() {
        // The builder comes from the default instance's createBuilder and is cast to this Builder
        // type.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static FeatureMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FeatureMessage getDefaultInstanceRef() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // methodToInvoke is 1-based and is mapped through MethodSwitch.ordinals before a case is
        // chosen; any other mapped value throws UnsupportedOperationException.
        switch (MethodSwitch.ordinals[methodToInvoke - 1]) {
            case 1:
                return new FeatureMessage();
            case 2:
                return new Builder(null);
            case 3:
                Object[] objects = {"", "", "", "", "", "", "", ""};
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: the volatile PARSER is read once without a lock, then
                // checked again under the class lock, so at most one parser is created and
                // published.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (FeatureMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessage.DefaultParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                // Case 6 answers with the byte 1 and case 7 with null. These case numbers come
                // from the ordinal table, not directly from methodToInvoke.
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean getFeatureF() {
        return this.featureF;
    }

    public final boolean getFeatureE() {
        return this.featureE;
    }

    public final boolean getFeatureA() {
        return this.featureA;
    }

    public final boolean getFeatureG() {
        return this.featureG;
    }

    public final boolean getFeatureB() {
        return this.featureB;
    }

    public final boolean getFeatureC() {
        return this.featureC;
    }

    public final boolean getFeatureD() {
        return this.featureD;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built here and
        // the registered instance is never null.
        registerDefaultInstance(FeatureMessage.class, DEFAULT_INSTANCE);
    }

    public static void setFeatureF(FeatureMessage message, boolean value) {
        // The presence bit is ORed in before the value is stored, so it stays set even when the
        // value is false.
        message.bitField |= 32;
        message.featureF = value;
    }

    public static void setFeatureE(FeatureMessage message, boolean value) {
        message.bitField |= 16;
        message.featureE = value;
    }

    public static void setFeatureA(FeatureMessage message, boolean value) {
        message.bitField |= 1;
        message.featureA = value;
    }

    public static void setFeatureG(FeatureMessage message, boolean value) {
        message.bitField |= 64;
        message.featureG = value;
    }

    public static void setFeatureB(FeatureMessage message, boolean value) {
        message.bitField |= 2;
        message.featureB = value;
    }

    public static void setFeatureC(FeatureMessage message, boolean value) {
        message.bitField |= 4;
        message.featureC = value;
    }

    public static void setFeatureD(FeatureMessage message, boolean value) {
        message.bitField |= 8;
        message.featureD = value;
    }
}
