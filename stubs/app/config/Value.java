// Stand-in for the template interpreter's runtime value (Google Tag Manager's sandboxed JavaScript): each value
// converts to a number and a string as ECMAScript does.
package app.config;

public abstract class Value {
    public abstract double numberValue();

    public abstract String stringValue();
}
