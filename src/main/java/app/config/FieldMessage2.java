package app.config;

public final class FieldMessage2 extends com.google.protobuf.GeneratedMessageLite implements com.google.protobuf.MessageLiteOrBuilder {

    public static final int FIELD_FIELD_NUMBER = 1;
    private Field2 field_;

    private static final FieldMessage2 DEFAULT_INSTANCE;
    private static volatile com.google.protobuf.Parser PARSER;

    static {
        FieldMessage2 defaultInstance = new FieldMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldMessage2.class, defaultInstance);
    }

    public static void setField(FieldMessage2 fieldMessage2, Field2 value) {
        value.getClass();
        fieldMessage2.field_ = value;
    }

    public static FieldMessageBuilder newBuilder() {
        return (FieldMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method.ordinal()) {
            case 0: // GET_MEMOIZED_IS_INITIALIZED
                return (byte) 1;
            case 1: // SET_MEMOIZED_IS_INITIALIZED
                return null;
            case 2: { // BUILD_MESSAGE_INFO
                Object[] objects = new Object[]{"field_"};
                String info = "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\t";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: // NEW_MUTABLE_INSTANCE
                return new FieldMessage2();
            case 4: // NEW_BUILDER
                return new FieldMessageBuilder(DEFAULT_INSTANCE);
            case 5: // GET_DEFAULT_INSTANCE
                return DEFAULT_INSTANCE;
            case 6: { // GET_PARSER
                com.google.protobuf.Parser builder = PARSER;
                if (builder == null) {
                    synchronized (FieldMessage2.class) {
                        builder = PARSER;
                        if (builder == null) {
                            builder = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = builder;
                        }
                    }
                }
                return builder;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
