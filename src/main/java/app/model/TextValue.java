/*
 * Holds one mutable String value, set through the constructor.
 */
package app.model;

public class TextValue {

    public String value;

    public TextValue(String value) {
        this.value = value;
    }
}
