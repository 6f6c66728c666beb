// Stand-in for protobuf-lite's MethodToInvoke and R8's switch map over it: dynamicMethod(n) serves ordinal n - 1,
// and ordinals maps that to the generated switch's case.
package app.config;

public final class MethodSwitch {
    public static final int GET_MEMOIZED_IS_INITIALIZED = 0, SET_MEMOIZED_IS_INITIALIZED = 1, BUILD_MESSAGE_INFO = 2,
            NEW_MUTABLE_INSTANCE = 3, NEW_BUILDER = 4, GET_DEFAULT_INSTANCE = 5, GET_PARSER = 6;
    public static final int[] ordinals = {6, 7, 3, 1, 2, 4, 5};
}
