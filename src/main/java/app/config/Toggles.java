/*
 * Three boolean queries, primary, secondary and tertiary, for implementations to answer.
 */
package app.config;

public interface Toggles {
  boolean isTertiary();

  boolean isPrimary();

  boolean isSecondary();
}
