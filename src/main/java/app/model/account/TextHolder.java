/*
 * Wraps one mutable string, reachable both by setter and public field.
 */
package app.model.account;

public final class TextHolder
{
    public String text;

    public TextHolder()
    {
    }

    public final void setText(final String text)
    {
        this.text = text;
    }
}
