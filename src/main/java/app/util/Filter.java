package app.util;

/**
 * Decides whether an object passes.
 */
public interface Filter
{
	boolean accept(Object o);
}
