// Stand-in for the template interpreter's string value; its number is ECMAScript's StringToNumber.
package app.config;

import java.math.BigInteger;

public final class StringValue extends Value {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public double numberValue() {
        String s = value.strip();
        if (s.isEmpty()) return 0;
        if (s.matches("0[xX][0-9a-fA-F]+")) return new BigInteger(s.substring(2), 16).doubleValue();
        if (s.matches("[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)")) return Double.parseDouble(s);
        return Double.NaN;
    }

    @Override
    public String stringValue() {
        return value;
    }
}
