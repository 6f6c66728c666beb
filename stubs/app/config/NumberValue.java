// Stand-in for the template interpreter's number value; its string form is ECMAScript's Number::toString for
// integers, NaN and the infinities.
package app.config;

public final class NumberValue extends Value {
    public final double value;

    public NumberValue(Double value) {
        this.value = value;
    }

    @Override
    public double numberValue() {
        return value;
    }

    @Override
    public String stringValue() {
        return value == Math.rint(value) && Math.abs(value) < 1e21 ? String.valueOf((long) value) : Double.toString(value);
    }
}
