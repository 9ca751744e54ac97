/*
 * A single-method interface that hands back an extras object of type `androidx.lifecycle.a`.
 */
package unnamed;

public interface ExtrasProvider
{
    androidx.lifecycle.a getExtras();
}
