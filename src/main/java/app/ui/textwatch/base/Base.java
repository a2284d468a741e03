/*
 * Abstract class with only a public no-argument constructor, so subclasses inherit nothing beyond
 * what Object provides.
 */
package app.ui.textwatch.base;

public abstract class Base {

    public Base() {
    }
}
