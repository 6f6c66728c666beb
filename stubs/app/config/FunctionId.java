// Stand-in for the template interpreter's function ids; an id's name is its constant's name.
package app.config;

public enum FunctionId {
    BITWISE_AND, BITWISE_LEFT_SHIFT, BITWISE_NOT, BITWISE_OR, BITWISE_RIGHT_SHIFT, BITWISE_UNSIGNED_RIGHT_SHIFT,
    BITWISE_XOR, UNKNOWN
}
